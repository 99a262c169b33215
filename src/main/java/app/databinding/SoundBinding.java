/*
 * Binds a Sound to a list row. setSound stores the sound, marks bit 1 and asks for a rebind.
 * executeBindings takes and clears the dirty bits under the lock and, when the sound bit or
 * initial-bind bit is set, derives the texts, the like drawable and the visibilities from the
 * sound in one pass and writes them to the row's views. Nothing is observed, so changes inside the
 * same Sound object need another setSound or invalidateAll. A null sound binds as zero counts,
 * null texts, not playing and not liked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.sound.model.Sound;

public class SoundBinding extends SoundItemBinding3 {

    // Dirty bits: 1 sound, 2 initial bind.
    public long mDirtyFlags = -1L;

    public SoundBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All 12 slots come from the views' layout tags, because no id map is passed to
        // mapBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private SoundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[6]
        );
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleView.setTag(null);
        this.artistView.setTag(null);
        this.durationView.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
        this.separator.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit survives, and mask 3 still covers it, so the next pass
            // writes everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public void setSound(@Nullable Sound sound) {
        this.mSound = sound;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property id 41 is the same id that setVariable accepts for the sound.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (41 == variableId) {
            setSound((Sound) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Sound sound = mSound;
        String displayName = null;
        // Mask 3 is the sound bit plus the initial-bind bit.
        long soundDirty = dirtyFlags & 3L;
        boolean playing;
        String name;
        boolean notPlaying;
        boolean hasVideos;
        Drawable likeDrawable;
        String likeText;
        boolean hasDuration;
        String durationText;
        boolean hasUser;
        String thumbnail;
        String videoCountText;
        if (soundDirty != 0L) {
            User user;
            String videoCount;
            long videosCount;
            boolean liked;
            long duration;
            if (sound != null) {
                user = sound.getUser();
                videoCount = sound.videoCount();
                playing = sound.isPlaying();
                name = sound.getName();
                thumbnail = sound.getThumbnail();
                videosCount = sound.getVideosCount();
                liked = sound.isLiked();
                duration = sound.getDuration();
            } else {
                videosCount = 0L;
                duration = 0L;
                user = null;
                videoCount = null;
                name = null;
                thumbnail = null;
                playing = false;
                liked = false;
            }
            if (soundDirty != 0L) {
                long likeFlags;
                long likeTextFlags;
                if (liked) {
                    // Bits 4/8 and 64/128 only record the liked branch in the local copy, and the
                    // drawable and text chosen below follow the same liked value.
                    likeFlags = dirtyFlags | 8L;
                    likeTextFlags = 128L;
                } else {
                    likeFlags = dirtyFlags | 4L;
                    likeTextFlags = 64L;
                }
                dirtyFlags = likeFlags | likeTextFlags;
            }
            if (user != null) {
                displayName = user.getDisplayName();
            }
            // Each resource string is formatted with the raw value even when that value is null or
            // zero, and the visibility flags below decide whether the result is shown.
            videoCountText = timeView.getResources().getString(2131952216, videoCount);
            notPlaying = !playing;
            if (videosCount > 0L) {
                hasVideos = true;
            } else {
                hasVideos = false;
            }
            if (liked) {
                likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), 2131231031);
            } else {
                likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), 2131231030);
            }
            likeText = this.titleView.getResources().getString(liked ? 2131951676 : 2131951675);
            // Example: a duration of 0 gives hasDuration false, so artistView and the separator
            // are hidden even though durationText is still formatted.
            if (duration > 0L) {
                hasDuration = true;
            } else {
                hasDuration = false;
            }
            durationText = this.artistView.getResources().getString(2131952214, Long.valueOf(duration));
            // The by-user text is formatted before hasUser is decided and then replaces
            // displayName, so countView receives the formatted text and not the raw name.
            String byUserText = countView.getResources().getString(2131952215, displayName);
            if (displayName != null) {
                hasUser = true;
            } else {
                hasUser = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasUser ? 32L : 16L;
            }
            displayName = byUserText;
        } else {
            videoCountText = null;
            durationText = null;
            likeDrawable = null;
            likeText = null;
            name = null;
            thumbnail = null;
            hasUser = false;
            notPlaying = false;
            hasVideos = false;
            hasDuration = false;
            playing = false;
        }
        long bindDirty = dirtyFlags & 3L;
        // This parses as (bindDirty != 0 && hasUser) ? hasDuration : false, so the separator shows
        // only when the sound has both a user and a positive duration.
        boolean showSeparator = bindDirty != 0L && hasUser ? hasDuration : false;
        if (bindDirty != 0L) {
            // actionButton and coverImage show while playing, and avatarImage shows in the
            // opposite state.
            viewadapters.ViewBindingAdapters.visibility(this.actionButton, playing);
            viewadapters.ViewBindingAdapters.visibility(divider, hasVideos);
            viewadapters.ViewBindingAdapters.visibility(coverImage, playing);
            viewadapters.ViewBindingAdapters.visibility(avatarImage, notPlaying);
            ImageView thumbnailImage = this.thumbnailImage;
            // The same thumbnail value goes into two argument positions, together with a fallback
            // drawable and center-crop scaling.
            viewadapters.ViewBindingAdapters.loadImage(thumbnailImage, thumbnail, null, thumbnail, androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailImage.getContext(), 2131231059),
                    ImageView.ScaleType.CENTER_CROP);
            TextView titleView = this.titleView;
            if (likeDrawable != null) {
                // setCompoundDrawablesRelative draws each drawable within its current bounds, so
                // the like drawable is first sized to its intrinsic width and height.
                likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
            }
            // The top, end and bottom drawables already on titleView are kept, and only the start
            // drawable is replaced.
            Drawable[] compoundDrawablesRelative = titleView.getCompoundDrawablesRelative();
            titleView.setCompoundDrawablesRelative(likeDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, likeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistView, durationText);
            viewadapters.ViewBindingAdapters.visibility(this.artistView, hasDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(durationView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countView, displayName);
            viewadapters.ViewBindingAdapters.visibility(countView, hasUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeView, videoCountText);
            viewadapters.ViewBindingAdapters.visibility(timeView, hasVideos);
            viewadapters.ViewBindingAdapters.visibility(separator, showSeparator);
        }
    }
}
