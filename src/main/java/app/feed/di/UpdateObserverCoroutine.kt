/*
 * Reacts to each boolean emitted after a categories update. On true, it shows a toast, sends an
 * action_refresh_feed broadcast and navigates up. On false, it shows a different toast.
 * collectLatest drops handling of an older value once a newer one arrives.
 */
package app.feed.di

import androidx.navigation.fragment.findNavController
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.feed.FeedCategoriesFragment
import app.util.ToastHelper

suspend fun observeUpdates(flow: Flow<Boolean>, fragment: FeedCategoriesFragment) =
    flow.collectLatest { success ->
        if (success) {
            ToastHelper.showToast(fragment, fragment.getString(2131951759))
            // The broadcast is skipped when the fragment has no context.
            fragment.context?.sendBroadcast(Intent("action_refresh_feed"))
            fragment.findNavController().navigateUp()
        } else {
            // On failure there is no broadcast and no navigation, so the user stays on this
            // screen.
            ToastHelper.showToast(fragment, fragment.getString(2131952228))
        }
    }
