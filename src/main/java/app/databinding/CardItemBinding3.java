/*
 * Binds one CardItem to a card layout. setItem or setVariable stores the item, sets dirty bit 1
 * and schedules a rebind, and executeBindings later reads the item's video, image and thumbnail
 * URLs. From these it shows either the player container or the badge image, and it loads the
 * item's image URL into both the badge and the background views. The dirty bits are shared between
 * the setters and executeBindings under the object's lock. Bit 1 means a new item and bit 2 a full
 * invalidate, so mask 3 covers both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.content.res.AppCompatResources;
import tiktok.video.app.R;
import tiktok.video.app.ui.explore.model.CardItem;
import viewadapters.ViewBindingAdapters;

public class CardItemBinding3 extends CardItemBinding2 {

    /**
     * Untagged view ids take slots 4 to 9 of the mapBindings array, and the four tagged views take
     * slots 0 to 3, which gives the ten slots requested below.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.playerContainer, 4);
        sparseIntArray.put(R.id.thumbnailImage, 5);
        sparseIntArray.put(R.id.subscribeImage, 6);
        sparseIntArray.put(R.id.actionsLayout, 7);
        sparseIntArray.put(R.id.closeImage, 8);
        sparseIntArray.put(R.id.backgroundImage, 9);
    }

    public CardItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private CardItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[8], (ConstraintLayout) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3], (ProgressBar) bindings[9], (PlayerView) bindings[4]);
        this.layoutRoot.setTag(null);
        this.playerContainer.setTag(null);
        this.badgeImage.setTag(null);
        this.backgroundImage.setTag(null);
        // Registers this binding on its root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit is set; executeBindings tests mask 3, so this one bit
            // rebinds every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String thumbnailUrl;
        long dirtyFlags;
        String videoUrl;
        String imageUrl;
        // Flags are read and zeroed under the lock, so a setItem that lands while views are being
        // written sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardItem item = this.item;
        boolean showPlayer = false;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                String thumbnail = item.getThumbnailUrl();
                videoUrl = item.getVideoUrl();
                imageUrl = item.getImageUrl();
                thumbnailUrl = thumbnail;
            } else {
                imageUrl = null;
                videoUrl = null;
                thumbnailUrl = null;
            }
            // Example: an item with a video URL gives showPlayer true and showBadge false; a null
            // item or a null video URL hides the player and shows the badge.
            boolean showBadge = videoUrl == null;
            if (videoUrl != null) {
                showPlayer = true;
            }
            ViewBindingAdapters.setVisible(this.playerContainer, showPlayer);
            ViewBindingAdapters.setVisible(this.badgeImage, showBadge);
            ImageView imageView = this.badgeImage;
            // The thumbnail URL goes in as the fourth argument, with the large placeholder
            // drawable and center-crop scaling.
            ViewBindingAdapters.loadImage(imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder_image_large), thumbnailUrl, null, ImageView.ScaleType.CENTER_CROP);
            ImageView imageView2 = this.backgroundImage;
            ViewBindingAdapters.loadImage(imageView2, imageUrl, AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.ic_placeholder_image_large), thumbnailUrl, null, ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The super call passes 0 observable fields, so there is nothing here to react to.
        return false;
    }

    @Override
    public void setItem(CardItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // The cast throws ClassCastException for a value that is not a CardItem; null passes
            // the cast and binds every URL as null.
            setItem((CardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
