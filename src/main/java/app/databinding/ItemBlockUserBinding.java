/*
 * Binds one User to a blocked-user row. setUser stores the user and sets bit 0x1, and
 * invalidateAll sets 0x2. When executeBindings sees either bit, it writes the display name and the
 * username and loads the profile picture. The user is not observed, so only a new setUser call
 * refreshes the row.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.profile.model.User;
import viewadapters.ViewBindingAdapters;

/**
 * Binding of item_block_user, a row of the blocked users list: the user's avatar, display name and
 * username, and the unblock button. DataBinderMapperImpl builds it for that layout.
 */
public class ItemBlockUserBinding extends AbstractUserProfileBinding {

    // 0x1 is the user, 0x2 the full rebind.
    public long mDirtyFlags = -1L;

    public ItemBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots found by binding tag, with no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the super parameter order: slot 1 is the avatar, 2 the name text
        // and 3 the button.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (Button) bindings[3],
                (ShapeableImageView) bindings[1], (MaterialTextView) bindings[4], (ImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.followButton.setTag(null);
        this.bioText.setTag(null);
        this.coverImage.setTag(null);
        // Keeps this binding on the root under that tag key, so it can be read back from the view.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 45 is accepted; setUser notifies with the same id.
        if (45 == variableId) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change marks the row
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = this.mUser;
        // Mask 0x3 covers both a new user and a full pass. Example: setUser(null) sets 0x1, both
        // texts become null, and loadImage gets a null picture along with the drawable loaded from
        // the avatar's context.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, user != null ? user.getDisplayName() : null);
            TextViewBindingAdapter.setText(this.bioText, user != null ? user.getUsername() : null);
            ViewBindingAdapters.loadImage(this.avatarImage, user != null ? user.getProfilePic() : null,
                    AppCompatResources.getDrawable(avatarImage.getContext(), 2131231115), null, null, ImageView.ScaleType.CENTER_CROP);
        }
    }
}
