/*
 * Binds one Video to a card showing a like icon and a like-count text. setVideo sets bit 1 and
 * invalidateAll sets bit 2, and executeBindings acts on either one (mask 3). The icon drawable
 * follows the liked flag, and the text is likeCount() or "0" when that is null. Both views follow
 * the inverse of the private flag. No observer is registered, so only a setVideo call or
 * invalidateAll schedules a new pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewadapters.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import tiktok.video.app.ui.video.model.Video;

public class VideoStatsBinding extends VideoCardBinding {

    /**
     * The text view from slot 2; this class holds it because the superclass constructor is not
     * passed it.
     */
    public final MaterialTextView mboundView2;
    /**
     * Maps view ids to slots 3 to 6 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;


    static {
        sViewsWithIds.put(2131362154, 3);
        sViewsWithIds.put(2131362555, 4);
        sViewsWithIds.put(2131362543, 5);
        sViewsWithIds.put(2131361999, 6);
    }

    public VideoStatsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 to 2 are the bound views, and 3 to 6 come from the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private VideoStatsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observed local fields, so onFieldChange is never given anything to act on.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[3], (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4]);
        this.mDirtyFlags = -1;
        this.cardView.setTag(null);
        this.likeIcon.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root under a tag key, so it can be looked up from the view.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 46 is video, as setVideo notifies it.
        if (variableId != 46) return false;
        // Any variable id other than 46 is rejected before the cast.
        setVideo((Video) variable);
        return true;
    }

    @Override  // app.databinding.VideoCardBinding
    public void setVideo(Video video) {
        // The video is stored without updateRegistration, so changes inside the same Video object
        // do not schedule a rebind.
        this.video = video;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean boolPrivate2;
        String txtLikeCount;
        String strValue = null;
        boolean likeCountMissing = false;
        Drawable drawableLikes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Video vm = this.video;
        // 3 is bit 1 or bit 2: a new video or a full invalidate.
        long videoDirty = dirtyFlags & 3;
        if (videoDirty != 0) {
            boolean boolLiked;
            boolean boolPrivate;
            if (vm != null) {
                boolLiked = vm.isLiked();
                boolPrivate = vm.isPrivate();
                txtLikeCount = vm.likeCount();
            } else {
                txtLikeCount = null;
                boolLiked = false;
                boolPrivate = false;
            }
            if (videoDirty != 0) {
                dirtyFlags |= boolLiked ? 32L : 16L;
            }
            // The liked flag picks the first drawable, and unliked picks the second.
            if (boolLiked) {
                drawableLikes = AppCompatResources.getDrawable(this.likeIcon.getContext(), 2131231278);
            } else {
                drawableLikes = AppCompatResources.getDrawable(this.likeIcon.getContext(), 2131231068);
            }
            // Example: a private video gives false, which is passed for both the icon and the text
            // below; a null video gives true.
            boolPrivate2 = !boolPrivate;
            if (txtLikeCount == null) {
                likeCountMissing = true;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= likeCountMissing ? 8L : 4L;
            }
        } else {
            txtLikeCount = null;
            drawableLikes = null;
            boolPrivate2 = false;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: likeCount() returning null shows "0", and a returned "12" shows "12".
            strValue = likeCountMissing ? "0" : txtLikeCount;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setVisible(this.likeIcon, boolPrivate2);
            this.likeIcon.setImageDrawable(drawableLikes);
            TextViewBindingAdapter.setText(this.mboundView2, strValue);
            ViewBindingAdapters.setVisible(this.mboundView2, boolPrivate2);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full invalidate refreshes both views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No local field is registered, so no change notification ever marks this binding dirty.
        return false;
    }
}
