/*
 * Runnable that hides the pause icon, preview image and action button of one card binding;
 * PauseTouchListener posts it with a 2.5 s delay to close the controls it just showed.
 */
package explore.cards;

import app.databinding.CardItemBinding2;
import views.ViewClickBinder;
import kotlin.jvm.internal.Intrinsics;

public final class HideViewsRunnable implements Runnable {
   public final CardItemBinding2 binding;

   public HideViewsRunnable(CardItemBinding2 binding) {
      this.binding = binding;
   }

   @Override
   public final void run() {
      CardItemBinding2 binding = this.binding;
      Intrinsics.checkNotNullParameter(binding, "$this_apply");
      ViewClickBinder.hide(binding.ivPause);
      ViewClickBinder.hide(binding.previewImage);
      ViewClickBinder.hide(binding.actionButton);
   }
}
