/*
 * Binds one user row from a User and a label: display name and formatted username as texts, the
 * profile picture, and a badge image whose drawable and visibility depend on the user's popular,
 * original and verified flags. setLabel and setUser record dirty bits and request a rebind.
 * executeBindings snapshots and clears them, sets extra bits in its local copy to remember which
 * badge case applies, and rebinds only the views whose inputs changed. A label change alone
 * rebinds just the two texts.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import textbinding.CountBinder;
import tiktok.video.app.R;
import tiktok.video.app.ui.profile.model.User;

public class UserItemBinding extends UserCardBinding {
    /**
     * Maps one view id to slot 5, the follow button passed to the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 label, 2 user, 8 everything; executeBindings adds bits from 0x10 to 0x800 locally to
     * record badge cases.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131362409, 5);
    }

    public UserItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, 0, (MaterialTextView) m[2], (Button) m[5], (ShapeableImageView) m[1], (MaterialTextView) m[3], (ImageView) m[4]);
        this.userName.setTag(null);
        ((ConstraintLayout) m[0]).setTag(null);
        this.userAvatar.setTag(null);
        this.userWatermark.setTag(null);
        this.userVerified.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str5 = this.label;
        User user2 = this.user;
        boolean z = true;
        String str2;
        String format;
        boolean popular;
        String str4;
        // bit 1: label changed, bit 2: user changed, bit 8: everything invalidated
        if ((j & 0xbL) != 0L) {
            String str;
            if (user2 != null) {
                str = user2.getUsername();
                str2 = user2.getDisplayName();
            } else {
                str = null;
                str2 = null;
            }
            // The username is formatted even when only the label changed, because this block runs
            // for any of bits 1, 2 and 8; a null user formats a null username.
            format = this.userWatermark.getResources().getString(2131952219, str);
            long j1 = j & 0xaL;
            if (j1 != 0L) {
                if (user2 != null) {
                    popular = user2.getPopular();
                    str4 = user2.getProfilePic();
                } else {
                    str4 = null;
                    popular = false;
                }
                if (j1 != 0L) {
                    // Popular sets 0x80 and 0x800, otherwise 0x40 and 0x400; only the non-popular
                    // case reads original below.
                    j = popular ? j | 0x80L | 2048L : j | 0x40L | 1024L;
                }
            } else {
                str4 = null;
                popular = false;
            }
        } else {
            format = null;
            str2 = null;
            str4 = null;
            popular = false;
        }
        boolean original;
        Drawable drawable;
        if ((0x440L & j) != 0L) {
            if (user2 != null) {
                original = user2.getOriginal();
            } else {
                original = false;
            }
            if ((j & 0x400L) != 0L) {
                j |= original ? 32L : 16L;
            }
            // For a non-popular user the badge is one drawable when the user is original and
            // another when not.
            drawable = (0x400L & j) != 0L ? AppCompatResources.getDrawable(this.userVerified.getContext(), original ? 2131231102 : 2131231155) : null;
        } else {
            drawable = null;
            original = false;
        }
        long j2 = j & 0xaL;
        Drawable badge;
        if (j2 != 0L) {
            // popular users get their own badge and always show it
            if (popular) {
                original = true;
            }
            badge = popular ? AppCompatResources.getDrawable(this.userVerified.getContext(), 2131231114) : drawable;
            if (j2 != 0L) {
                if (original) {
                    j |= 0x200L;
                } else {
                    j |= 0x100L;
                }
            }
        } else {
            badge = null;
            original = false;
        }
        // verified is read only when 0x100 is set, meaning the user is neither popular nor
        // original. Example: popular false, original false and verified true give bits 0x40,
        // 0x400, 0x10 and 0x100, the non-original drawable and a visible badge; verified false
        // would hide it.
        boolean z3 = (j & 0x100L) != 0L && user2 != null ? user2.getVerified() : false;
        long j3 = j & 0xaL;
        if (j3 != 0L) {
            if (!original) {
                z = z3;
            }
        } else {
            // Without a user change, visibility is set false but not applied, since the binding
            // block below also needs j3.
            z = false;
        }
        if ((j & 0xbL) != 0L) {
            // Both texts are passed the label too, so they are rebound on a label-only change as
            // well as on a user change.
            CountBinder.bindText(this.userName, str2, str5);
            CountBinder.bindText(this.userWatermark, format, str5);
        }
        if (j3 != 0L) {
            ImageView imageView3 = this.userAvatar;
            // The profile picture loads into the avatar with a drawable from resources, cropped to
            // center.
            ViewBindingAdapters.loadImage(imageView3, str4, AppCompatResources.getDrawable(imageView3.getContext(), 2131231115), null, null, ImageView.ScaleType.CENTER_CROP);
            this.userVerified.setImageDrawable(badge);
            ViewBindingAdapters.setVisible(this.userVerified, z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 25 is label and 45 is user, as the setters below notify them.
        if (variableId == 25) {
            setLabel((String) variable);
        } else if (variableId == 45) {
            setUser((User) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabel(String str) {
        // The given label is stored for both bound texts.
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setUser(User user2) {
        this.user = user2;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
}
