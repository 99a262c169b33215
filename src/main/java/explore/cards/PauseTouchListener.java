/*
 * Same toggle as the video card listener, but for a card item binding whose overlay is the pause
 * icon, preview image and action button. It uses the adapter's handler and a HideViewsRunnable for
 * the delayed hide. Returning false leaves the event unconsumed.
 */
package explore.cards;

import android.view.MotionEvent;
import android.view.View;

import app.databinding.CardItemBinding2;
import app.explore2.ExplorePlayer;
import views.ViewClickBinder;
import kotlin.jvm.internal.Intrinsics;

public final class PauseTouchListener implements View.OnTouchListener {
   public final CardItemBinding2 binding;
   public final ExploreCardAdapter adapter;
   public final String videoUrl;

   public PauseTouchListener(CardItemBinding2 binding, ExploreCardAdapter adapter, String videoUrl) {
      this.binding = binding;
      this.adapter = adapter;
      this.videoUrl = videoUrl;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      CardItemBinding2 binding = this.binding;
      ExploreCardAdapter adapter = this.adapter;
      String videoUrl = this.videoUrl;
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(videoUrl, "$videoUrl");
      View ivPause = binding.ivPause;
      Intrinsics.checkNotNullExpressionValue(ivPause, "ivPause");
      // A touch hides the visible controls, or shows them and hides them again after 2.5 s
      if (ivPause.getVisibility() == View.VISIBLE) {
         ViewClickBinder.hide(binding.ivPause);
         ViewClickBinder.hide(binding.previewImage);
         ViewClickBinder.hide(binding.actionButton);
         // A null token removes every callback and message on the handler the adapter returns,
         // including ones posted by other cards' listeners if they share that handler.
         adapter.getHandler().removeCallbacksAndMessages((Object)null);
      } else if (ExplorePlayer.INSTANCE.isPlayingUrl(videoUrl)) {
         ViewClickBinder.show(binding.ivPause);
         ViewClickBinder.show(binding.previewImage);
         ViewClickBinder.show(binding.actionButton);
         // The runnable gets the same binding, so it hides exactly the three views shown above
         // after 2500 ms.
         adapter.getHandler().postDelayed((Runnable)(new HideViewsRunnable(binding)), 2500L);
      }

      return false;
   }
}
