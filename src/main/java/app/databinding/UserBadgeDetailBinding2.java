/*
 * Two-way binding for a badge detail form. setViewModel supplies a UserBadgeDetailViewModel, and
 * the binding observes nine slots: the model itself plus eight of its flows (error message, badge,
 * country calling code, image URI, username, verification code, phone number and email). A change
 * in any slot sets one bit in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * those bits, re-reads and re-registers only the flows whose masks match, and then updates the
 * matching views; the save button tint combines the badge flag with the error message. Four
 * InverseBindingListeners carry edits from the EditTexts back into the model's MutableStateFlows.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import viewadapters.ViewBindingAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel;
import tiktok.video.app.ui.userbadge.model.Badge;
import tiktok.video.app.util.view.CountryCodePicker;

public class UserBadgeDetailBinding2 extends UserBadgeDetailBinding {

    /**
     * Gives slots 12 to 29 to views found by id; slots 0 to 11 are the tagged views whose tags the
     * constructor clears, and mapBindings fills one 30-slot array from both sources.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(2131362931, 12);
        viewIdIndex.put(2131362294, 13);
        viewIdIndex.put(2131363013, 14);
        viewIdIndex.put(2131361967, 15);
        viewIdIndex.put(2131362590, 16);
        viewIdIndex.put(2131362591, 17);
        viewIdIndex.put(2131363083, 18);
        viewIdIndex.put(2131362944, 19);
        viewIdIndex.put(2131362081, 20);
        viewIdIndex.put(2131363178, 21);
        viewIdIndex.put(2131363070, 22);
        viewIdIndex.put(2131363128, 23);
        viewIdIndex.put(2131362120, 24);
        viewIdIndex.put(2131362096, 25);
        viewIdIndex.put(2131362556, 26);
        viewIdIndex.put(2131363063, 27);
        viewIdIndex.put(2131361958, 28);
        viewIdIndex.put(2131362211, 29);
    }
    /**
     * On each text change this copies the EditText's text into viewModel.verificationCode. The
     * model is read at call time, so a later setViewModel needs no new watcher, and with no model
     * or no flow the edit is dropped. Writing the flow fires its slot-6 listener, which sets 0x40;
     * the rebind's setText then finds equal text and stops, so the loop ends after one round.
     */
    public InverseBindingListener verificationCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.getValue()
            String verificationCodeText = TextViewBindingAdapter.getTextString(verificationCodeEditText);
            UserBadgeDetailViewModel viewModel = UserBadgeDetailBinding2.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelVerificationCode = viewModel.verificationCode;
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCode.setValue(verificationCodeText);
                }
            }
        }
    };
    /**
     * Works the same way as the verification watcher, but for email; the flow write marks 0x100.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            String emailText = TextViewBindingAdapter.getTextString(emailEditText);
            UserBadgeDetailViewModel viewModel = UserBadgeDetailBinding2.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(emailText);
                }
            }
        }
    };
    /**
     * Works the same way for the phone number; the flow write marks 0x80.
     */
    public InverseBindingListener phoneNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            String phoneNumberText = TextViewBindingAdapter.getTextString(phoneNumberEditText);
            UserBadgeDetailViewModel viewModel = UserBadgeDetailBinding2.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelPhoneNumber = viewModel.phoneNumber;
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(phoneNumberText);
                }
            }
        }
    };
    /**
     * Works the same way for the username; the flow write marks 0x20.
     */
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            String usernameText = TextViewBindingAdapter.getTextString(usernameEditText);
            UserBadgeDetailViewModel viewModel = UserBadgeDetailBinding2.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelUsername = viewModel.username;
                if (viewModelUsername != null) {
                    viewModelUsername.setValue(usernameText);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x100 follow observed slots 0 to 8, in the order of the onFieldChange cases, and
     * 0x2 is also set by setViewModel. 0x200 means rebind everything. Higher bits appear only on
     * the local copy inside executeBindings. The value starts at -1, and the constructor's
     * invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;

    // The bound views, by the slots the layout's binding tags give them.
    public final ConstraintLayout rootLayout;
    public final ImageView badgeImageView;
    public final TextView descriptionTextView;
    public final TextView nameTextView;
    public final TextView countryCallingCodeTextView;
    public final EditText verificationCodeEditText;
    public final EditText emailEditText;
    public final TextView errorMessageTextView;
    public final EditText phoneNumberEditText;
    public final TextView imageFileNameTextView;
    public final EditText usernameEditText;

    public UserBadgeDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 30 is the slot count: twelve tagged views plus the eighteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, viewIdIndex));
    }

    private UserBadgeDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed slots, matching onFieldChange cases 0 to 8. The argument
        // order is the superclass constructor's, not slot order, so the casts follow the parameter
        // list.
        super(bindingComponent, root, 9, (View) bindings[28], (Guideline) bindings[15], (MaterialButton) bindings[11],
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[0], (CountryCodePicker) bindings[29], (Guideline) bindings[13],
                (EditText) bindings[10], (EditText) bindings[6], (EditText) bindings[8], (EditText) bindings[5],
                (ImageView) bindings[1], (ImageView) bindings[26], (View) bindings[16], (View) bindings[17],
                (Guideline) bindings[12], (ScrollView) bindings[19], (Guideline) bindings[14],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[27], (TextView) bindings[22], (TextView) bindings[4], (TextView) bindings[18],
                (TextView) bindings[23], (TextView) bindings[21]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.badgeImageView = (ImageView) bindings[1];
        this.descriptionTextView = (TextView) bindings[2];
        this.nameTextView = (TextView) bindings[3];
        this.countryCallingCodeTextView = (TextView) bindings[4];
        this.verificationCodeEditText = (EditText) bindings[5];
        this.emailEditText = (EditText) bindings[6];
        this.errorMessageTextView = (TextView) bindings[7];
        this.phoneNumberEditText = (EditText) bindings[8];
        this.imageFileNameTextView = (TextView) bindings[9];
        this.usernameEditText = (EditText) bindings[10];
        // Clears the tags on the twelve tagged views once mapping has used them; saveButton is the
        // superclass field filled from slot 11.
        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        this.verificationCodeEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.usernameEditText.setTag(null);
        this.badgeImageView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.countryCallingCodeTextView.setTag(null);
        this.imageFileNameTextView.setTag(null);
        this.errorMessageTextView.setTag(null);
        // Stores this binding on the root under a fixed tag key; invalidateAll then sets 0x200 and
        // schedules the first full rebind.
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
                // 0x200 alone is enough, because every mask in executeBindings includes it, so the
                // next pass refreshes every view and reinstalls the watchers and insets.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed slot to its own dirty bit; these slot numbers are the ids passed to
        // updateRegistration and updateStateFlowRegistration. Returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObjectErrorMessage((StateFlow<String>) object, fieldId);
            case 1 :
                return onChangeObjectViewModel((UserBadgeDetailViewModel) object, fieldId);
            case 2 :
                return onChangeObjectBadge((StateFlow<Badge>) object, fieldId);
            case 3 :
                return onChangeObjectCountryCallingCode((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onChangeObjectImageUri((StateFlow<Uri>) object, fieldId);
            case 5 :
                return onChangeObjectUsername((MutableStateFlow<String>) object, fieldId);
            case 6 :
                return onChangeObjectVerificationCode((MutableStateFlow<String>) object, fieldId);
            case 7 :
                return onChangeObjectPhoneNumber((MutableStateFlow<String>) object, fieldId);
            case 8 :
                return onChangeObjectEmail((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObjectErrorMessage(StateFlow<String> errorMessage, int fieldId) {
        // Only field id 0, the whole-value change the listeners report, counts; any other id
        // returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectViewModel(UserBadgeDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectBadge(StateFlow<Badge> badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectCountryCallingCode(MutableStateFlow<String> countryCallingCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectImageUri(StateFlow<Uri> imageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectUsername(MutableStateFlow<String> username, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectVerificationCode(MutableStateFlow<String> verificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectPhoneNumber(MutableStateFlow<String> phoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObjectEmail(MutableStateFlow<String> email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserBadgeDetailViewModel viewModel) {
        // Registers the new model in slot 1 before storing it, then sets 0x2. Every value mask
        // contains 0x2, so the next pass re-reads all eight flows and moves each registration to
        // the new model's flows. The 0x200-only block is not triggered, so the watchers and insets
        // are not reinstalled.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserBadgeDetailViewModel viewModel = this.viewModel;
        StateFlow<String> viewModelErrorMessage;
        boolean errorMessageIsEmpty;
        String badgeName;
        String badgeDescription;
        boolean badgeNameIsNull;
        boolean badgeDescriptionIsNull;
        boolean badgeFlag;
        String countryCallingCode;
        String imageFileName;
        boolean imageFileNameIsNull;
        String username;
        String verificationCode;
        String phoneNumber;
        String email;
        boolean badgeUrlIsNotNull;
        String badgeUrl;
        boolean errorMessageIsNotEmpty;
        String errorMessage;
        // 0x3ff covers every incoming bit; when none is set, the else branch nulls every local,
        // and no later mask matches.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // The error message is read when its flow, the model or everything changed, and slot 0
            // is re-registered to whatever flow the current model holds.
            if ((dirtyFlags & 0x203L) != 0L) {
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                } else {
                    viewModelErrorMessage = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    errorMessage = viewModelErrorMessage.getValue();
                } else {
                    errorMessage = null;
                }
                if (errorMessage != null) {
                    errorMessageIsEmpty = errorMessage.isEmpty();
                } else {
                    // No message counts as empty: the error view stays hidden, Submit keeps its
                    // enabled tint.
                    errorMessageIsEmpty = true;
                }
                errorMessageIsNotEmpty = !errorMessageIsEmpty;
            } else {
                // When 0x203 is clear, these defaults only fill the locals: the text view update
                // below is skipped. The tint, which can still run after a badge change, gets its
                // value from the 0x800 re-read or from the unflagged override.
                viewModelErrorMessage = null;
                errorMessage = null;
                errorMessageIsEmpty = false;
                errorMessageIsNotEmpty = false;
            }
            // 0x207 rather than 0x206 because the save button tint also needs the badge flag, so
            // an error-message change re-reads the badge too.
            if ((dirtyFlags & 0x207L) != 0L) {
                StateFlow<Badge> viewModelBadge;
                if (viewModel != null) {
                    viewModelBadge = viewModel.badge;
                } else {
                    viewModelBadge = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBadge);
                Badge badge;
                if (viewModelBadge != null) {
                    badge = viewModelBadge.getValue();
                } else {
                    badge = null;
                }
                // The badge image and texts depend only on 0x206; an error-only change (0x1) skips
                // them and leaves these locals null or false.
                long badgeDirtyFlags = dirtyFlags & 0x206L;
                if (badgeDirtyFlags != 0L) {
                    if (badge != null) {
                        badgeUrl = badge.getBadgeUrl();
                        badgeName = badge.getName();
                        badgeDescription = badge.getDescription();
                    } else {
                        badgeUrl = null;
                        badgeName = null;
                        badgeDescription = null;
                    }
                    badgeUrlIsNotNull = badgeUrl != null;
                    badgeNameIsNull = badgeName == null;
                    badgeDescriptionIsNull = badgeDescription == null;
                    if (badgeDirtyFlags != 0L) {
                        // These branch bits go on the local copy only: 0x8000 for a non-null URL
                        // and 0x4000 for null, and likewise 0x40000 and 0x80000 for the name and
                        // 0x10000 and 0x20000 for the description. Of these, only 0x8000 is read
                        // later.
                        if (badgeUrlIsNotNull) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x206L) != 0L) {
                        dirtyFlags |= badgeNameIsNull ? 524288L : 262144L;
                    }
                    if ((dirtyFlags & 0x206L) != 0L) {
                        dirtyFlags |= badgeDescriptionIsNull ? 131072L : 65536L;
                    }
                } else {
                    badgeUrl = null;
                    badgeName = null;
                    badgeDescription = null;
                    badgeUrlIsNotNull = false;
                    badgeNameIsNull = false;
                    badgeDescriptionIsNull = false;
                }
                // The flag is false when there is no badge. 0x800, for a true flag, triggers the
                // error-message re-read below; 0x400 is set for false and is not read.
                badgeFlag = badge != null ? badge.getFlag() : false;
                if ((dirtyFlags & 0x207L) != 0L) {
                    if (badgeFlag) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                badgeFlag = false;
                badgeUrl = null;
                badgeName = null;
                badgeDescription = null;
                badgeUrlIsNotNull = false;
                badgeNameIsNull = false;
                badgeDescriptionIsNull = false;
            }
            // The country calling code follows the same read-and-register pattern, on slot 3 under
            // mask 0x20a.
            if ((dirtyFlags & 0x20aL) != 0L) {
                MutableStateFlow<String> viewModelCountryCallingCode;
                if (viewModel != null) {
                    viewModelCountryCallingCode = viewModel.countryCallingCode;
                } else {
                    viewModelCountryCallingCode = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCountryCallingCode);
                if (viewModelCountryCallingCode != null) {
                    countryCallingCode = viewModelCountryCallingCode.getValue();
                } else {
                    countryCallingCode = null;
                }
            } else {
                countryCallingCode = null;
            }
            long imageUriDirtyFlags = dirtyFlags & 0x212L;
            if (imageUriDirtyFlags != 0L) {
                StateFlow<Uri> viewModelImageUri;
                if (viewModel != null) {
                    viewModelImageUri = viewModel.imageUri;
                } else {
                    viewModelImageUri = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelImageUri);
                Uri imageUri;
                if (viewModelImageUri != null) {
                    imageUri = viewModelImageUri.getValue();
                } else {
                    imageUri = null;
                }
                if (imageUri != null) {
                    imageFileName = imageUri.getLastPathSegment();
                } else {
                    imageFileName = null;
                }
                imageFileNameIsNull = imageFileName == null;
                if (imageUriDirtyFlags != 0L) {
                    dirtyFlags |= imageFileNameIsNull ? 8192L : 4096L;
                }
            } else {
                imageFileName = null;
                imageFileNameIsNull = false;
            }
            // Username, verification code, phone number and email all repeat this step: register
            // the flow in its slot, 5 to 8, and take its current value, or null when there is no
            // model.
            if ((dirtyFlags & 0x222L) != 0L) {
                MutableStateFlow<String> viewModelUsername;
                if (viewModel != null) {
                    viewModelUsername = viewModel.username;
                } else {
                    viewModelUsername = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelUsername);
                if (viewModelUsername != null) {
                    username = viewModelUsername.getValue();
                } else {
                    username = null;
                }
            } else {
                username = null;
            }
            if ((dirtyFlags & 0x242L) != 0L) {
                MutableStateFlow<String> viewModelVerificationCode;
                if (viewModel != null) {
                    viewModelVerificationCode = viewModel.verificationCode;
                } else {
                    viewModelVerificationCode = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelVerificationCode);
                if (viewModelVerificationCode != null) {
                    verificationCode = viewModelVerificationCode.getValue();
                } else {
                    verificationCode = null;
                }
            } else {
                verificationCode = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                MutableStateFlow<String> viewModelPhoneNumber;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                } else {
                    viewModelPhoneNumber = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    phoneNumber = viewModelPhoneNumber.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                MutableStateFlow<String> viewModelEmail;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                } else {
                    viewModelEmail = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelEmail);
                if (viewModelEmail != null) {
                    email = viewModelEmail.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            phoneNumber = null;
            email = null;
            viewModelErrorMessage = null;
            errorMessage = null;
            imageFileName = null;
            verificationCode = null;
            imageFileNameIsNull = false;
            username = null;
            badgeFlag = false;
            countryCallingCode = null;
            errorMessageIsNotEmpty = false;
            errorMessageIsEmpty = false;
            badgeUrlIsNotNull = false;
            badgeName = null;
            badgeDescription = null;
            badgeUrl = null;
            badgeNameIsNull = false;
            badgeDescriptionIsNull = false;
        }
        // The error message is also needed for the save button tint once the badge flag is set
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                viewModelErrorMessage = viewModel.errorMessage;
            }
            // Example: with only 0x4 set and a newly flagged badge, the 0x203 block was skipped
            // and the message was null; this re-read sets errorMessageIsEmpty from the live value
            // so the tint comes out right. The error text view is still not touched, because 0x203
            // is clear.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelErrorMessage);
            if (viewModelErrorMessage != null) {
                errorMessage = viewModelErrorMessage.getValue();
            }
            errorMessageIsEmpty = errorMessage == null || errorMessage.isEmpty();
        }
        // Example: an empty URL sets 0x8000, but isEmpty is true, so the result is false and the
        // image is hidden. A null URL never sets 0x8000, so it gives false as well.
        boolean badgeUrlIsNotEmpty = (dirtyFlags & 0x8000L) != 0L ? !(badgeUrl != null ? badgeUrl.isEmpty() : false) : false;
        // Without a file name, the text view gets the string resource instead; outside the image
        // mask, the value is discarded.
        if ((dirtyFlags & 0x212L) != 0L) {
            if (imageFileNameIsNull) {
                imageFileName = imageFileNameTextView.getResources().getString(2131952341);
            }
        } else {
            imageFileName = null;
        }
        String nameText;
        String descriptionText;
        if ((dirtyFlags & 0x206L) != 0L) {
            // A null name or description becomes an empty string, so the text view is cleared
            // rather than given null.
            nameText = badgeNameIsNull ? "" : badgeName;
            descriptionText = badgeDescriptionIsNull ? "" : badgeDescription;
        } else {
            descriptionText = null;
            nameText = null;
        }
        long saveButtonDirtyFlags = dirtyFlags & 0x207L;
        int saveButtonTint;
        if (saveButtonDirtyFlags != 0L) {
            // An unflagged badge forces the not-empty branch, so the tint depends on the error
            // message only when the flag is set. Example: flag true with message "" picks
            // 2131100325; flag true with message "Too short", or flag false, picks 2131099751.
            if (!badgeFlag) {
                errorMessageIsEmpty = false;
            }
            if (saveButtonDirtyFlags != 0L) {
                dirtyFlags |= errorMessageIsEmpty ? 2097152L : 1048576L;
            }
            saveButtonTint = ViewDataBinding.getColorFromResource(saveButton, errorMessageIsEmpty ? 2131100325 : 2131099751);
        } else {
            saveButtonTint = 0;
        }
        long badgeViewDirtyFlags = dirtyFlags & 0x206L;
        boolean badgeImageVisible = badgeViewDirtyFlags != 0L ? badgeUrlIsNotNull ? badgeUrlIsNotEmpty : false : false;
        // setBackgroundTintList exists only from API 21, so older devices keep their default
        // background.
        if ((dirtyFlags & 0x207L) != 0L && getBuildSdkInt() >= 21) {
            this.saveButton.setBackgroundTintList(ColorStateList.valueOf(saveButtonTint));
        }
        // Only a full rebind applies the insets and installs the four text watchers; later passes
        // leave them in place.
        if ((dirtyFlags & 0x200L) != 0L) {
            BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false,
                    false, false, true, false, true, false, false, false, false);
            TextViewBindingAdapter.setTextWatcher(this.verificationCodeEditText, null, null, null, verificationCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, null, null, null, phoneNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, null, null, null, usernameWatcher);
        }
        // The library's setText skips text equal to what is shown, which ends the loop started by
        // the matching watcher and keeps the value the user just typed from being set back.
        if ((dirtyFlags & 0x242L) != 0L) {
            TextViewBindingAdapter.setText(this.verificationCodeEditText, verificationCode);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneNumberEditText, phoneNumber);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameEditText, username);
        }
        // Visibility, image, name and description all refresh together under 0x206, so one badge
        // change updates the whole block.
        if (badgeViewDirtyFlags != 0L) {
            ViewBindingAdapters.setVisible(this.badgeImageView, badgeImageVisible);
            ViewBindingAdapters.loadImage(this.badgeImageView, badgeUrl, null, badgeUrl, null, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.descriptionTextView, descriptionText);
            TextViewBindingAdapter.setText(this.nameTextView, nameText);
        }
        if ((dirtyFlags & 0x20aL) != 0L) {
            TextViewBindingAdapter.setText(this.countryCallingCodeTextView, countryCallingCode);
        }
        if ((dirtyFlags & 0x212L) != 0L) {
            TextViewBindingAdapter.setText(this.imageFileNameTextView, imageFileName);
        }
        // The error text and its visibility use 0x203 only; the 0x800 re-read above changes
        // errorMessage but reaches this point only when 0x203 is also set.
        if ((dirtyFlags & 0x203L) != 0L) {
            TextViewBindingAdapter.setText(this.errorMessageTextView, errorMessage);
            ViewBindingAdapters.setVisible(this.errorMessageTextView, errorMessageIsNotEmpty);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the viewModel variable, the id setViewModel reports.
        if (variableId == 52) {
            setViewModel((UserBadgeDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
