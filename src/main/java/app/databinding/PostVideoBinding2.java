/*
 * Binds a PostVideoViewModel to a video posting form in both directions. The view model is
 * observed as local field 0. Each property change it reports reaches onChangeViewModel, which sets
 * one bit in dirtyFlags, and setViewModel sets bit 0x1 for a whole new model. executeBindings
 * takes a copy of those bits and reads only the values whose masks overlap them. It then derives
 * show flags in a second stage and pushes text, checked states and visibility into the views. Four
 * inverse listeners, attached during a full rebind, copy user edits back into the view model and
 * notify the properties that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import images.ImageBindingAdapters;
import tiktok.video.app.R;
import tiktok.video.app.ui.video.post.PostVideoViewModel;
import viewadapters.ViewBindingAdapters;

public class PostVideoBinding2 extends PostVideoBinding {
    /**
     * Bits 0x1 to 0x4000 mark a new view model or one changed property, and bit 0x8000 means
     * rebind everything. Bits 0x10000 to 0x2000000 are set only inside executeBindings, where they
     * choose which derived values to compute.
     */
    public long dirtyFlags;

    /**
     * Gives slots 22 to 67 to child views found by id; the lower slots, including slot 0 for the
     * root container, are filled by mapBindings in its own way, and the 68 requested slots reach
     * index 67.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.scrollLayout, 22);
        PostVideoBinding2.viewIdMap.put(R.id.titleInput, 23);
        PostVideoBinding2.viewIdMap.put(R.id.topView, 24);
        PostVideoBinding2.viewIdMap.put(R.id.visibilityLabel, 25);
        PostVideoBinding2.viewIdMap.put(R.id.privateList, 26);
        PostVideoBinding2.viewIdMap.put(R.id.privateHint, 27);
        PostVideoBinding2.viewIdMap.put(R.id.whoCanViewLabel, 28);
        PostVideoBinding2.viewIdMap.put(R.id.privateRadio, 29);
        PostVideoBinding2.viewIdMap.put(R.id.privateView, 30);
        PostVideoBinding2.viewIdMap.put(R.id.commentsList, 31);
        PostVideoBinding2.viewIdMap.put(R.id.commentsIcon, 32);
        PostVideoBinding2.viewIdMap.put(R.id.commentsLabel, 33);
        PostVideoBinding2.viewIdMap.put(R.id.commentsSwitch, 34);
        PostVideoBinding2.viewIdMap.put(R.id.duetView, 35);
        PostVideoBinding2.viewIdMap.put(R.id.duetList, 36);
        PostVideoBinding2.viewIdMap.put(R.id.duetIcon, 37);
        PostVideoBinding2.viewIdMap.put(R.id.duetLabel, 38);
        PostVideoBinding2.viewIdMap.put(R.id.duetSwitch, 39);
        PostVideoBinding2.viewIdMap.put(R.id.stitchIcon, 40);
        PostVideoBinding2.viewIdMap.put(R.id.stitchView, 41);
        PostVideoBinding2.viewIdMap.put(R.id.stitchList, 42);
        PostVideoBinding2.viewIdMap.put(R.id.stitchLabel, 43);
        PostVideoBinding2.viewIdMap.put(R.id.stitchSwitchLayout, 44);
        PostVideoBinding2.viewIdMap.put(R.id.adsIcon, 45);
        PostVideoBinding2.viewIdMap.put(R.id.adsLabel, 46);
        PostVideoBinding2.viewIdMap.put(R.id.adsSwitch, 47);
        PostVideoBinding2.viewIdMap.put(R.id.adsInfo, 48);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileIcon, 49);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileList, 50);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileView, 51);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileLabel, 52);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileSwitch, 53);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileList2, 54);
        PostVideoBinding2.viewIdMap.put(R.id.webProfileForm, 55);
        PostVideoBinding2.viewIdMap.put(R.id.urlInput, 56);
        PostVideoBinding2.viewIdMap.put(R.id.postWebBtn, 57);
        PostVideoBinding2.viewIdMap.put(R.id.publishBtn, 58);
        PostVideoBinding2.viewIdMap.put(R.id.titleSeparator, 59);
        PostVideoBinding2.viewIdMap.put(R.id.uploadingLabel, 60);
        PostVideoBinding2.viewIdMap.put(R.id.closeUploadBtn, 61);
        PostVideoBinding2.viewIdMap.put(R.id.progressLabel, 62);
        PostVideoBinding2.viewIdMap.put(R.id.progressBar, 63);
        PostVideoBinding2.viewIdMap.put(R.id.progressPercentLabel, 64);
        PostVideoBinding2.viewIdMap.put(R.id.videoLabel, 65);
        PostVideoBinding2.viewIdMap.put(R.id.locationLabel, 66);
        PostVideoBinding2.viewIdMap.put(R.id.locationIcon, 67);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Only local field 0, the registered view model, is observed; other ids return false and
        // so never trigger a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((PostVideoViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Turns the view model's field id into one dirty bit and returns true so that a rebind is
     * scheduled; an unknown id returns false and changes nothing. Example: field id 35 sets 0x8,
     * which overlaps mask 0x8009, so categoryLabel is read again, and mask 0x8019, so isPosting is
     * read again; the handle label's text and visibility are then refreshed. Field id 0 sets 0x1,
     * which every read mask contains, so it refreshes everything except the inset and listener
     * setup under 0x8000.
     */
    private boolean onChangeViewModel(@Nullable final PostVideoViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 49) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 38) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 34) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 37) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public PostVideoBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 68, null, PostVideoBinding2.viewIdMap));
    }

    /**
     * Passes the found views to PostVideoBinding by position, in the exact order of its
     * constructor, with one observed local field. Many arguments share a type, so a reordered call
     * would still compile but would attach the wrong view to a field.
     */
    private PostVideoBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 1,
                (MaterialButton) bindings[58],
                (MaterialButton) bindings[57],
                (View) bindings[5],
                (View) bindings[35],
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[36],
                (ConstraintLayout) bindings[52],
                (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[46],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[61],
                (ConstraintLayout) bindings[59],
                (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[41],
                (EditText) bindings[2],
                (EditText) bindings[8],
                (ImageView) bindings[23],
                (ImageView) bindings[60],
                (ImageView) bindings[32],
                (ImageView) bindings[34],
                (ImageView) bindings[37],
                (ImageView) bindings[39],
                (ImageView) bindings[53],
                (ImageView) bindings[66],
                (ImageView) bindings[47],
                (ImageView) bindings[49],
                (ImageView) bindings[62],
                (ImageView) bindings[56],
                (ShapeableImageView) bindings[1],
                (ImageView) bindings[42],
                (ImageView) bindings[44],
                (View) bindings[40],
                (View) bindings[8],
                (LinearLayout) bindings[65],
                (View) bindings[50],
                (MaterialRadioButton) bindings[15],
                (MaterialRadioButton) bindings[12],
                (RecyclerView) bindings[4],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[64],
                (View) bindings[51],
                (ScrollView) bindings[25],
                (SwitchMaterial) bindings[21],
                (SwitchMaterial) bindings[19],
                (View) bindings[22],
                (TextView) bindings[33],
                (TextView) bindings[20],
                (TextView) bindings[18],
                (TextView) bindings[29],
                (TextView) bindings[28],
                (TextView) bindings[38],
                (TextView) bindings[54],
                (TextView) bindings[67],
                (TextView) bindings[48],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[55],
                (TextView) bindings[17],
                (TextView) bindings[9],
                (TextView) bindings[24],
                (TextView) bindings[43],
                (View) bindings[45],
                (View) bindings[16]);
        // Sets every bit so that the binding reads as pending until invalidateAll, below, narrows
        // the flags to the full-rebind bit 0x8000.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings relied on to find the bound views.
        this.avatarImage.setTag((Object) null);
        this.commentsSwitch.setTag((Object) null);
        this.countLabel.setTag((Object) null);
        this.duetSwitch.setTag((Object) null);
        this.footerLabel.setTag((Object) null);
        this.handleLabel.setTag((Object) null);
        this.helperLabel.setTag((Object) null);
        this.infoLabel.setTag((Object) null);
        this.mentionsList.setTag((Object) null);
        this.nameLabel.setTag((Object) null);
        this.privateRadio.setTag((Object) null);
        this.publicRadio.setTag((Object) null);
        this.rightSpacer.setTag((Object) null);
        this.separatorView.setTag((Object) null);
        this.statusLabel.setTag((Object) null);
        this.subtitleLabel.setTag((Object) null);
        this.tagsList.setTag((Object) null);
        this.titleInput.setTag((Object) null);
        this.titleLabel.setTag((Object) null);
        this.topDivider.setTag((Object) null);
        this.timeLabel.setTag((Object) null);

        // Tags the root with this binding so that it can be retrieved from the view. It then
        // schedules the first full rebind, which also attaches the inverse listeners.
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Works in three stages. First it reads the view-model values whose masks overlap the dirty
     * bits. Next it derives show flags from pairs of those values. Last it calls the binding
     * adapters only for views whose masks overlap. With a null view model, every value read is
     * false or null, and that is what the views receive.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass marks a bit for the next pass rather than being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the model once into a local so that a concurrent setViewModel cannot swap it
        // partway through the pass.
        final PostVideoViewModel viewModel = this.postVideoViewModel;
        boolean isPublishAllowed;
        boolean notDraft;
        boolean notPrivate;
        boolean isPrivate;
        String description;
        boolean isPosting;
        boolean isDraft;
        boolean notPublic;
        boolean notUploading;
        boolean isUploading;
        boolean isPublic;
        String videoPath;
        boolean notPosting;
        boolean hasDuet;
        String visibilityMessage;
        String categoryLabel;
        String helperText;
        String languageName;
        // Mask 0xffff covers the property bits and the full-rebind bit; when none of them is set,
        // every value keeps its default of false or null.
        if ((0xffffL & dirtyFlags) != 0L) {
            // Mask 0x8009 fetches categoryLabel on a new model, on a full rebind or on field id
            // 35.
            if ((dirtyFlags & 0x8009L) != 0L && viewModel != null) {
                categoryLabel = viewModel.categoryLabel;
            } else {
                categoryLabel = null;
            }
            // isPublic and notPublic come from one read, so the two radio buttons always get
            // opposite checked states.
            if ((dirtyFlags & 0x8201L) != 0L) {
                if (viewModel != null) {
                    isPublic = viewModel.isPublic;
                } else {
                    isPublic = false;
                }
                notPublic = !isPublic;
            } else {
                isPublic = false;
                notPublic = false;
            }
            if ((dirtyFlags & 0x8005L) != 0L && viewModel != null) {
                description = viewModel.videoInput.getDescription();
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x8401L) != 0L && viewModel != null) {
                visibilityMessage = viewModel.getVisibilityMessage();
            } else {
                visibilityMessage = null;
            }
            // isPosting is read when either categoryLabel or isPosting changes, because the handle
            // label needs both. When not posting, bit 0x200000 makes the second stage fetch
            // categoryLabel even if it was not read above.
            long postingFlags = dirtyFlags & 0x8019L;
            if (postingFlags != 0L) {
                if (viewModel != null) {
                    isPosting = viewModel.isPosting;
                } else {
                    isPosting = false;
                }
                notPosting = !isPosting;
                if (postingFlags != 0L) {
                    // the high bits select which derived values are computed below
                    if (notPosting) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                isPosting = false;
                notPosting = false;
            }
            if ((dirtyFlags & 0x8003L) != 0L && viewModel != null) {
                videoPath = viewModel.getVideoPath();
            } else {
                videoPath = null;
            }
            // Picks one of two string resources by the current isPublic value. A change to
            // isPublic alone does not refresh this text unless field id 38 is notified too, as
            // privateListener does.
            if ((dirtyFlags & 0x8081L) != 0L && viewModel != null) {
                helperText = viewModel.getString(viewModel.isPublic ? 2131952239 : 2131952248);
            } else {
                helperText = null;
            }
            // isDraft is read when the visibility message, isDraft or the commercial-content flag
            // changes (bits 0x400, 0x800 and 0x1000). A draft sets 0x2000000 so that the
            // commercial flag is read later; a non-draft sets 0x80000 so that the visibility
            // message is fetched for the footer.
            if ((dirtyFlags & 0x9c01L) != 0L) {
                if (viewModel != null) {
                    isDraft = viewModel.isDraft;
                } else {
                    isDraft = false;
                }
                if ((dirtyFlags & 0x9801L) != 0L) {
                    if (isDraft) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                long draftFlags = dirtyFlags & 0x8c01L;
                if (draftFlags != 0L) {
                    notDraft = !isDraft;
                    if (draftFlags != 0L) {
                        if (notDraft) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                } else {
                    notDraft = false;
                }
            } else {
                isDraft = false;
                notDraft = false;
            }
            // Follows the same pattern as isPosting: when not private, bit 0x800000 makes the
            // second stage fetch languageName for the info label.
            long privateFlags = dirtyFlags & 0x8061L;
            if (privateFlags != 0L) {
                if (viewModel != null) {
                    isPrivate = viewModel.isPrivate;
                } else {
                    isPrivate = false;
                }
                notPrivate = !isPrivate;
                if (privateFlags != 0L) {
                    if (notPrivate) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                isPrivate = false;
                notPrivate = false;
            }
            if ((dirtyFlags & 0x8021L) != 0L && viewModel != null) {
                languageName = viewModel.languageName;
            } else {
                languageName = null;
            }
            // isUploading controls the helper label: when not uploading, bit 0x20000 makes the
            // second stage fetch the helper text.
            long uploadingFlags = dirtyFlags & 0x8181L;
            if (uploadingFlags != 0L) {
                if (viewModel != null) {
                    isUploading = viewModel.isUploading;
                } else {
                    isUploading = false;
                }
                notUploading = !isUploading;
                if (uploadingFlags != 0L) {
                    if (notUploading) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                isUploading = false;
                notUploading = false;
            }
            // hasDuet and isPublishAllowed each have their own bit (0x2000 and 0x4000), so
            // toggling one switch refreshes only that switch's checked state.
            if ((dirtyFlags & 0xa001L) != 0L && viewModel != null) {
                hasDuet = viewModel.hasDuet;
            } else {
                hasDuet = false;
            }
            if ((dirtyFlags & 0xc001L) != 0L && viewModel != null) {
                isPublishAllowed = viewModel.isPublishAllowed;
            } else {
                isPublishAllowed = false;
            }
        } else {
            // With no relevant bit set, each value is reset to false or null; every setter mask
            // below lies inside 0xffff, so none of the setters run in this case.
            isPublishAllowed = false;
            isUploading = false;
            notUploading = false;
            hasDuet = false;
            isPublic = false;
            notPublic = false;
            isDraft = false;
            isPosting = false;
            description = null;
            isPrivate = false;
            notPrivate = false;
            videoPath = null;
            categoryLabel = null;
            helperText = null;
            visibilityMessage = null;
            notPosting = false;
            languageName = null;
            notDraft = false;
        }
        boolean hasCategoryLabel;
        // In the second stage, categoryLabel is fetched here when only isPosting changed, since
        // the first stage left it null. Example: field id 7 sets 0x10. Mask 0x8009 misses it, so
        // categoryLabel is null, while 0x8019 hits it, so isPosting is read. If isPosting is
        // false, 0x200000 is set, this block reads a non-null label, and the handle label is made
        // visible without its text being set again.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                categoryLabel = viewModel.categoryLabel;
            }
            if (categoryLabel != null) {
                hasCategoryLabel = true;
            } else {
                hasCategoryLabel = false;
            }
        } else {
            hasCategoryLabel = false;
        }
        boolean hasVisibilityMessage;
        // Fetched only for non-drafts; for a draft, notDraft is false, so the footer's show flag
        // stays false whatever the message is.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                visibilityMessage = viewModel.getVisibilityMessage();
            }
            hasVisibilityMessage = visibilityMessage != null;
        } else {
            hasVisibilityMessage = false;
        }
        boolean hasHelperText;
        // Uses the same isPublic-based choice of resource as the first stage; only a state that is
        // not uploading reaches this fetch.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                helperText = viewModel.getString(viewModel.isPublic ? 2131952239 : 2131952248);
            }
            if (helperText != null) {
                hasHelperText = true;
            } else {
                hasHelperText = false;
            }
        } else {
            hasHelperText = false;
        }
        boolean hasLanguageName;
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                languageName = viewModel.languageName;
            }
            if (languageName != null) {
                hasLanguageName = true;
            } else {
                hasLanguageName = false;
            }
        } else {
            hasLanguageName = false;
        }
        boolean notCommercialContent;
        // For drafts, the duet switch is shown only when the view model's commercial-content flag
        // is false; a null model counts as not commercial.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            notCommercialContent = !(viewModel != null ? viewModel.isCommercialContent : false);
        } else {
            notCommercialContent = false;
        }
        // Each show flag needs both the state and its fetched value: the helper label shows only
        // when not uploading and the helper text is non-null.
        long helperLabelFlags = dirtyFlags & 0x8181L;
        boolean showHelperLabel;
        if (helperLabelFlags != 0L) {
            showHelperLabel = !notUploading ? false : hasHelperText;
        } else {
            showHelperLabel = false;
        }
        // The footer label shows only for a non-draft with a non-null visibility message.
        long footerLabelFlags = dirtyFlags & 0x8c01L;
        boolean showFooterLabel;
        if (footerLabelFlags != 0L) {
            showFooterLabel = !notDraft ? false : hasVisibilityMessage;
        } else {
            showFooterLabel = false;
        }
        // The handle label shows only when not posting and categoryLabel is non-null; while
        // posting, the second-stage fetch is skipped entirely.
        long handleLabelFlags = dirtyFlags & 0x8019L;
        boolean showHandleLabel;
        if (handleLabelFlags != 0L) {
            showHandleLabel = !notPosting ? false : hasCategoryLabel;
        } else {
            showHandleLabel = false;
        }
        // The info label shows only when not private and languageName is non-null.
        long infoLabelFlags = dirtyFlags & 0x8061L;
        boolean showInfoLabel;
        if (infoLabelFlags != 0L) {
            showInfoLabel = !notPrivate ? false : hasLanguageName;
        } else {
            showInfoLabel = false;
        }
        // The duet switch and its subtitle show only for a draft that is not commercial content.
        long duetFlags = dirtyFlags & 0x9801L;
        boolean showDuetSwitch;
        if (duetFlags != 0L) {
            showDuetSwitch = !isDraft ? false : notCommercialContent;
        } else {
            showDuetSwitch = false;
        }
        // The top divider and the tags list follow isPosting directly, on its own change (0x10) or
        // on a new model.
        if ((dirtyFlags & 0x8011L) != 0L) {
            BindingAdapters.setVisible(this.topDivider, isPosting);
            BindingAdapters.setVisible(this.tagsList, isPosting);
        }
        // Runs only on a full rebind: passes the container to applyInsets and attaches the text
        // watcher and the checked-change listeners that drive the inverse listeners, so user edits
        // are written back from then on.
        if ((dirtyFlags & 0x8000L) != 0L) {
            ViewBindingAdapters.applyInsets(this.container, false, false, false, false, false, false, false, false,
                    false, false, true, false, true, false, false, false, false);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.descriptionListener);
            CompoundButtonBindingAdapter.setListeners(this.publicRadio, null, this.privateListener);
            CompoundButtonBindingAdapter.setListeners(this.commentsSwitch, null, this.commentsListener);
            CompoundButtonBindingAdapter.setListeners(this.duetSwitch, null, this.duetListener);
        }
        if ((dirtyFlags & 0x8005L) != 0L) {
            TextViewBindingAdapter.setText(this.titleInput, description);
        }
        // Runs only on field id 49, a new model or a full rebind, so other property changes do not
        // call the image loader again.
        if ((0x8003L & dirtyFlags) != 0L) {
            ImageBindingAdapters.loadImage(this.avatarImage, videoPath, false, 0);
        }
        if ((0x8041L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.separatorView, isPrivate);
            BindingAdapters.setVisible(this.mentionsList, isPrivate);
        }
        if ((dirtyFlags & 0x8201L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.publicRadio, isPublic);
            CompoundButtonBindingAdapter.setChecked(this.privateRadio, notPublic);
        }
        // Seven views follow isUploading, on its own change (0x100) or on a new model.
        if ((0x8101L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.publicRadio, isUploading);
            BindingAdapters.setVisible(this.privateRadio, isUploading);
            BindingAdapters.setVisible(this.countLabel, isUploading);
            BindingAdapters.setVisible(this.timeLabel, isUploading);
            BindingAdapters.setVisible(this.statusLabel, isUploading);
            BindingAdapters.setVisible(this.nameLabel, isUploading);
            BindingAdapters.setVisible(this.rightSpacer, isUploading);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.commentsSwitch, isPublishAllowed);
        }
        // The comments switch and the title label follow isDraft directly.
        if ((0x8801L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.commentsSwitch, isDraft);
            BindingAdapters.setVisible(this.titleLabel, isDraft);
        }
        if ((dirtyFlags & 0xa001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.duetSwitch, hasDuet);
        }
        // Reuses duetFlags from the second stage, so the duet switch's visibility is updated
        // whenever isDraft or the commercial flag changes.
        if (duetFlags != 0L) {
            BindingAdapters.setVisible(this.duetSwitch, showDuetSwitch);
            BindingAdapters.setVisible(this.subtitleLabel, showDuetSwitch);
        }
        // Each label's text and its visibility are refreshed under separate masks, so a change in
        // state alone updates visibility without setting the text again.
        if ((dirtyFlags & 0x8009L) != 0L) {
            TextViewBindingAdapter.setText(this.handleLabel, categoryLabel);
        }
        if (handleLabelFlags != 0L) {
            BindingAdapters.setVisible(this.handleLabel, showHandleLabel);
        }
        if ((dirtyFlags & 0x8021L) != 0L) {
            TextViewBindingAdapter.setText(this.infoLabel, languageName);
        }
        if (infoLabelFlags != 0L) {
            BindingAdapters.setVisible(this.infoLabel, showInfoLabel);
        }
        if ((dirtyFlags & 0x8401L) != 0L) {
            TextViewBindingAdapter.setText(this.footerLabel, visibilityMessage);
        }
        if (footerLabelFlags != 0L) {
            BindingAdapters.setVisible(this.footerLabel, showFooterLabel);
        }
        if ((dirtyFlags & 0x8081L) != 0L) {
            TextViewBindingAdapter.setText(this.helperLabel, helperText);
        }
        if (helperLabelFlags != 0L) {
            BindingAdapters.setVisible(this.helperLabel, showHelperLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only the full-rebind bit; since every read mask contains 0x8000, this still refreshes
     * every value and also attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            setViewModel((PostVideoViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Registers the new model as observed local field 0, stores it and sets bit 0x1 so that every
     * value is read again. It then notifies observers of property 52 and schedules a rebind.
     * Passing null leaves the views to receive false or null values on the next pass.
     */
    @Override
    public void setViewModel(@Nullable final PostVideoViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.postVideoViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }


    /**
     * Runs when the title input's text changes: copies the text into the view model's videoInput
     * and notifies field id 14, whose bit 0x4 sets the title input from the description again.
     * With no view model, the edit is dropped.
     */
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(titleInput);
            PostVideoViewModel viewModel = PostVideoBinding2.this.postVideoViewModel;
            if (viewModel != null) {
                viewModel.videoInput.setDescription(description);
                viewModel.notifyPropertyChanged(14);
            }
        }
    };

    /**
     * Runs when the public radio's checked state changes. It stores that state as isPublic, passes
     * the same value to videoInput.setPrivate and notifies field ids 34 and 38, so that both the
     * radio pair (0x200) and the isPublic-based helper text (0x80) are refreshed.
     */
    public InverseBindingListener privateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isPublic = publicRadio.isChecked();
            PostVideoViewModel viewModel = PostVideoBinding2.this.postVideoViewModel;
            if (viewModel != null) {
                viewModel.isPublic = isPublic;
                viewModel.videoInput.setPrivate(isPublic);
                viewModel.notifyPropertyChanged(34);
                viewModel.notifyPropertyChanged(38);
            }
        }
    };

    /**
     * Copies the comments switch into isPublishAllowed and videoInput. It then notifies field id
     * 10 for the switch's checked state (0x4000) and field id 37, which refreshes the visibility
     * message and the footer label (0x400).
     */
    public InverseBindingListener commentsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isAllowed = commentsSwitch.isChecked();
            PostVideoViewModel viewModel = PostVideoBinding2.this.postVideoViewModel;
            if (viewModel != null) {
                viewModel.isPublishAllowed = isAllowed;
                viewModel.videoInput.setCommentsAllowed(isAllowed);
                viewModel.notifyPropertyChanged(10);
                viewModel.notifyPropertyChanged(37);
            }
        }
    };

    /**
     * Follows the same pattern for the duet switch: hasDuet and videoInput are updated, field id
     * 16 refreshes the switch's checked state (0x2000), and field id 37 refreshes the visibility
     * message.
     */
    public InverseBindingListener duetListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isAllowed = duetSwitch.isChecked();
            PostVideoViewModel viewModel = PostVideoBinding2.this.postVideoViewModel;
            if (viewModel != null) {
                viewModel.hasDuet = isAllowed;
                viewModel.videoInput.setDuetAllowed(isAllowed);
                viewModel.notifyPropertyChanged(16);
                viewModel.notifyPropertyChanged(37);
            }
        }
    };
}
