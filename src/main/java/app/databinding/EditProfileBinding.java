/*
 * Binds the edit-profile form to an EditProfileViewModel in both directions. Slot 0 observes the
 * view model's user StateFlow and slot 1 observes the view model itself. onFieldChange turns their
 * notifications into bits of dirtyFlags, and executeBindings reads and clears those bits so it
 * refreshes only the affected views. User edits flow back through the InverseBindingListeners,
 * which write into the view model's User objects and raise property ids whose bits re-run the
 * matching radio or bio update. Listeners and insets are attached in the pass that follows
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;

import tiktok.video.app.ui.profile.edit.EditProfileViewModel;
import tiktok.video.app.ui.profile.model.User;

public class EditProfileBinding extends AbstractEditProfileBinding {

  /**
   * Maps the resource ids of views without a binding tag to their slots, 8 to 18, in the array
   * that mapBindings fills. Slots 0 to 7 are the tagged views the constructor casts and clears.
   */
  public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
  /**
   * Bit set of pending work: 0x1 is the user flow, 0x2 the view model, 0x4 property 20, 0x8
   * property 30, 0x10 property 3 and 0x20 a full rebind. It starts as all ones, and the
   * constructor replaces that with 0x20 through invalidateAll.
   */
  public long dirtyFlags = -1L;
  public final FrameLayout rootLayout;
  public final TextInputEditText bioInput;
  public final TextInputEditText displayNameInput;
  public final MaterialRadioButton femaleRadio;
  public final MaterialRadioButton maleRadio;
  public final TextInputEditText usernameInput;

  static {
    SPARSE_IDS.put(2131363172, 8);
    SPARSE_IDS.put(2131361986, 9);
    SPARSE_IDS.put(2131361983, 10);
    SPARSE_IDS.put(2131361984, 11);
    SPARSE_IDS.put(2131363083, 12);
    SPARSE_IDS.put(2131362995, 13);
    SPARSE_IDS.put(2131362994, 14);
    SPARSE_IDS.put(2131362809, 15);
    SPARSE_IDS.put(2131363094, 16);
    SPARSE_IDS.put(2131362993, 17);
    SPARSE_IDS.put(2131362017, 18);
  }

  public EditProfileBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the inflated tree and returns 19 slots, filled by binding tag or by
    // SPARSE_IDS; the private constructor then casts them.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, SPARSE_IDS));
  }

  private EditProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 2 reserves the two observed slots that onFieldChange handles. Each
    // cast must match the type at that slot index, or inflation throws ClassCastException.
    super(bindingComponent, view, 2,
        (MaterialButton) bindings[10],
        (ImageButton) bindings[11],
        (ImageButton) bindings[9],
        (MaterialButton) bindings[18],
        (ImageView) bindings[1],
        (ShapeableImageView) bindings[2],
        (RadioGroup) bindings[15],
        (TextInputLayout) bindings[17],
        (TextInputLayout) bindings[14],
        (TextInputLayout) bindings[13],
        (MaterialTextView) bindings[12],
        (MaterialTextView) bindings[16],
        (MaterialTextView) bindings[8]);
    // Clears the tags that mapBindings used to locate these views, leaving each view's tag free
    // for other uses.
    this.avatarView.setTag(null);
    this.avatarImage.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.usernameInput = (TextInputEditText) bindings[3];
    this.usernameInput.setTag(null);
    this.displayNameInput = (TextInputEditText) bindings[4];
    this.displayNameInput.setTag(null);
    this.femaleRadio = (MaterialRadioButton) bindings[5];
    this.femaleRadio.setTag(null);
    this.maleRadio = (MaterialRadioButton) bindings[6];
    this.maleRadio.setTag(null);
    this.bioInput = (TextInputEditText) bindings[7];
    this.bioInput.setTag(null);
    // Stores this binding on the root view under a fixed tag key, so the binding can later be
    // fetched from the view.
    view.setTag(2131362219, this);
    // Marks everything dirty and schedules the first executeBindings, which is also the pass that
    // attaches the listeners.
    invalidateAll();
  }

  /**
   * Runs when femaleRadio's checked state changes. It writes "Female" when checked and "Male" when
   * unchecked into mutableUser's gender, then raises property 20. onFieldChange maps 20 to bit
   * 0x4, which lies in mask 38, so the next pass re-reads mutableUser and re-sets femaleRadio.
   * With no view model nothing is written or raised; with a null User only the property is raised.
   */
  public androidx.databinding.InverseBindingListener femaleListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = femaleRadio.isChecked();
      EditProfileViewModel vm = mViewModel;
      if (vm != null) {
        User userObj = vm.mutableUser.getValue();
        if (userObj != null) {
          userObj.setGender(checked ? "Female" : "Male");
        }
        vm.notifyPropertyChanged(20);
      }
    }
  };

  /**
   * Works like femaleListener but for maleRadio: it edits the User from vm.user and raises
   * property 30. Bit 0x8 falls only in mask 43, so only the male radio is re-bound. Checked gives
   * "Male" and unchecked gives "Female".
   */
  public androidx.databinding.InverseBindingListener maleListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = maleRadio.isChecked();
      EditProfileViewModel vm = mViewModel;
      if (vm != null) {
        User userObj = vm.user.getValue();
        if (userObj != null) {
          userObj.setGender(checked ? "Male" : "Female");
        }
        vm.notifyPropertyChanged(30);
      }
    }
  };

  /**
   * Copies bioInput's text into mutableUser and raises property 3. That maps to bit 0x10 in mask
   * 50, so the next pass re-sets the bio field from the same value.
   */
  public androidx.databinding.InverseBindingListener bioListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(bioInput);
      EditProfileViewModel vm = mViewModel;
      if (vm != null) {
          User userObj = vm.mutableUser.getValue();
         if (userObj != null) {
            userObj.setBio(value);
         }
          vm.notifyPropertyChanged(3);
      }
    }
  };

  /**
   * Copies the username text into mutableUser, as bioListener does the bio. It raises no property:
   * the field shows user's value, which is this same object, and a rebind would trim the typing.
   */
  public androidx.databinding.InverseBindingListener usernameListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(usernameInput);
      EditProfileViewModel vm = mViewModel;
      if (vm != null) {
        User userObj = vm.mutableUser.getValue();
        if (userObj != null) {
          userObj.setUsername(value);
        }
      }
    }
  };

  /** Copies the name text into mutableUser, as usernameListener does the username. */
  public androidx.databinding.InverseBindingListener displayNameListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(displayNameInput);
      EditProfileViewModel vm = mViewModel;
      if (vm != null) {
        User userObj = vm.mutableUser.getValue();
        if (userObj != null) {
          userObj.setDisplayName(value);
        }
      }
    }
  };

  @Override
  public void executeBindings() {
    // The flags are taken and zeroed under the lock. A change reported while this pass runs
    // therefore sets fresh bits and triggers another rebind instead of being lost.
    long dirty = 0;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }
    EditProfileViewModel vm = mViewModel;

    String bio = null;
    boolean isUsernameEnabled = false;
    boolean maleChecked = false;
    boolean femaleChecked = false;
    String username = null;
    String displayName = null;
    String coverImage = null;
    String profilePic = null;

    // 63 is the union of all six bits, so any pending work computes its values here first. The
    // view writes below test the same masks, so each view is touched only when its inputs changed.
    if ((dirty & 63) != 0) {
        // 35 = 0x20 | 0x2 | 0x1, so a full rebind, a new view model or a new user value re-reads
        // user. Re-registering slot 0 on each of these moves observation to the current view
        // model's flow, or drops it when vm is null.
        if ((dirty & 35) != 0) {
            kotlinx.coroutines.flow.StateFlow<User> userFlow = vm != null ? vm.user : null;
            // A StateFlow registered this way is collected only while a lifecycle owner is set on
            // the binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userFlow);
            
            // Every value defaults to null or false. With no view model or no user, the inputs are
            // cleared, the username field stays enabled and both image loads receive null.
            User userVal = null;
            if (userFlow != null) {
                userVal = userFlow.getValue();
            }
            
            String usernameVal = null;
            if (userVal != null) {
                usernameVal = userVal.getUsername();
            }
            
            boolean verifiedVal = false;
            if (userVal != null) {
                verifiedVal = userVal.getVerified();
            }
            
            String coverVal = null;
            if (userVal != null) {
                coverVal = userVal.getCoverImage();
            }
            
            String profileVal = null;
            if (userVal != null) {
                profileVal = userVal.getProfilePic();
            }
            
            String displayNameVal = null;
            if (userVal != null) {
                displayNameVal = userVal.getDisplayName();
            }
            
            // Trimming applies only to what is shown: a stored " ann " displays as "ann" while the
            // User keeps the spaces.
            if (usernameVal != null) {
                username = usernameVal.trim();
            }
            
            // Verified users cannot change their username.
            isUsernameEnabled = !verifiedVal;
            
            if (displayNameVal != null) {
                displayName = displayNameVal.trim();
            }
            
            coverImage = coverVal;
            profilePic = profileVal;
        }

        // 43 = 0x1 | 0x2 | 0x8 | 0x20; the male radio follows user, not mutableUser.
        if ((dirty & 43) != 0) {
            if (vm != null) {
                User currentUser = vm.user.getValue();
                if (currentUser != null) {
                    String gender = currentUser.getGender();
                    // The match ignores case, so the "Male" that maleListener writes checks this
                    // radio.
                    maleChecked = gender != null && kotlin.text.StringsKt.equals(gender, "male", true);
                }
            }
        }

        // 50 = 0x20 | 0x10 | 0x2. The bio follows mutableUser and is re-read on bioListener's
        // property 3 or on a new view model, but not when the user flow changes.
        if ((dirty & 50) != 0) {
            if (vm != null) {
                User mutableUserVal = vm.mutableUser.getValue();
                if (mutableUserVal != null) {
                    bio = mutableUserVal.getBio();
                }
            }
        }

        // 38 = 0x20 | 0x4 | 0x2. "FEMALE" in any case checks the radio, while a null or different
        // gender leaves it unchecked.
        if ((dirty & 38) != 0) {
            if (vm != null) {
                User mutableUserVal = vm.mutableUser.getValue();
                if (mutableUserVal != null) {
                    String gender = mutableUserVal.getGender();
                    femaleChecked = gender != null && kotlin.text.StringsKt.equals(gender, "female", true);
                }
            }
        }
    }

    if ((dirty & 35) != 0) {
        // The cover image goes into avatarView and the profile picture into avatarImage. The
        // second call passes the same drawable resource as two of its arguments.
        ViewBindingAdapters.loadImage(this.avatarView, coverImage, null, null, null, ImageView.ScaleType.CENTER_CROP);
        ImageView imgTarget = this.avatarImage;
        ViewBindingAdapters.loadImage(imgTarget, profilePic, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTarget.getContext(), 2131231115), null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231115), ImageView.ScaleType.CENTER_CROP);
        
        this.usernameInput.setEnabled(isUsernameEnabled);
        // TextViewBindingAdapter.setText returns early when the shown text already has the same
        // contents, so a rebind with unchanged values keeps the cursor where it is.
        TextViewBindingAdapter.setText(this.usernameInput, username);
        TextViewBindingAdapter.setText(this.displayNameInput, displayName);
    }

    // One-time setup after invalidateAll().
    if ((dirty & 32) != 0) {
        // Applies window insets to rootLayout with fixed flags and attaches all five listeners. A
        // later invalidateAll runs this block again, and the adapters replace the previously
        // attached listeners and watchers.
        dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
        CompoundButtonBindingAdapter.setListeners(this.femaleRadio, null, this.femaleListener);
        CompoundButtonBindingAdapter.setListeners(this.maleRadio, null, this.maleListener);
        TextViewBindingAdapter.setTextWatcher(this.bioInput, null, null, null, this.bioListener);
        TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.usernameListener);
        TextViewBindingAdapter.setTextWatcher(this.displayNameInput, null, null, null, this.displayNameListener);
    }

    if ((dirty & 38) != 0) {
        // Bit 0x4 from femaleListener lands here, so the radio that changed is re-set to the value
        // just written.
        CompoundButtonBindingAdapter.setChecked(this.femaleRadio, femaleChecked);
    }

    if ((dirty & 43) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.maleRadio, maleChecked);
    }

    if ((dirty & 50) != 0) {
        TextViewBindingAdapter.setText(this.bioInput, bio);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int index, Object obj, int propertyId) {
    switch (index) {
    case 0:
      kotlinx.coroutines.flow.StateFlow userFlow = (kotlinx.coroutines.flow.StateFlow) obj;
      if (propertyId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    case 1:
      EditProfileViewModel viewModel = (EditProfileViewModel) obj;
      if (propertyId == 0) {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      if (propertyId == 20) {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      if (propertyId == 30) {
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      if (propertyId == 3) {
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public void setViewModel(EditProfileViewModel viewModel) {
    // updateRegistration moves slot 1 from the previous view model to this one, so the new model's
    // notifyPropertyChanged calls reach onFieldChange. Bit 0x2 is in every value mask, so the
    // whole form refreshes. notifyPropertyChanged(52) informs observers of this binding, and
    // requestRebind schedules the pass.
    updateRegistration(1, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 52 is the viewModel variable, the id setViewModel reports.
    if (variableId == 52) {
      setViewModel((EditProfileViewModel) variable);
      return true;
    }
    // Any other id is ignored and reported as not handled.
    return false;
  }
}
