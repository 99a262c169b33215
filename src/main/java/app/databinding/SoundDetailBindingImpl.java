/*
 * Binds the sound detail screen to a SoundViewModel and to the Sound held in its soundFlow
 * StateFlow. Two objects are observed: field 0 is the view model and field 1 is the StateFlow,
 * which is registered again on every sound pass of executeBindings. The dirty bits are 0x1 for a
 * new or wholly changed view model, 0x2 for a new flow value, 0x4 for view model property 42, and
 * 0x8 for a full rebind. executeBindings takes a snapshot of the bits and updates only what they
 * reach: mask 0xb covers the sound views and mask 0xd covers the stop image.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;
import app.bindingadapters.BindingAdapters;
import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.sound.SoundViewModel;
import tiktok.video.app.ui.sound.model.Sound;
import tiktok.video.app.ui.sound.model.SoundPlayState;
import tiktok.video.app.util.view.TabbedVideoListView;

public class SoundDetailBindingImpl extends SoundDetailBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 9 to 16 hold views without expressions. Slots 0 to 8 are the views whose tags the
    // constructor clears.
    sViewsWithIds.put(2131363009, 9);
    sViewsWithIds.put(2131362483, 10);
    sViewsWithIds.put(2131362527, 11);
    sViewsWithIds.put(2131363057, 12);
    sViewsWithIds.put(2131363173, 13);
    sViewsWithIds.put(2131362760, 14);
    sViewsWithIds.put(2131363220, 15);
    sViewsWithIds.put(2131361988, 16);
  }

  public long mDirtyFlags = -1L;

  public SoundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private SoundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one field for each observed object: the view model and its
    // sound StateFlow. The casts follow the base constructor's parameter order, so playImage is
    // slot 11 and stopImage is slot 3.
    super(bindingComponent, root, 2
      , (ExtendedFloatingActionButton) bindings[16]
      , (MotionLayout) bindings[0]
      , (FrameLayout) bindings[8]
      , (ImageView) bindings[10]
      , (ImageView) bindings[2]
      , (ImageView) bindings[11]
      , (ImageView) bindings[3]
      , (ShapeableImageView) bindings[1]
      , (TabbedVideoListView) bindings[7]
      , (LinearProgressIndicator) bindings[14]
      , (View) bindings[9]
      , (TextView) bindings[12]
      , (MaterialTextView) bindings[4]
      , (TextView) bindings[13]
      , (MaterialTextView) bindings[5]
      , (MaterialTextView) bindings[6]
      , (Barrier) bindings[15]
      );
    this.motionLayout.setTag(null);
    this.container.setTag(null);
    this.avatarImage.setTag(null);
    this.stopImage.setTag(null);
    this.thumbnail.setTag(null);
    this.videoList.setTag(null);
    this.titleText.setTag(null);
    this.usernameText.setTag(null);
    this.countText.setTag(null);
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside both 0xb and 0xd, so a full rebind refreshes every view and also
        // applies insets and turns on the tab.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    boolean changed = false;
    // Field 1 is the StateFlow. An emission (fieldId 0) sets 0x2, which is in 0xb but not in 0xd,
    // so the sound views rebind and the stop image is left alone.
    if (localFieldId != 0) {
        if (localFieldId != 1) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow viewModelSoundFlow = (kotlinx.coroutines.flow.StateFlow) variable;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                changed = true;
            }
        }
        return changed;
    }
    SoundViewModel viewModel = (SoundViewModel) variable;
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    } else {
        // Property 42 sets 0x4, which is in 0xd but not in 0xb, so only the play-state check runs
        // again. Any other property id returns false.
        if (fieldId != 42) {
            return changed;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 52 is the binding-resource id of viewModel, as setViewModel notifies.
    if (variableId == 52) {
      setViewModel((SoundViewModel) variable);
      return true;
    }
    // Other ids are refused, and the view model stays as it was.
    return false;
  }

  @Override
  public void setViewModel(@Nullable SoundViewModel ViewModel) {
    // Switches the field-0 observation to the new view model before storing it. Bit 0x1 then
    // reaches both the sound views and the stop image.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    SoundViewModel viewModel = mViewModel;
    boolean viewModelPlayStateEqualsSoundPlayStatePAUSED = false;
    String viewModelSoundFlowSoundUrl = null;
    String viewModelSoundFlowSoundVideoCountText = null;
    Drawable viewModelSoundFlowSoundIsLikedDrawable = null;
    boolean viewModelSoundFlowSoundUrlNotNull = false;
    String viewModelSoundFlowSoundUserUsername = null;
    boolean viewModelSoundFlowSoundUserUsernameEqualsNull = false;
    String viewModelSoundFlowSoundName = null;
    String viewModelSoundFlowSoundThumbnail = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // Example: with dirty bits 0x4, the test 0x4 & 0xd is nonzero, so the play state is
        // compared with PAUSED. A null view model compares as null and gives false.
        viewModelPlayStateEqualsSoundPlayStatePAUSED = (dirtyFlags & 0xdL) != 0
            && (viewModel != null ? viewModel.getPlayState() : null) == SoundPlayState.PAUSED;
        if ((dirtyFlags & 0xbL) != 0) {
            kotlinx.coroutines.flow.StateFlow<Sound> viewModelSoundFlow = null;
            Sound viewModelSoundFlowSound = null;
            String viewModelSoundFlowSoundVideoCount = null;
            User viewModelSoundFlowSoundUser = null;
            boolean viewModelSoundFlowSoundIsLiked = false;

            if (viewModel != null) {
                viewModelSoundFlow = viewModel.getSoundFlow();
            }
            // Registers field 1 again on every sound pass, so the binding follows whichever
            // StateFlow the current view model returns.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSoundFlow);

            if (viewModelSoundFlow != null) {
                viewModelSoundFlowSound = viewModelSoundFlow.getValue();
            }

            // A null sound leaves the name, thumbnail, url and user null and isLiked false, so the
            // text views receive null and the not-liked drawable is used.
            if (viewModelSoundFlowSound != null) {
                viewModelSoundFlowSoundName = viewModelSoundFlowSound.getName();
                viewModelSoundFlowSoundThumbnail = viewModelSoundFlowSound.getThumbnail();
                viewModelSoundFlowSoundVideoCount = viewModelSoundFlowSound.videoCount();
                viewModelSoundFlowSoundUser = viewModelSoundFlowSound.getUser();
                viewModelSoundFlowSoundIsLiked = viewModelSoundFlowSound.isLiked();
                viewModelSoundFlowSoundUrl = viewModelSoundFlowSound.getUrl();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelSoundFlowSoundIsLiked) {
                    // Branch bits such as 0x80/0x40, 0x200/0x100 and 0x20/0x10 go only into the
                    // local copy. Bit 0x200 is read again later as the gate for the url being
                    // non-null.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Formats the count string with the video count as its argument, even when the sound
            // is null, in which case the argument is null.
            viewModelSoundFlowSoundVideoCountText = this.countText.getResources().getString(2131952216, viewModelSoundFlowSoundVideoCount);
            // Picks one of the two drawables by the liked flag. A null sound counts as not liked.
            viewModelSoundFlowSoundIsLikedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), viewModelSoundFlowSoundIsLiked ? 2131231031 : 2131231030);

            viewModelSoundFlowSoundUrlNotNull = (viewModelSoundFlowSoundUrl) != (null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelSoundFlowSoundUrlNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (viewModelSoundFlowSoundUser != null) {
                viewModelSoundFlowSoundUserUsername = viewModelSoundFlowSoundUser.getUsername();
            }
            viewModelSoundFlowSoundUserUsernameEqualsNull = (viewModelSoundFlowSoundUserUsername) == (null);
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModelSoundFlowSoundUserUsernameEqualsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
    }
    // Outside a sound pass the username stays null, but the same 0xb test also guards the setText
    // call, so the text is not changed then.
    if ((dirtyFlags & 0xbL) != 0) {
        // fall back to a placeholder text when the sound has no username
        if (viewModelSoundFlowSoundUserUsernameEqualsNull) {
            viewModelSoundFlowSoundUserUsername = this.usernameText.getResources().getString(2131952021);
        }
    } else {
        viewModelSoundFlowSoundUserUsername = null;
    }
    // Example: the url "abc" sets 0x200, and its length 3 > 0 gives true. An empty url is non-null
    // but has length 0, and a null url never sets 0x200, so both give false.
    boolean viewModelSoundFlowSoundUrlNotEmpty = (dirtyFlags & 0x200L) != 0
        && (viewModelSoundFlowSoundUrl != null ? viewModelSoundFlowSoundUrl.length() : 0) > 0;
    // The container receives true only for a non-null, non-empty url during a sound pass.
    boolean containerVisible = (dirtyFlags & 0xbL) != 0
        ? (viewModelSoundFlowSoundUrlNotNull ? viewModelSoundFlowSoundUrlNotEmpty : false)
        : false;

    // Runs only on a full rebind: insets are applied to the MotionLayout, and the video list's tab
    // is always turned on.
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdapters.applyInsets(this.motionLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
        this.videoList.setTabVisible(true);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        ViewBindingAdapters.visibility(this.container, containerVisible);
        this.avatarImage.setImageDrawable(viewModelSoundFlowSoundIsLikedDrawable);
        // Loads the thumbnail with center crop, and the three null arguments are passed to
        // loadImage as they are.
        ViewBindingAdapters.loadImage(this.thumbnail, viewModelSoundFlowSoundThumbnail, null, null, null, ImageView.ScaleType.CENTER_CROP);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSoundFlowSoundName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, viewModelSoundFlowSoundUserUsername);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelSoundFlowSoundVideoCountText);
    }
    // The stop image receives true only when the play state is PAUSED, and false otherwise.
    if ((dirtyFlags & 0xdL) != 0) {
        ViewBindingAdapters.visibility(this.stopImage, viewModelPlayStateEqualsSoundPlayStatePAUSED);
    }
  }
}
