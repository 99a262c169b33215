/*
 * Connects a video-edit view model to an editing screen. Each StateFlow on the model (start time,
 * the visibility of several layouts, save-enabled and mode) is observed in its own registration
 * slot, and a change in one sets one bit in dirtyFlags. executeBindings takes and clears those
 * bits under a lock, re-reads only the flows whose masks match, updates the matching views, then
 * runs the three included edit-action bindings. Replacing the view model or calling invalidateAll
 * marks everything dirty. The lifecycle owner, invalidation and pending checks are passed on to
 * the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;

import tiktok.video.app.ui.camera.VideoEditViewModel;
import tiktok.video.app.util.view.videosdk.ProcessProgressDialog;
import tiktok.video.app.util.view.videosdk.TCHorizontalScrollView;
import tiktok.video.app.util.view.videosdk.timeline.TimeLineView;

public class VideoEditBinding2 extends VideoEditBinding {

    /**
     * Describes three includes of layout_edit_action. The views in slots 4, 5 and 6 each contain
     * one include, whose bindings land in slots 8, 9 and 10 of the 35-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps 24 view ids to slots 11 through 34, covering views that have no binding expression but
     * must still be reached through the binding.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(35);
        INCLUDES.setIncludes(4, new String[] {"layout_edit_action"}, new int[] {8}, new int[] {2131558561});
        INCLUDES.setIncludes(5, new String[] {"layout_edit_action"}, new int[] {9}, new int[] {2131558561});
        INCLUDES.setIncludes(6, new String[] {"layout_edit_action"}, new int[] {10}, new int[] {2131558561});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363222, 11);
        VIEW_IDS.put(2131361991, 12);
        VIEW_IDS.put(2131363160, 13);
        VIEW_IDS.put(2131363069, 14);
        VIEW_IDS.put(2131363163, 15);
        VIEW_IDS.put(2131363076, 16);
        VIEW_IDS.put(2131363166, 17);
        VIEW_IDS.put(2131363168, 18);
        VIEW_IDS.put(2131362552, 19);
        VIEW_IDS.put(2131362007, 20);
        VIEW_IDS.put(2131361990, 21);
        VIEW_IDS.put(2131362021, 22);
        VIEW_IDS.put(2131363099, 23);
        VIEW_IDS.put(2131362855, 24);
        VIEW_IDS.put(2131363091, 25);
        VIEW_IDS.put(2131362854, 26);
        VIEW_IDS.put(2131363164, 27);
        VIEW_IDS.put(2131362820, 28);
        VIEW_IDS.put(2131362997, 29);
        VIEW_IDS.put(2131362451, 30);
        VIEW_IDS.put(2131362999, 31);
        VIEW_IDS.put(2131362453, 32);
        VIEW_IDS.put(2131362998, 33);
        VIEW_IDS.put(2131362452, 34);
    }

    /**
     * Bit 0x1 is the view model, 0x4 through 0x1000 are its individual flows and the included
     * bindings, and 0x2000 is a full rebind. It starts at -1 until the constructor's invalidateAll
     * sets it to 0x2000.
     */
    public long dirtyFlags = -1;
    public final LinearLayout containerLayout;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final MaterialCardView cardView;

    public VideoEditBinding2(androidx.databinding.DataBindingComponent component, View view) {
        // The array has 35 slots: root and layouts in 0–7, included bindings in 8–10, the VIEW_IDS
        // views in 11–34.
        this(component, view, mapBindings(component, view, 35, INCLUDES, VIEW_IDS));
    }

    private VideoEditBinding2(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] bindings) {
        super(
                component,
                view,
                13,
                (ImageButton) bindings[21],
                (MaterialButton) bindings[12],
                (ImageButton) bindings[20],
                (ImageButton) bindings[22],
                (ConstraintLayout) bindings[2],
                (TCHorizontalScrollView) bindings[30],
                (TCHorizontalScrollView) bindings[34],
                (TCHorizontalScrollView) bindings[32],
                (ImageView) bindings[19],
                (ToggleButtonsBinding) bindings[8],
                (ToggleButtonsBinding) bindings[10],
                (ToggleButtonsBinding) bindings[9],
                (ProcessProgressDialog) bindings[7],
                (RangeSlider) bindings[28],
                (Slider) bindings[26],
                (Slider) bindings[24],
                (TimeLineView) bindings[29],
                (TimeLineView) bindings[33],
                (TimeLineView) bindings[31],
                (MaterialTextView) bindings[14],
                (MaterialTextView) bindings[16],
                (MaterialTextView) bindings[25],
                (MaterialTextView) bindings[23],
                (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[15],
                (MaterialTextView) bindings[27],
                (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[18],
                (FrameLayout) bindings[11]
        );

        // setup
        toolbarLayout.setTag(null);
        // Each included binding is marked as contained by this one, so its rebind requests go
        // through this binding. The null checks skip an include that is absent from the inflated
        // layout.
        ViewDataBinding bindingA = videoTrackHolder;
        if (bindingA != null) {
            setContainedBinding(bindingA);
        }
        ViewDataBinding bindingB = audioTrackHolder;
        if (bindingB != null) {
            setContainedBinding(bindingB);
        }
        ViewDataBinding bindingC = effectTrackHolder;
        if (bindingC != null) {
            setContainedBinding(bindingC);
        }

        // These five views are held only by this subclass. Their tags are cleared after lookup,
        // like the other bound views.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.topLayout = (ConstraintLayout) bindings[4];
        this.topLayout.setTag(null);
        this.middleLayout = (ConstraintLayout) bindings[5];
        this.middleLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.progressDialog.setTag(null);
        this.startTimeText.setTag(null);
        view.setTag(2131362219, this);
        // Schedules the first bind with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // index is the slot given to updateRegistration or updateStateFlowRegistration, and each
        // handler turns a change in that slot into its own dirty bit. Any slot outside 0–12 is
        // ignored.
        switch (index) {
            case 0:
                return onChangeViewModel((VideoEditViewModel) obj, fieldId);
            case 1:
                return onChangeIncludeActionDone((ToggleButtonsBinding) obj, fieldId);
            case 2:
                return onChangeViewModelStartTime((StateFlow<String>) obj, fieldId);
            case 3:
                return onChangeIncludeActionComplete((ToggleButtonsBinding) obj, fieldId);
            case 4:
                return onChangeViewModelTopVisible((StateFlow<Boolean>) obj, fieldId);
            case 5:
                return onChangeViewModelSaveEnabled((StateFlow<Boolean>) obj, fieldId);
            case 6:
                return onChangeViewModelMiddleVisible((StateFlow<Boolean>) obj, fieldId);
            case 7:
                return onChangeViewModelBottomVisible((StateFlow<Boolean>) obj, fieldId);
            case 8:
                return onChangeViewModelMode((StateFlow<Integer>) obj, fieldId);
            case 9:
                return onChangeIncludeActionSave((ToggleButtonsBinding) obj, fieldId);
            case 10:
                return onChangeViewModelContentVisible((StateFlow<Boolean>) obj, fieldId);
            case 11:
                return onChangeViewModelProgressVisible((StateFlow<Boolean>) obj, fieldId);
            case 12:
                return onChangeViewModelContainerVisible((StateFlow<Boolean>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyBitsSnapshot;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a flow that emits during this
            // pass sets a new bit and causes another pass.
            dirtyBitsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        VideoEditViewModel vmObj = viewModel;

        String tempoppp = null;
        boolean containerVisible = false;

        boolean topVisible = false;
        boolean bottomVisible = false;

        StateFlow<String> startTimeFlow = null;

        // Mask 0x2005 is view model (0x1), start time (0x4) and full rebind (0x2000). For example,
        // when startTime emits, slot 2 sets 0x4, and 0x4 & 0x2005 is non-zero, so the text is
        // re-read here and written further down.
        if ((dirtyBitsSnapshot & 0x2005L) != 0) {
            startTimeFlow = vmObj != null ? vmObj.startTime : null;
            // Moves slot 2's subscription to the current flow, replacing any earlier one; a null
            // flow, when no view model is set, leaves the slot without a flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, startTimeFlow);
            tempoppp = startTimeFlow != null ? startTimeFlow.getValue() : null;
        }
        if ((dirtyBitsSnapshot & 0x2011L) != 0) {

            StateFlow<Boolean> topFlow = vmObj != null ? vmObj.topVisible : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, topFlow);

            // safeUnbox turns a null value or a missing flow into false, so every layout is hidden
            // while no view model is bound.
            topVisible = ViewDataBinding.safeUnbox(topFlow != null ? topFlow.getValue() : null);
        }

        StateFlow<Boolean> saveFlow = null;
        if ((dirtyBitsSnapshot & 0x2021L) != 0) {
            saveFlow = vmObj != null ? vmObj.saveEnabled : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, saveFlow);

            if (saveFlow != null) {
                // The value itself is not used here; the flow object is what the track holders
                // receive below.
                saveFlow.getValue();
            }
        }

        boolean middleVisible = false;
        if ((dirtyBitsSnapshot & 0x2041L) != 0) {
            StateFlow<Boolean> midFlow = vmObj != null ? vmObj.middleVisible : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, midFlow);

            middleVisible = ViewDataBinding.safeUnbox(midFlow != null ? midFlow.getValue() : null);
        }

        if ((dirtyBitsSnapshot & 0x2081L) != 0) {
            StateFlow<Boolean> bottomFlow = vmObj != null ? vmObj.bottomVisible : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, bottomFlow);

            bottomVisible = ViewDataBinding.safeUnbox(bottomFlow != null ? bottomFlow.getValue() : null);
        }

        StateFlow<Integer> modeFlow = null;
        if ((dirtyBitsSnapshot & 0x2101L) != 0) {
            // Only the registration and the flow reference matter here; the flow is handed to the
            // video track holder further down.
            modeFlow = vmObj != null ? vmObj.mode : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 8, modeFlow);

            if (modeFlow != null) {
                modeFlow.getValue();
            }
        }

        boolean contentVisible = false;
        if ((dirtyBitsSnapshot & 0x2401L) != 0) {
            StateFlow<Boolean> contentFlow = vmObj != null ? vmObj.contentVisible : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, contentFlow);

            contentVisible =
                    ViewDataBinding.safeUnbox(contentFlow != null ? contentFlow.getValue() : null);
        }

        boolean progressVisible = false;
        if ((dirtyBitsSnapshot & 0x2801L) != 0) {

            StateFlow<Boolean> progFlow = vmObj != null ? vmObj.progressVisible : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 11, progFlow);

            progressVisible = ViewDataBinding.safeUnbox(progFlow != null ? progFlow.getValue() : null);
        }

        // Mask 0x3001 is the only one built with 0x1000, so containerVisible emissions reach only
        // the container layout.
        if ((dirtyBitsSnapshot & 0x3001L) != 0) {

            StateFlow<Boolean> containerFlow = vmObj != null ? vmObj.containerVisible : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 12, containerFlow);

            containerVisible =
                    ViewDataBinding.safeUnbox(containerFlow != null ? containerFlow.getValue() : null);
        }

        if ((dirtyBitsSnapshot & 0x2401L) != 0) {
            // toolbarLayout follows contentVisible, which is set only when bit 0x400, the model or
            // a full rebind is dirty.
            ViewBindingAdapters.bindVisible(toolbarLayout, contentVisible);
        }

        if ((dirtyBitsSnapshot & 0x2021L) != 0) {

            // The same save-enabled flow, or null when no view model is set, is given to all three
            // included bindings.
            videoTrackHolder.setEnabled(saveFlow);
            audioTrackHolder.setEnabled(saveFlow);
            effectTrackHolder.setEnabled(saveFlow);
        }

        if ((dirtyBitsSnapshot & 0x2101L) != 0) {

            // Only the video track holder receives the mode flow.
            videoTrackHolder.setMode(modeFlow);
        }

        // 0x2000 is only set by a full rebind
        if ((dirtyBitsSnapshot & 0x2000L) != 0) {

            // Every argument is a constant, so this runs only on a full rebind. Two of the flags
            // are true and the rest false, passed by position to the Insetter adapter.
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(cardView, false, false, false, false, false, false,
                    false, false, false, false, true, false, true, false,
                    false, false, false);
        }

        if ((dirtyBitsSnapshot & 0x3001L) != 0) {

            // Each visibility update below is guarded by the same mask that read its flow, so a
            // view is touched only when its own value could have changed.
            ViewBindingAdapters.bindVisible(containerLayout, containerVisible);
        }

        if ((dirtyBitsSnapshot & 0x2011L) != 0) {

            ViewBindingAdapters.bindVisible(topLayout, topVisible);
        }

        if ((dirtyBitsSnapshot & 0x2041L) != 0) {

            ViewBindingAdapters.bindVisible(middleLayout, middleVisible);
        }

        if ((dirtyBitsSnapshot & 0x2081L) != 0) {

            ViewBindingAdapters.bindVisible(bottomLayout, bottomVisible);
        }
        if ((dirtyBitsSnapshot & 0x2801L) != 0) {

            ViewBindingAdapters.bindVisible(progressDialog, progressVisible);
        }
        if ((dirtyBitsSnapshot & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(startTimeText, tempoppp);
        }

        // The included bindings run after this binding's updates, so any state set on them above
        // is in place before they bind.
        executeBindingsOn(videoTrackHolder);
        executeBindingsOn(effectTrackHolder);
        executeBindingsOn(audioTrackHolder);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, the full-rebind bit, which every mask in executeBindings includes,
            // so the next pass runs every block and re-registers every flow.
            dirtyFlags = 8192;
        }
        // The included layouts are invalidated too; otherwise they would keep their old views
        // after a full rebind.
        videoTrackHolder.invalidateAll();
        effectTrackHolder.invalidateAll();
        audioTrackHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its three included bindings has dirty
        // bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (videoTrackHolder.hasPendingBindings()) {
            return true;
        }
        if (effectTrackHolder.hasPendingBindings()) {
            return true;
        }
        if (audioTrackHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the view model registered by setViewModel. fieldId 0 means the whole object
     * changed, which sets 0x1 and so matches every mask in executeBindings.
     */
    private boolean onChangeViewModel(
            VideoEditViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 for the included binding in slot 1. No mask in executeBindings tests this bit, so
     * it only causes a rebind pass, during which executeBindingsOn runs the included bindings.
     */
    private boolean onChangeIncludeActionDone(
            ToggleButtonsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the startTime flow; its bit 0x4 is tested by mask 0x2005.
     */
    private boolean onChangeViewModelStartTime(
            StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8 for the included binding in slot 3. Like 0x2 and 0x200, this bit is not part of any
     * mask in executeBindings.
     */
    private boolean onChangeIncludeActionComplete(
            ToggleButtonsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is topVisible; its bit 0x10 is tested by mask 0x2011.
     */
    private boolean onChangeViewModelTopVisible(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is saveEnabled; its bit 0x20 is tested by mask 0x2021, which re-hands the flow to the
     * track holders.
     */
    private boolean onChangeViewModelSaveEnabled(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is middleVisible; its bit 0x40 is tested by mask 0x2041.
     */
    private boolean onChangeViewModelMiddleVisible(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is bottomVisible; its bit 0x80 is tested by mask 0x2081.
     */
    private boolean onChangeViewModelBottomVisible(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is the mode flow; its bit 0x100 is tested by mask 0x2101.
     */
    private boolean onChangeViewModelMode(
            StateFlow<Integer> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x200 for the included binding in slot 9.
     */
    private boolean onChangeIncludeActionSave(
            ToggleButtonsBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is contentVisible; its bit 0x400 drives the toolbar layout through mask 0x2401.
     */
    private boolean onChangeViewModelContentVisible(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is progressVisible; its bit 0x800 drives the progress dialog through mask 0x2801.
     */
    private boolean onChangeViewModelProgressVisible(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is containerVisible; its bit 0x1000 drives the container layout through mask 0x3001.
     */
    private boolean onChangeViewModelContainerVisible(
            StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // StateFlow registrations collect only while a lifecycle owner is set, so the owner is
        // passed on to each included binding as well as this one.
        super.setLifecycleOwner(owner);
        videoTrackHolder.setLifecycleOwner(owner);
        effectTrackHolder.setLifecycleOwner(owner);
        audioTrackHolder.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 52, the view model, is accepted; for any other id it returns false.
        if (variableId == 52) {
            setViewModel((VideoEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VideoEditViewModel model) {
        // Moves the slot-0 listener from the old view model to the new one before the field
        // changes. Setting bit 0x1 afterwards dirties every mask, so every flow is re-registered
        // against the new model on the next pass.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
}
