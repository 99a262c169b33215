/*
 * Runnable that appends one loaded bitmap to a card's image collection view as a new image slot.
 * The slot's load callback is a PreviewImageClick built from the same holder, item and card. The
 * four constructor arguments are only read when run() executes, so the holder's binding must still
 * show the target collection at that time.
 */
package explore.cards;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Objects;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import kotlin.jvm.internal.Intrinsics;
import tiktok.video.app.ui.explore.model.Card;
import tiktok.video.app.ui.explore.model.CardItem;

public final class AddCollectionImageRunnable implements Runnable {
   public final CardViewHolder holder;
   public final Bitmap resource;
   public final CardItem item;
   public final Card data;

   public AddCollectionImageRunnable(CardViewHolder holder, Bitmap resource, CardItem item, Card data) {
      this.holder = holder;
      this.resource = resource;
      this.item = item;
      this.data = data;
   }

   @Override
   public final void run() {
      CardViewHolder holder = this.holder;
      Bitmap resource = this.resource;
      CardItem item = this.item;
      Card data = this.data;
      // Each captured value is checked first, so a null argument fails here before any view is
      // touched.
      Intrinsics.checkNotNullParameter(holder, "this$0");
      Intrinsics.checkNotNullParameter(resource, "$resource");
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(data, "$data");
      ImageCollectionView collectionView = holder.getBinding().imageCollection;
      PreviewImageClick onClick = new PreviewImageClick(holder, item, data);
      Objects.requireNonNull(collectionView);
      Context context = collectionView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // The slot is built with the collection view's own context rather than one stored in this
      // runnable.
      image.preview.ImageSlot image = new image.preview.ImageSlot(context, resource);
      image.setLoadCallback(onClick);
      image.setLoadCallbackResult(null);
      // The slot is added to the view's list a before f and g run on it, and invalidate then
      // requests a redraw so the new image can appear.
      collectionView.a.add(image);
      collectionView.f(image);
      collectionView.g();
      collectionView.invalidate();
   }
}
