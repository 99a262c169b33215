/*
 * Binds one badge row. setBadge stores the Badge, sets bit 0x1, notifies id 2 and requests a
 * rebind; executeBindings then loads the badge URL into icon and puts the name and description
 * into label and caption. Nothing is observed, so onFieldChange always returns false, and
 * setVariable accepts only id 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.ui.userbadge.model.Badge;

public class UserBadgeItemBinding extends BadgeBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Only slot 4 is found by id; slots 0 to 3 are the tagged views whose tags the constructor
        // clears.
        viewIdIndex.put(2131362716, 4);
    }

    public UserBadgeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }

    private UserBadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]
            , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        this.container.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit; the badge mask 0x3 covers both it and the setter's
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the badge, as setBadge notifies it.
        if (variableId != 2) return false;
        setBadge((Badge) variable);
        return true;
    }

    @Override
    public void setBadge(Badge badge) {
        this.badge = badge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Badge badge = this.badge;
        String badgeName = null;
        // 0x3 matches either a new badge (0x1) or a full rebind (0x2).
        long badgeDirtyFlags = dirtyFlags & 0x3L;
        String badgeDescription;
        String badgeUrl;
        // With a null badge, all three values stay null, so the icon gets a null URL and both
        // texts are cleared; for example, setBadge(null) still rebinds and empties the row.
        if (badgeDirtyFlags != 0L && badge != null) {
            badgeUrl = badge.getBadgeUrl();
            badgeDescription = badge.getDescription();
            badgeName = badge.getName();
        } else {
            badgeDescription = null;
            badgeUrl = null;
        }
        if (badgeDirtyFlags != 0L) {
            ViewBindingAdapters.loadImage(this.icon, badgeUrl, null, badgeUrl, null, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.label, badgeName);
            TextViewBindingAdapter.setText(this.caption, badgeDescription);
        }
    }

}
