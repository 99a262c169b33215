/*
 * Binds one explore card layout to a Card and a CardItem. The setters store the value, set a dirty
 * bit and request a rebind; executeBindings later reads and clears the bits under the object lock
 * and updates only the views whose inputs changed. Bit 1 is the card, bit 2 the item and bit 4 a
 * full invalidation, while higher bits are scratch flags recording which branch a derived value
 * took in one pass. The item chooses between the video container and the still image, and the card
 * drives the title and the action text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import viewadapters.ViewBindingAdapters;
import tiktok.video.app.ui.explore.model.Card;
import tiktok.video.app.ui.explore.model.CardItem;

public class ExploreCardBinding2 extends ExploreCardBinding {
    /**
     * Maps the ids of views without a binding expression to slots 6 to 11 so mapBindings can place
     * them; slots 0 to 5 hold the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with bit 4 alone.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdsMap.put(2131362776, 6);
        viewIdsMap.put(2131362540, 7);
        viewIdsMap.put(2131362536, 8);
        viewIdsMap.put(2131362511, 9);
        viewIdsMap.put(2131361979, 10);
        viewIdsMap.put(2131362752, 11);
    }

    public ExploreCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdsMap));
    }

    private ExploreCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[10], (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[4], (ImageView) bindings[9],
                (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[5],
                (ProgressBar) bindings[11],
                (PlayerView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the tags the bound views carried in the layout, then stores this binding on the
        // root under a fixed key so it can be fetched from the view.
        rootLayout.setTag(null);
        videoContainer.setTag(null);
        cardImage.setTag(null);
        videoPreviewImage.setTag(null);
        actionText.setTag(null);
        titleText.setTag(null);
        view.setTag(2131362219, this);
        // Schedules a first full pass so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and reset happen together under the lock, so a setter running during this pass
        // marks bits for the next pass instead of having them wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Card card = this.card;
        CardItem item = this.cardItem;
        boolean hasDeepLink = true;
        boolean showAction = false;
        long cardMask = j & 5L;
        String title;
        int titleNotNull;
        if (cardMask != 0L) {
            if (card != null) {
                title = card.getTitle();
            } else {
                title = null;
            }
            if (title != null) {
                titleNotNull = 1;
            } else {
                titleNotNull = 0;
            }
            // Mask 5 is the card bit or full invalidation; 0x10 records a non-null title so the
            // emptiness test below runs, 8 a null one.
            if (cardMask != 0L) {
                if (titleNotNull != 0) {
                    j |= 0x10L;
                } else {
                    j |= 8L;
                }
            }
        } else {
            title = null;
            titleNotNull = 0;
        }
        boolean hasVideo;
        boolean noVideo;
        String imageUrl;
        String thumbnailUrl;
        if ((j & 6L) != 0L) {
            String videoUrl;
            if (item != null) {
                thumbnailUrl = item.getThumbnailUrl();
                imageUrl = item.getImageUrl();
                videoUrl = item.getVideoUrl();
            } else {
                videoUrl = null;
                thumbnailUrl = null;
                imageUrl = null;
            }
            hasVideo = videoUrl != null;
            noVideo = videoUrl == null;
        } else {
            hasVideo = false;
            noVideo = false;
            thumbnailUrl = null;
            imageUrl = null;
        }
        boolean showTitle;
        // Example: title "" gives flag 0x10 and showTitle false, title "Hot" gives true, and a
        // null title never reaches this test.
        if ((0x10L & j) != 0L) {
            showTitle = !(title != null ? title.isEmpty() : false);
        } else {
            showTitle = false;
        }
        long titleMask = j & 5L;
        if (titleMask != 0L) {
            if (titleNotNull == 0) {
                showTitle = false;
            }
            if (titleMask != 0L) {
                if (showTitle) {
                    j |= 0x40L;
                } else {
                    j |= 0x20L;
                }
            }
        } else {
            showTitle = false;
        }
        // The deep link is read only when the title shows (flag 0x40), so the action text needs a
        // non-empty title and a non-null link.
        if ((j & 0x40L) == 0L || (card != null ? card.getDeepLink() : null) == null) {
            hasDeepLink = false;
        }
        long bindMask = 5L & j;
        if (bindMask != 0L && showTitle) {
            showAction = hasDeepLink;
        }
        // Mask 6 is the item bit or full invalidation. A non-null video URL shows the container
        // and hides the image, a null one the reverse.
        if ((j & 6L) != 0L) {
            ViewBindingAdapters.setVisible(this.videoContainer, hasVideo);
            ViewBindingAdapters.setVisible(this.cardImage, noVideo);
            ImageView imageView = this.cardImage;
            ViewBindingAdapters.loadImage(imageView, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131231053), thumbnailUrl, null, ImageView.ScaleType.CENTER_CROP);
            imageView = this.videoPreviewImage;
            ViewBindingAdapters.loadImage(imageView, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131231053), thumbnailUrl, null, ImageView.ScaleType.CENTER_CROP);
        }
        if (bindMask != 0L) {
            ViewBindingAdapters.setVisible(this.actionText, showAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapters.setVisible(this.titleText, showTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 4 alone satisfies both mask 5 and mask 6, so the
            // next pass rebinds every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setCard(Card Card) {
        // The field is set before the dirty bit, so a pass that sees bit 1 also sees the new card;
        // id 5 matches setVariable.
        this.card = Card;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setCardItem(CardItem CardItem) {
        this.cardItem = CardItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Neither variable is registered as an observable, so no field change can mark this binding
     * dirty.
     */
    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 6 route to the setters; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setCard((Card) variable);
        } else if (6 == variableId) {
            setCardItem((CardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
