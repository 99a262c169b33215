/*
 * Binds a video item view model, and the video it exposes as a StateFlow, to a feed item layout.
 * Two sources are observed: the model at local field 0 and the video flow at local field 1, which
 * executeBindings re-registers on each video pass. mDirtyFlags2 records changes: 1 for the model,
 * 2 for a new video value, 4 for model field 50, and 8 for invalidateAll. executeBindings clears
 * the mask, then refreshes the video-derived views on mask 11 and the loading/error views on mask
 * 13. A missing video, user or sound falls back to zero counts, false flags and null texts.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewadapters.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.StateFlow;
import textbinding.CountBinder;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.sound.model.Sound;
import tiktok.video.app.ui.video.VideoItemViewModel;
import tiktok.video.app.ui.video.model.Video;
import tiktok.video.app.util.view.ExpandableTextView;

public class VideoItemBinding2 extends VideoItemBinding {

    /**
     * Maps view ids to slots 16 to 33 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change mask, guarded by synchronized(this); -1 means every bit is set.
     */
    public long mDirtyFlags2 = -1;


    static {
        sViewsWithIds.put(2131362776, 16);
        sViewsWithIds.put(2131362980, 17);
        sViewsWithIds.put(2131362555, 18);
        sViewsWithIds.put(2131361931, 19);
        sViewsWithIds.put(2131362528, 20);
        sViewsWithIds.put(2131363096, 21);
        sViewsWithIds.put(2131362548, 22);
        sViewsWithIds.put(2131362611, 23);
        sViewsWithIds.put(2131362551, 24);
        sViewsWithIds.put(2131362946, 25);
        sViewsWithIds.put(2131363060, 26);
        sViewsWithIds.put(2131361930, 27);
        sViewsWithIds.put(2131362558, 28);
        sViewsWithIds.put(2131362752, 29);
        sViewsWithIds.put(2131362540, 30);
        sViewsWithIds.put(2131362764, 31);
        sViewsWithIds.put(2131362561, 32);
        sViewsWithIds.put(2131363182, 33);
    }

    public VideoItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 34 slots; slots 16 and up are found through the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 34, null, sViewsWithIds));
    }

    private VideoItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 reserves two observed local fields: the view model at 0 and the video flow at 1.
        // The casts must follow the superclass parameter order.
        super(dataBindingComponent, view, 2, (Barrier) bindings[27], (Barrier) bindings[19], (ConstraintLayout) bindings[0], (FrameLayout) bindings[14], (AppCompatImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[20], (ImageView) bindings[30], (ImageView) bindings[22], (ImageView) bindings[24], (ImageView) bindings[18], (ShapeableImageView) bindings[28], (ImageView) bindings[7], (ImageView) bindings[32], (LinearLayout) bindings[15], (LinearLayout) bindings[23], (LinearProgressIndicator) bindings[29], (ProgressBar) bindings[31], (PlayerView) bindings[16], (ScrollView) bindings[25], (View) bindings[17], (TextView) bindings[2], (ExpandableTextView) bindings[26], (TextView) bindings[13], (TextView) bindings[12], (ShapeableImageView) bindings[10], (MaterialTextView) bindings[21], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[33], (View) bindings[8]);
        this.mDirtyFlags2 = -1;
        this.root.setTag(null);
        this.frame.setTag(null);
        this.avatar.setTag(null);
        this.likeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.muteIcon.setTag(null);
        this.infoLayout.setTag(null);
        this.authorName.setTag(null);
        this.likeCount.setTag(null);
        this.commentCount.setTag(null);
        this.avatarImage.setTag(null);
        this.shareCount.setTag(null);
        this.musicTitle.setTag(null);
        this.hashtagText.setTag(null);
        this.durationText.setTag(null);
        this.overlay.setTag(null);
        // Stores this binding on the root under a tag key, so it can be looked up from the view.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override  // app.databinding.VideoItemBinding
    public void setViewModel(VideoItemViewModel model) {
        // Moves the local-field-0 observer to the new model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            // Bit 1 lies in both masks 11 and 13, so a new model refreshes every bound view.
            this.mDirtyFlags2 |= 1;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask in one locked step, so bits set during this pass stay pending
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0;
        }
        VideoItemViewModel vm = this.viewModel;
        boolean boolProgress = false;
        String videoTime;
        Drawable drawableCommentIcon;
        boolean boolNotFollowing;
        boolean boolVerified;
        long currentLikeCount;
        long currentShareCount;
        int intColor;
        String soundName;
        long currentCommentCount;
        boolean boolDuet;
        boolean boolError;
        // 15 covers all four bits; with none set, every value keeps its default and neither view
        // group below is written.
        if ((dirtyFlags & 15) != 0) {
            long videoDirty = dirtyFlags & 11;
            if (videoDirty != 0) {
                // The flow is read from the current model on each pass. That keeps local field 1
                // tied to this model's flow, so a new emission arrives in onFieldChange as
                // localFieldId 1.
                StateFlow<Video> liveVideo = vm != null ? vm.getVideo() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, liveVideo);
                // Only the flow's current value is read; a later emission sets bit 2 and triggers
                // another pass.
                Video value = liveVideo != null ? liveVideo.getValue() : null;
                boolean boolLiked;
                Sound sound;
                boolean boolCommentsAllowed;
                User user;
                if (value != null) {
                    boolLiked = value.isLiked();
                    sound = value.getSound();
                    boolCommentsAllowed = value.getCommentsAllowed();
                    currentCommentCount = value.getCommentsCount();
                    currentLikeCount = value.getLikesCount();
                    user = value.getUser();
                    boolDuet = value.isDuet();
                    currentShareCount = value.getSharesCount();
                } else {
                    currentCommentCount = 0;
                    currentLikeCount = 0;
                    currentShareCount = 0;
                    boolLiked = false;
                    sound = null;
                    boolCommentsAllowed = false;
                    user = null;
                    boolDuet = false;
                }
                if (videoDirty != 0) {
                    dirtyFlags |= boolLiked ? 128L : 64L;
                }
                if ((dirtyFlags & 11) != 0) {
                    dirtyFlags |= boolCommentsAllowed ? 32L : 16L;
                }
                // The liked flag picks the first color resource and unliked picks the second; the
                // result becomes shareIcon's tint below.
                intColor = ViewDataBinding.getColorFromResource(this.shareIcon, boolLiked ? 2131100321 : 2131100348);
                // Whether comments are allowed picks one of two drawables, which is later set on
                // avatar.
                drawableCommentIcon = AppCompatResources.getDrawable(this.avatar.getContext(), boolCommentsAllowed ? 2131231037 : 2131231044);
                soundName = sound != null ? sound.getName() : null;
                boolean boolFollowing;
                String userName;
                if (user != null) {
                    boolFollowing = user.getFollowing();
                    boolVerified = user.getVerified();
                    userName = user.getUsername();
                } else {
                    boolFollowing = false;
                    boolVerified = false;
                    userName = null;
                }
                // A null user leaves boolFollowing false, so this flag becomes true.
                boolNotFollowing = !boolFollowing;
                // The username, or null when there is no user, is the format argument of the
                // string resource.
                videoTime = this.durationText.getResources().getString(2131952219, userName);
            } else {
                // Reached when only bit 4 is set; these defaults are never written, because the
                // mask-11 block below is skipped.
                currentCommentCount = 0;
                currentLikeCount = 0;
                currentShareCount = 0;
                intColor = 0;
                drawableCommentIcon = null;
                videoTime = null;
                soundName = null;
                boolNotFollowing = false;
                boolVerified = false;
                boolDuet = false;
            }
            if ((dirtyFlags & 13) != 0) {
                // A null model or a null status makes both flags false.
                Status status = vm != null ? vm.getLoadingStatus() : null;
                boolProgress = status == Status.LOADING;
                boolError = status == Status.ERROR;
            } else {
                // boolProgress keeps its initial false.
                boolError = false;
            }
        } else {
            currentCommentCount = 0;
            currentLikeCount = 0;
            currentShareCount = 0;
            boolError = false;
            boolDuet = false;
            boolVerified = false;
            videoTime = null;
            boolNotFollowing = false;
            drawableCommentIcon = null;
            soundName = null;
            intColor = 0;
        }
        if ((dirtyFlags & 13) != 0) {
            // frame follows the loading flag and infoLayout follows the error flag.
            ViewBindingAdapters.setVisible(this.frame, boolProgress);
            ViewBindingAdapters.setVisible(this.infoLayout, boolError);
        }
        // Example: a new video emission sets only bit 2, which matches 11 but not 13, so only this
        // block runs.
        if ((dirtyFlags & 11) != 0) {
            this.avatar.setImageDrawable(drawableCommentIcon);
            // likeIcon, likeCount and commentCount all follow isDuet; muteIcon and overlay both
            // follow the verified flag.
            ViewBindingAdapters.setVisible(this.likeIcon, boolDuet);
            ViewBindingAdapters.setVisible(this.muteIcon, boolVerified);
            // Counts go to fields as written: comments to authorName, likes to shareCount, and
            // shares to musicTitle.
            CountBinder.setCount(this.authorName, currentCommentCount);
            ViewBindingAdapters.setVisible(this.likeCount, boolDuet);
            ViewBindingAdapters.setVisible(this.commentCount, boolDuet);
            ViewBindingAdapters.setVisible(this.avatarImage, boolNotFollowing);
            CountBinder.setCount(this.shareCount, currentLikeCount);
            CountBinder.setCount(this.musicTitle, currentShareCount);
            TextViewBindingAdapter.setText(this.hashtagText, soundName);
            TextViewBindingAdapter.setText(this.durationText, videoTime);
            ViewBindingAdapters.setVisible(this.overlay, boolVerified);
            // setImageTintList needs API 21, so below that level the color is computed but not
            // applied.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.shareIcon.setImageTintList(ColorStateList.valueOf(intColor));
            }
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            setViewModel((VideoItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both 11 and 13, so this one bit refreshes every bound view; any other
            // pending bits are replaced.
            this.mDirtyFlags2 = 8;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags2 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Local field 1 is the video flow: field id 0 sets bit 2 and returns true, and anything
        // else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            StateFlow liveVideo = (StateFlow) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags2 |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        VideoItemViewModel vm = (VideoItemViewModel) obj;
        // For the model, field 0 sets bit 1 and 50 sets bit 4; any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags2 |= 1;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags2 |= 4;
            }
            return true;
        }
    }
}
