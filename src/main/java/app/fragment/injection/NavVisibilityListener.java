/*
 * Starts or pauses the VideoItemFragment's player on every navigation change. If the player is
 * null, it does nothing.
 */
package app.fragment.injection;

import android.os.Bundle;

import tiktok.video.app.R;

public final class NavVisibilityListener implements androidx.navigation.NavController.OnDestinationChangedListener {

    public final VideoItemFragment fragment;

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        VideoItemFragment videoFragment = this.fragment;
        int id = VideoItemFragment.defaultValue;
        com.google.android.exoplayer2.ExoPlayer player = videoFragment.player;
        if (player != null) {
            // The player keeps playing only when the new destination's id is one of these six and
            // pausedByTap is false. For example, reaching feedItemActionFragment with pausedByTap
            // false sets play-when-ready to true; any other destination sets it to false.
            Integer[] array = new Integer[]{Integer.valueOf(R.id.user_action), Integer.valueOf(R.id.feedItemActionFragment), Integer.valueOf(R.id.vip_profile_fragment), Integer.valueOf(R.id.deeplink_video_list_fill), Integer.valueOf(R.id.trending_hashtags), Integer.valueOf(R.id.pinned_video_fragment)};
            boolean containsDestination = kotlin.collections.ArraysKt.contains(array, destination.getId()) && !videoFragment.pausedByTap;
            player.setPlayWhenReady(containsDestination);
        }
    }

    public NavVisibilityListener(VideoItemFragment fragment) {
        this.fragment = fragment;
    }
}
