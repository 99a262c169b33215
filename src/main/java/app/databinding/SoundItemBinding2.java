/*
 * Binds one sound row from a Sound: its thumbnail in the avatar, the duration, name, author's
 * username and video count as texts, and a divider. setSound stores the sound, marks it dirty and
 * requests a rebind. executeBindings then snapshots and clears the dirty bits, derives every text
 * and visibility from the sound and its user, and applies them together. A null sound behaves like
 * one with zero counts and no user, which hides the duration, username, count and divider.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import viewadapters.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.R;
import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.sound.model.Sound;

public class SoundItemBinding2 extends SoundItemBinding {
    /**
     * Bits: 2 sound changed, 8 everything; the constructor's invalidateAll replaces the initial
     * all-ones value with 8.
     */
    public long dirtyFlags = -1L;

    public SoundItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    /**
     * mapBindings returns seven views, slot 0 the root, which the constructor passes on in the
     * order the base class expects and then clears of their tags.
     */
    private SoundItemBinding2(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, 0, (ConstraintLayout) m[0], (ShapeableImageView) m[1], (TextView) m[5], (TextView) m[2], (TextView) m[3], (TextView) m[6], (View) m[4]);
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.nameView.setTag(null);
        this.infoView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.SoundItemBinding
    public void setSound(Sound sound) {
        this.sound = sound;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 41 is the id that setSound notifies; other ids are rejected with false.
        if (41 == variableId) {
            setSound((Sound) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Sound sound = this.sound;
        String str = null;
        boolean dividerVisible = false;
        // bit 2: sound changed, bit 8: everything invalidated
        long j1 = j & 0xaL;
        String name;
        boolean hasDisplayName;
        boolean hasVideos;
        String durationText;
        boolean hasUsername;
        String usernameText;
        boolean hasDuration;
        String thumbnail;
        if (j1 != 0L) {
            User user;
            String videoCount;
            long videosCount;
            long duration;
            // Without a sound, counts default to 0 and texts to null, so the visibility flags
            // below all end up false.
            if (sound != null) {
                user = sound.getUser();
                videoCount = sound.videoCount();
                name = sound.getName();
                thumbnail = sound.getThumbnail();
                videosCount = sound.getVideosCount();
                duration = sound.getDuration();
            } else {
                videosCount = 0L;
                duration = 0L;
                user = null;
                videoCount = null;
                name = null;
                thumbnail = null;
            }
            String displayName;
            if (user != null) {
                str = user.getUsername();
                displayName = user.getDisplayName();
            } else {
                displayName = null;
            }
            Resources resources = this.countView.getResources();
            hasDisplayName = true;
            // The count text is formatted from videoCount(), while visibility uses the numeric
            // getVideosCount, so the text is hidden whenever that number is 0 even if the string
            // is not empty.
            String countText = resources.getString(2131952216, videoCount);
            hasVideos = videosCount > 0L;
            hasDuration = duration > 0L;
            durationText = this.nameView.getResources().getString(2131952214, Long.valueOf(duration));
            hasUsername = str != null;
            usernameText = this.timeView.getResources().getString(2131952215, str);
            if (displayName == null) {
                hasDisplayName = false;
            }
            if (j1 != 0L) {
                j |= hasDisplayName ? 32L : 16L;
            }
            // str held the username for usernameText; from here it holds the count text bound to
            // countView.
            str = countText;
        } else {
            usernameText = null;
            durationText = null;
            name = null;
            thumbnail = null;
            hasDuration = false;
            hasDisplayName = false;
            hasVideos = false;
            hasUsername = false;
        }
        long j2 = j & 0xaL;
        // The divider shows only when the user has a display name and the duration is positive.
        // Example: display name set, duration 30 and no videos gives nameView and divider visible
        // and countView hidden.
        if (j2 != 0L && hasDisplayName) {
            dividerVisible = hasDuration;
        }
        if (j2 != 0L) {
            ImageView imageView = this.avatar;
            ViewBindingAdapters.loadImage(imageView, thumbnail, null, thumbnail, AppCompatResources.getDrawable(imageView.getContext(), 2131231059), ImageView.ScaleType.CENTER_CROP);
            // nameView shows the formatted duration and infoView the sound's name, despite their
            // field names.
            TextViewBindingAdapter.setText(this.nameView, durationText);
            ViewBindingAdapters.setVisible(this.nameView, hasDuration);
            TextViewBindingAdapter.setText(this.infoView, name);
            TextViewBindingAdapter.setText(this.timeView, usernameText);
            ViewBindingAdapters.setVisible(this.timeView, hasUsername);
            TextViewBindingAdapter.setText(this.countView, str);
            ViewBindingAdapters.setVisible(this.countView, hasVideos);
            ViewBindingAdapters.setVisible(this.divider, dividerVisible);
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
            // Setting 8 lets the next executeBindings pass the 0xa mask, so every view is rebound.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.SoundItemBinding
    public void setDescription(String str) {
    }

    @Override // app.databinding.SoundItemBinding
    public void setAuthor(String str) {
    }
}
