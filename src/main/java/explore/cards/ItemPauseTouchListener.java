/*
 * Touch listener for a video card that toggles its overlay of pause icon, cover image and play
 * button. The pause icon's visibility picks the branch, and ExplorePlayer decides whether a hidden
 * overlay may be shown. The view holder's handler carries the delayed hide. The touch is never
 * consumed, so the view's other touch handling still runs.
 */
package explore.cards;

import android.view.MotionEvent;
import android.view.View;


import app.databinding.ExploreCardBinding;
import app.explore2.ExplorePlayer;
import views.ViewClickBinder;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPauseTouchListener implements View.OnTouchListener {
   public final ExploreCardBinding binding;
   public final VideoCardViewHolder viewHolder;
   public final String videoUrl;

   public ItemPauseTouchListener(ExploreCardBinding binding, VideoCardViewHolder viewHolder, String videoUrl) {
      this.binding = binding;
      this.viewHolder = viewHolder;
      this.videoUrl = videoUrl;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ExploreCardBinding binding = this.binding;
      VideoCardViewHolder viewHolder = this.viewHolder;
      String videoUrl = this.videoUrl;
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      Intrinsics.checkNotNullParameter(videoUrl, "$videoUrl");
      boolean handled;
      View ivPause = binding.ivPause;
      Intrinsics.checkNotNullExpressionValue(ivPause, "ivPause");
      // A touch hides the visible controls, or shows them and hides them again after 2.5 s
      if (ivPause.getVisibility() == View.VISIBLE) {
         ViewClickBinder.hide(binding.ivPause);
         ViewClickBinder.hide(binding.coverImage);
         ViewClickBinder.hide(binding.playButton);
         // Removing every pending callback and message from the holder's handler stops an earlier
         // delayed hide from firing later. It also drops anything else posted to that handler.
         viewHolder.getHandler().removeCallbacksAndMessages((Object)null);
      } else if (ExplorePlayer.INSTANCE.isPlayingUrl(videoUrl)) {
         ViewClickBinder.show(binding.ivPause);
         ViewClickBinder.show(binding.coverImage);
         ViewClickBinder.show(binding.playButton);
         viewHolder.getHandler().postDelayed(() -> { ViewClickBinder.hide(binding.ivPause); ViewClickBinder.hide(binding.coverImage); ViewClickBinder.hide(binding.playButton); }, 2500L);
      }
      handled = false;
      return handled;
   }
}
