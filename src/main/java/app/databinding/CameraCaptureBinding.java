/*
 * Binds the camera capture screen's views to a CameraCaptureViewModel. setViewModel and
 * onFieldChange only record which inputs changed, as bits in mDirtyFlags. executeBindings later
 * takes and clears those bits under the instance lock, reads just the affected StateFlow values,
 * and pushes visibility, text, colors, drawables and progress into the views. Each observed flow
 * is registered under a fixed local slot (1 to 11, with 0 for the view model itself), and
 * onFieldChange maps that slot back to its bit. Bits above 13 are set inside executeBindings to
 * record which branch a condition took, so the right-hand flow of an "a and b" rule is read and
 * subscribed only when a is true.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.tencent.ugc.TXUGCPartsManager;
import com.tencent.ugc.TXUGCRecord;

import java.util.Collection;

import viewadapters.ViewBindingAdapters;
import tiktok.video.app.R;
import tiktok.video.app.ui.camera.CameraCaptureViewModel;
import tiktok.video.app.util.view.videosdk.RecordButton;
import tiktok.video.app.util.view.videosdk.segmentProgress.SegmentedProgressBar;

public class CameraCaptureBinding extends VideoRecordBinding {

    /**
     * Maps the ids of layout views that carry no binding expression to their slots 21 to 32 in the
     * bindings array, so mapBindings can place them where the constructor passes them to the
     * superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_dialog, 21);
        sViewsWithIds.put(R.id.top_guide_line, 22);
        sViewsWithIds.put(R.id.bottom_guide_line, 23);
        sViewsWithIds.put(R.id.design_bottom_sheet, 24);
        sViewsWithIds.put(R.id.left_guide_line, 25);
        sViewsWithIds.put(R.id.right_guide_line, 26);
        sViewsWithIds.put(R.id.barrier, 27);
        sViewsWithIds.put(R.id.icon_count_down_three, 28);
        sViewsWithIds.put(R.id.icon_count_down_two, 29);
        sViewsWithIds.put(R.id.icon_count_down_three2, 30);
        sViewsWithIds.put(R.id.icon_count_down_zero, 31);
        sViewsWithIds.put(R.id.icon_count_down_one, 32);
    }
    /**
     * Taken from slot 0 of the bindings array; it is the only view this class declares itself
     * rather than receiving from the superclass constructor.
     */
    public final com.google.android.material.card.MaterialCardView recordCardView;
    /**
     * Pending-change bits, read and written only inside synchronized(this). It starts with every
     * bit set, but the constructor's invalidateAll replaces that with 0x2000. Bit 0x1 is the view
     * model, 0x2 through 0x800 are its flows in onFieldChange order, 0x1000 is a view-model change
     * with field id 47, and 0x2000 is a full refresh.
     */
    public long mDirtyFlags = -1L;

    public CameraCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 is the bindings array size: slots 0 to 20 hold the views with bindings, and slots 21
        // to 32 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    private CameraCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable slots, matching ids 0 to 11 used by
        // updateRegistration and updateStateFlowRegistration below.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (tiktok.video.app.util.view.videosdk.BeautyPanel) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[16]
            , (tiktok.video.app.util.view.videosdk.RecordButton) bindings[15]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (tiktok.video.app.util.view.videosdk.segmentProgress.SegmentedProgressBar) bindings[1]
            , (tiktok.video.app.util.view.videosdk.ProcessProgressDialog) bindings[20]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioGroup) bindings[18]
            , (tiktok.video.app.util.view.videosdk.SoundEffectsPanel) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[2]
            );
        // Each bound view has its tag cleared once it has been mapped into the bindings array.
        this.beautyPanel.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.deleteClipButton.setTag(null);
        this.nextButton.setTag(null);
        this.recordButton.setTag(null);
        this.filterButton.setTag(null);
        this.voiceEffectsButton.setTag(null);
        this.speedButton.setTag(null);
        this.timerButton.setTag(null);
        this.flipButton.setTag(null);
        this.flashButton.setTag(null);
        this.recordCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.recordCardView.setTag(null);
        this.progressBar.setTag(null);
        this.processDialog.setTag(null);
        this.radioGroup.setTag(null);
        this.soundEffectsPanel.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.uploadLayout.setTag(null);
        this.dividerView.setTag(null);
        // Attaches this binding to the root view as a keyed tag.
        root.setTag(2131362219, this);
        // Forces a complete first pass: bit 0x2000 belongs to every mask over the low 14 bits in
        // executeBindings, so every view update runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops other pending bits; nothing is lost
                // because 0x2000 alone already selects every update step.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which resets mDirtyFlags to 0 when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // clears the view model.
            setViewModel((tiktok.video.app.ui.camera.CameraCaptureViewModel) variable);
            return true;
        }
        // Any other variable id is left alone and reported as not handled.
        return false;
    }

    @Override
    public void setViewModel(tiktok.video.app.ui.camera.CameraCaptureViewModel ViewModel) {
        // Registers the new model as local observable 0 so its property changes arrive in
        // onFieldChange with localFieldId 0; a null model only drops the old registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every input mask, so the next pass rereads each flow of the new model
            // and moves each flow subscription to it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 52 changed, then schedules the rebind that
        // runs executeBindings.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; slot n sets bit 1 << n (slot 1 gives
        // 0x2, slot 11 gives 0x800). The view-model slot alone also knows field 47. A true result
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tiktok.video.app.ui.camera.CameraCaptureViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarDuration((kotlinx.coroutines.flow.StateFlow<Long>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLive((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDuration((kotlinx.coroutines.flow.StateFlow<Long>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRecording((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsPaused((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelVideoTitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLightLible((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEffectPanelVisibility((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsSpeedEnable((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelNextEnable((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModel(tiktok.video.app.ui.camera.CameraCaptureViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole model and marks it dirty exactly as
        // setViewModel does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each flow handler below has this shape: only field id 0 counts as a value change and sets
     * that flow's single bit under the lock; any other id leaves the flags alone and returns
     * false.
     */
    private boolean onChangeViewModelProgressBarDuration(kotlinx.coroutines.flow.StateFlow<Long> ViewModelProgressBarDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelIsLive(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelIsLive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelTime(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelDuration(kotlinx.coroutines.flow.StateFlow<Long> ViewModelDuration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelIsRecording(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelIsRecording, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPaused(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelIsPaused, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelVideoTitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelVideoTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelLightLible(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelLightLible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelEffectPanelVisibility(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelEffectPanelVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewModelIsSpeedEnable(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelIsSpeedEnable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelNextEnable(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelNextEnable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local; every null check below uses it, so a null model yields defaults
        // (null, false, 0) for all values.
        CameraCaptureViewModel viewModel = this.viewModel;
        boolean timeIsNull;
        Long durationValue;
        boolean durationAtLeast5000;
        int titleTextColor;
        boolean isRecording;
        boolean notRecording;
        boolean idleControlsVisible;
        boolean notPaused;
        Boolean isPausedValue;
        boolean videoTitleIsNull;
        boolean nextEnable;
        boolean durationIsZero;
        String timeValue;
        kotlinx.coroutines.flow.StateFlow<Long> durationFlow;
        long duration;
        String videoTitleValue;
        long totalDuration;
        kotlinx.coroutines.flow.StateFlow<Boolean> isPausedFlow;
        boolean isPaused;
        // Dirty bits 0..11 mark the view model and its flows; higher bits mark derived expressions.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // 0x2003 is model, progressBarDuration and full refresh; safeUnbox turns a missing
            // flow or null value into 0L.
            if ((dirtyFlags & 0x2003L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<Long> progressBarDurationFlow;
                if (viewModel != null) {
                    progressBarDurationFlow = viewModel.progressBarDuration;
                } else {
                    progressBarDurationFlow = null;
                }
                // Slot 1 keeps one subscription; registering a different flow replaces the old
                // one, so switching models moves the listener.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, progressBarDurationFlow);
                totalDuration = ViewDataBinding.safeUnbox(progressBarDurationFlow != null ? progressBarDurationFlow.getValue() : null);
            } else {
                totalDuration = 0L;
            }
            // 0x2009 is model, time and full refresh, the only inputs of titleText's text.
            long timeFlags = dirtyFlags & 0x2009L;
            if (timeFlags != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<String> timeFlow;
                if (viewModel != null) {
                    timeFlow = viewModel.time;
                } else {
                    timeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, timeFlow);
                if (timeFlow != null) {
                    timeValue = timeFlow.getValue();
                } else {
                    timeValue = null;
                }
                timeIsNull = timeValue == null;
                if (timeFlags != 0L) {
                    dirtyFlags |= timeIsNull ? 524288L : 262144L;
                }
            } else {
                timeValue = null;
                timeIsNull = false;
            }
            // 0x2451 covers model, duration, isPaused, isSpeedEnable and invalidate-all. All of
            // these feed nextButton visibility, so duration is reread if any of them changed.
            long durationFlags = dirtyFlags & 0x2451L;
            if (durationFlags != 0L) {
                if (viewModel != null) {
                    durationFlow = viewModel.duration;
                } else {
                    durationFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, durationFlow);
                if (durationFlow != null) {
                    durationValue = durationFlow.getValue();
                } else {
                    durationValue = null;
                }
                duration = ViewDataBinding.safeUnbox(durationValue);
                // The true bit 549755813888 (2^39) marks duration >= 5000 and later makes the
                // second block reread isPaused, because the nextButton rule needs the pause state
                // only once the duration test has passed.
                durationAtLeast5000 = duration >= 5000L;
                if (durationFlags != 0L) {
                    dirtyFlags |= durationAtLeast5000 ? 549755813888L : 274877906944L;
                }
                // 0x2011 narrows to model, duration and full refresh: titleText's color and
                // confirmButton's enabled state depend on duration alone.
                long durationTextFlags = dirtyFlags & 0x2011L;
                if (durationTextFlags != 0L) {
                    // Example: duration 5000 makes durationAtLeast5000 true but durationOver5000
                    // false, so titleText keeps the second color until duration reaches 5001.
                    // Duration 0 sets durationIsZero.
                    boolean durationOver5000 = duration > 5000L;
                    durationIsZero = duration == 0L;
                    if (durationTextFlags != 0L) {
                        dirtyFlags |= durationOver5000 ? 8589934592L : 4294967296L;
                    }
                    // getColorFromResource resolves the chosen color id against titleText's
                    // context.
                    titleTextColor = getColorFromResource(titleText, durationOver5000 ? 2131099714 : 2131100348);
                } else {
                    titleTextColor = 0;
                    durationIsZero = false;
                }
            } else {
                duration = 0L;
                durationFlow = null;
                durationValue = null;
                durationAtLeast5000 = false;
                titleTextColor = 0;
                durationIsZero = false;
            }
            // 0x3675 joins every input of the rules that start with "not recording": model,
            // isLive, duration, isRecording, isPaused, effectPanelVisibility, isSpeedEnable, field
            // 47 and full refresh.
            if ((dirtyFlags & 0x3675L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> isRecordingFlow;
                if (viewModel != null) {
                    isRecordingFlow = viewModel.isRecording;
                } else {
                    isRecordingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, isRecordingFlow);
                isRecording = ViewDataBinding.safeUnbox(isRecordingFlow != null ? isRecordingFlow.getValue() : null);
                // safeUnbox maps a missing flow or null value to false, so that case counts as not
                // recording.
                notRecording = !isRecording;
                // Each pair below records notRecording for one rule under that rule's input mask;
                // the larger value is the true bit that later lets the rule read its right-hand
                // flow. Example: with 0x2025 dirty and notRecording true, bit 2^37 is set and
                // isLive is read for processDialog; while recording only 2^36 is set and isLive is
                // never read.
                if ((dirtyFlags & 0x2261L) != 0L) {
                    dirtyFlags |= notRecording ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x2421L) != 0L) {
                    dirtyFlags |= notRecording ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x2471L) != 0L) {
                    dirtyFlags |= notRecording ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x2021L) != 0L) {
                    dirtyFlags |= notRecording ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x2025L) != 0L) {
                    dirtyFlags |= notRecording ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0x3461L) != 0L) {
                    dirtyFlags |= notRecording ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x2461L) != 0L) {
                    dirtyFlags |= notRecording ? 0x200000000000L : 0x100000000000L;
                }
                if ((dirtyFlags & 0x2021L) != 0L) {
                    // The idle controls are simply visible whenever nothing is recording.
                    idleControlsVisible = ViewDataBinding.safeUnbox(notRecording);
                } else {
                    idleControlsVisible = false;
                }
            } else {
                isRecording = false;
                notRecording = false;
                idleControlsVisible = false;
            }
            // 0x2441 is model, isPaused, isSpeedEnable and full refresh. The not-paused bit
            // 0x80000000 (2^31) later lets speedDisabled be read for the recordButton rule.
            long pausedFlags = dirtyFlags & 0x2441L;
            if (pausedFlags != 0L) {
                if (viewModel != null) {
                    isPausedFlow = viewModel.isPaused;
                } else {
                    isPausedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isPausedFlow);
                if (isPausedFlow != null) {
                    isPausedValue = isPausedFlow.getValue();
                } else {
                    isPausedValue = null;
                }
                isPaused = ViewDataBinding.safeUnbox(isPausedValue);
                notPaused = !isPaused;
                if (pausedFlags != 0L) {
                    dirtyFlags |= notPaused ? 0x80000000L : 0x40000000L;
                }
            } else {
                isPausedFlow = null;
                isPausedValue = null;
                isPaused = false;
                notPaused = false;
            }
            // 0x2081 is model, videoTitle and full refresh. Bit 2^54 (0x40000000000000), set when
            // the title is not null, lets the empty-length check below run.
            long videoTitleFlags = dirtyFlags & 0x2081L;
            if (videoTitleFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow<String> videoTitleFlow;
                if (viewModel != null) {
                    videoTitleFlow = viewModel.videoTitle;
                } else {
                    videoTitleFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, videoTitleFlow);
                if (videoTitleFlow != null) {
                    videoTitleValue = videoTitleFlow.getValue();
                } else {
                    videoTitleValue = null;
                }
                videoTitleIsNull = videoTitleValue == null;
                if (videoTitleFlags != 0L) {
                    dirtyFlags |= videoTitleIsNull ? 0x80000000000L : 0x40000000000L;
                    dirtyFlags |= videoTitleIsNull ? 36028797018963968L : 18014398509481984L;
                }
            } else {
                videoTitleValue = null;
                videoTitleIsNull = false;
            }
            // 0x2901 is model, lightLible, nextEnable and full refresh, the inputs of
            // flashButton's drawable. When nextEnable is false, bit 0x400000000000 (2^46) is set
            // so the second block loads the light-dependent drawable.
            long nextEnableFlags = dirtyFlags & 0x2901L;
            if (nextEnableFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> nextEnableFlow;
                if (viewModel != null) {
                    nextEnableFlow = viewModel.nextEnable;
                } else {
                    nextEnableFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, nextEnableFlow);
                nextEnable = ViewDataBinding.safeUnbox(nextEnableFlow != null ? nextEnableFlow.getValue() : null);
                if (nextEnableFlags != 0L) {
                    dirtyFlags |= nextEnable ? 140737488355328L : 70368744177664L;
                }
            } else {
                nextEnable = false;
            }
        } else {
            // Reached only when no input bit is pending. Every high bit is set during this same
            // pass from an input bit, so no view is touched.
            timeValue = null;
            durationFlow = null;
            durationValue = null;
            isPausedFlow = null;
            isPausedValue = null;
            videoTitleValue = null;
            durationIsZero = false;
            nextEnable = false;
            totalDuration = 0L;
            titleTextColor = 0;
            isRecording = false;
            notRecording = false;
            idleControlsVisible = false;
            timeIsNull = false;
            duration = 0L;
            durationAtLeast5000 = false;
            isPaused = false;
            notPaused = false;
            videoTitleIsNull = false;
        }
        boolean hasParts;
        boolean durationZero;
        Boolean speedEnableValue;
        boolean isSpeedEnable;
        boolean isLive;
        kotlinx.coroutines.flow.StateFlow<Boolean> speedEnableFlow;
        Drawable flashButtonDrawable;
        // The mask gathers the true bits recorded above (2^15, 2^17, 2^25, 2^37, 2^39, 2^41, 2^45,
        // 2^46); each step inside reads one flow only when its guarding condition held.
        if ((dirtyFlags & 0x62a002028000L) != 0L) {
            // Runs only when not recording under 0x2025, the left side of the processDialog rule.
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> isLiveFlow;
                if (viewModel != null) {
                    isLiveFlow = viewModel.isLive;
                } else {
                    isLiveFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isLiveFlow);
                isLive = ViewDataBinding.safeUnbox(isLiveFlow != null ? isLiveFlow.getValue() : null);
            } else {
                isLive = false;
            }
            // Follows record, then its parts manager, then its list of recorded part paths. A null
            // model, record or manager, a null list, or an empty list all give hasParts false.
            if ((dirtyFlags & 0x20000000000L) != 0L && viewModel != null) {
                TXUGCRecord record = viewModel.record;
                TXUGCPartsManager partsManager;
                Collection partsPathList;
                if (record != null && (partsManager = record.getPartsManager()) != null) {
                    partsPathList = partsManager.getPartsPathList();
                } else {
                    partsPathList = null;
                }
                hasParts = partsPathList != null && !partsPathList.isEmpty();
            } else {
                hasParts = false;
            }
            // Runs only when not recording under 0x2471. If the flow is null, it falls back to the
            // value captured in the first block.
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (viewModel != null) {
                    durationFlow = viewModel.duration;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, durationFlow);
                duration = ViewDataBinding.safeUnbox(durationFlow != null ? durationFlow.getValue() : durationValue);
                durationZero = duration == 0L;
            } else {
                durationZero = false;
            }
            // Rereads isPaused when the first block skipped it. Example: an effectPanelVisibility
            // change alone (0x200) is outside 0x2441 but inside 0x2261, so only this step supplies
            // notPaused to idleAndNotPaused.
            if ((dirtyFlags & 0x8000008000L) != 0L) {
                if (viewModel != null) {
                    isPausedFlow = viewModel.isPaused;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isPausedFlow);
                if (isPausedFlow != null) {
                    isPausedValue = isPausedFlow.getValue();
                }
                isPaused = ViewDataBinding.safeUnbox(isPausedValue);
                notPaused = !isPaused;
                if ((dirtyFlags & 0x2441L) != 0L) {
                    dirtyFlags |= notPaused ? 0x80000000L : 0x40000000L;
                }
            }
            // Reached only when nextEnable is false; lightOn picks one of two drawables for
            // flashButton from its own context.
            long lightFlags = dirtyFlags & 0x400000000000L;
            if (lightFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> lightFlow;
                if (viewModel != null) {
                    lightFlow = viewModel.lightLible;
                } else {
                    lightFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, lightFlow);
                boolean lightOn = ViewDataBinding.safeUnbox(lightFlow != null ? lightFlow.getValue() : null);
                if (lightFlags != 0L) {
                    dirtyFlags |= lightOn ? 8388608L : 4194304L;
                }
                Context context;
                int drawableId;
                if (lightOn) {
                    context = flashButton.getContext();
                    drawableId = 2131231304;
                } else {
                    context = flashButton.getContext();
                    drawableId = 2131231303;
                }
                flashButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            } else {
                flashButtonDrawable = null;
            }
            // isSpeedEnable is needed when not recording, either for soundEffectsPanel (2^17,
            // under 0x2421) or for dividerView (2^45, under 0x2461).
            if ((dirtyFlags & 0x200000020000L) != 0L) {
                if (viewModel != null) {
                    speedEnableFlow = viewModel.isSpeedEnable;
                } else {
                    speedEnableFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, speedEnableFlow);
                if (speedEnableFlow != null) {
                    speedEnableValue = speedEnableFlow.getValue();
                } else {
                    speedEnableValue = null;
                }
                isSpeedEnable = ViewDataBinding.safeUnbox(speedEnableValue);
                // Bit 2^56 (0x100000000000000) is set when speed is off and later makes the
                // dividerView rule fall back to isPaused.
                if ((dirtyFlags & 0x200000000000L) != 0L) {
                    dirtyFlags |= isSpeedEnable ? 0x200000000000000L : 0x100000000000000L;
                }
            } else {
                speedEnableFlow = null;
                speedEnableValue = null;
                isSpeedEnable = false;
            }
        } else {
            flashButtonDrawable = null;
            durationZero = false;
            isLive = false;
            hasParts = false;
            speedEnableFlow = null;
            speedEnableValue = null;
            isSpeedEnable = false;
        }
        String timeText;
        if ((dirtyFlags & 0x2009L) != 0L) {
            // A null time shows as "00:00"; otherwise the flow's text is shown as is.
            timeText = timeIsNull ? "00:00" : timeValue;
        } else {
            timeText = null;
        }
        boolean videoTitleEmpty;
        // Under bit 2^54 the title is known not to be null, so length 0 means an empty string; the
        // null case is handled just below.
        if ((dirtyFlags & 0x40000000000000L) != 0L && (videoTitleValue != null ? videoTitleValue.length() : 0) == 0) {
            videoTitleEmpty = true;
        } else {
            videoTitleEmpty = false;
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            if (videoTitleIsNull) {
                // A null title is replaced by a string resource for confirmButton's text, and the
                // color step below still treats it as empty.
                videoTitleValue = this.confirmButton.getResources().getString(2131951674);
            }
        } else {
            videoTitleValue = null;
        }
        long idleNotPausedFlags = dirtyFlags & 0x2261L;
        boolean idleAndNotPaused;
        if (idleNotPausedFlags != 0L) {
            // idleAndNotPaused is notRecording && notPaused; its true bit 2^49 gates the
            // effectPanelVisibility read further down.
            idleAndNotPaused = notRecording ? notPaused : false;
            if (idleNotPausedFlags != 0L) {
                dirtyFlags |= idleAndNotPaused ? 562949953421312L : 281474976710656L;
            }
        } else {
            idleAndNotPaused = false;
        }
        boolean soundPanelVisible;
        // soundEffectsPanel shows only when not recording and speed is on; isSpeedEnable was read
        // in the second block only in that case.
        if ((dirtyFlags & 0x2421L) != 0L && notRecording) {
            soundPanelVisible = isSpeedEnable;
        } else {
            soundPanelVisible = false;
        }
        long durationZeroFlags = dirtyFlags & 0x2471L;
        if (durationZeroFlags != 0L) {
            // durationZero stays true only when not recording and duration is 0; its true bit 2^21
            // later triggers an isPaused reread.
            if (!notRecording) {
                durationZero = false;
            }
            if (durationZeroFlags != 0L) {
                dirtyFlags |= durationZero ? 2097152L : 1048576L;
            }
        } else {
            durationZero = false;
        }
        boolean processDialogVisible;
        if ((dirtyFlags & 0x2025L) != 0L) {
            // processDialog shows only while not recording and isLive is true.
            processDialogVisible = !notRecording ? false : isLive;
        } else {
            processDialogVisible = false;
        }
        long longEnoughFlags = dirtyFlags & 0x2451L;
        boolean longEnoughAndNotPaused;
        if (longEnoughFlags != 0L) {
            // nextButton needs duration of at least 5000, not paused and speed disabled, in that
            // order of checks.
            longEnoughAndNotPaused = durationAtLeast5000 ? notPaused : false;
            if (longEnoughFlags != 0L) {
                dirtyFlags |= longEnoughAndNotPaused ? 34359738368L : 17179869184L;
            }
        } else {
            longEnoughAndNotPaused = false;
        }
        // Recording forces hasParts false; its true bit 2^53 also triggers the isPaused reread
        // before the deleteClipButton rule.
        long partsFlags = dirtyFlags & 0x3461L;
        if (partsFlags != 0L) {
            if (!notRecording) {
                hasParts = false;
            }
            if (partsFlags != 0L) {
                dirtyFlags |= hasParts ? 9007199254740992L : 4503599627370496L;
            }
        } else {
            hasParts = false;
        }
        // While nextEnable is true, flashButton gets one fixed drawable. Otherwise it keeps the
        // light-dependent drawable from the second block; for example, nextEnable false with
        // lightOn true gives the first of the two light drawables.
        if ((dirtyFlags & 0x2901L) != 0L) {
            if (nextEnable) {
                flashButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(flashButton.getContext(), 2131231148);
            }
        } else {
            flashButtonDrawable = null;
        }
        long confirmColorFlags = dirtyFlags & 0x2081L;
        int confirmTextColor;
        if (confirmColorFlags != 0L) {
            if (videoTitleIsNull) {
                videoTitleEmpty = true;
            }
            if (confirmColorFlags != 0L) {
                dirtyFlags |= videoTitleEmpty ? 2251799813685248L : 1125899906842624L;
            }
            // A null or empty title uses one color for text and icon tint; any other title uses
            // the other.
            if (videoTitleEmpty) {
                confirmTextColor = getColorFromResource(this.confirmButton, 2131100348);
            } else {
                confirmTextColor = getColorFromResource(this.confirmButton, 2131099714);
            }
        } else {
            confirmTextColor = 0;
        }
        // 0x20000000200000 is 2^21 (durationZero) plus 2^53 (hasParts). Both rules need notPaused,
        // which the first block skips when, for example, only duration (0x10) or isRecording
        // (0x20) changed, since neither is in 0x2441.
        if ((dirtyFlags & 0x20000000200000L) != 0L) {
            if (viewModel != null) {
                isPausedFlow = viewModel.isPaused;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isPausedFlow);
            if (isPausedFlow != null) {
                isPausedValue = isPausedFlow.getValue();
            }
            isPaused = ViewDataBinding.safeUnbox(isPausedValue);
            notPaused = !isPaused;
            if ((dirtyFlags & 0x2441L) != 0L) {
                dirtyFlags |= notPaused ? 0x80000000L : 0x40000000L;
            }
        }
        boolean effectPanelVisible;
        // 2^49 means not recording and not paused under 0x2261, so the effect panel flow is read
        // and subscribed only then.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            kotlinx.coroutines.flow.StateFlow<Boolean> effectPanelFlow;
            if (viewModel != null) {
                effectPanelFlow = viewModel.effectPanelVisibility;
            } else {
                effectPanelFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 9, effectPanelFlow);
            effectPanelVisible = ViewDataBinding.safeUnbox(effectPanelFlow != null ? effectPanelFlow.getValue() : null);
        } else {
            effectPanelVisible = false;
        }
        boolean speedDisabled;
        // 2^35 means duration >= 5000 and not paused; only then does the nextButton rule need the
        // speed state.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                speedEnableFlow = viewModel.isSpeedEnable;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, speedEnableFlow);
            if (speedEnableFlow != null) {
                speedEnableValue = speedEnableFlow.getValue();
            }
            isSpeedEnable = ViewDataBinding.safeUnbox(speedEnableValue);
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                dirtyFlags |= isSpeedEnable ? 0x200000000000000L : 0x100000000000000L;
            }
            speedDisabled = !isSpeedEnable;
        } else {
            speedDisabled = false;
        }
        long emptyNotPausedFlags = dirtyFlags & 0x2471L;
        boolean emptyAndNotPaused;
        if (emptyNotPausedFlags != 0L) {
            // emptyAndNotPaused is durationZero && notPaused; its true bit 2^27 lets speedDisabled
            // be read for uploadLayout.
            emptyAndNotPaused = durationZero ? notPaused : false;
            if (emptyNotPausedFlags != 0L) {
                dirtyFlags |= emptyAndNotPaused ? 134217728L : 67108864L;
            }
        } else {
            emptyAndNotPaused = false;
        }
        // Example: duration 6000, not paused, speed off shows nextButton; duration 4999 hides it
        // whatever the other states are.
        boolean nextButtonVisible = (dirtyFlags & 0x2451L) != 0L && longEnoughAndNotPaused ? speedDisabled : false;
        boolean radioGroupVisible;
        if ((dirtyFlags & 0x2261L) != 0L) {
            // The radio group shows only when not recording, not paused and the effect panel flow
            // is true.
            radioGroupVisible = !idleAndNotPaused ? false : effectPanelVisible;
        } else {
            radioGroupVisible = false;
        }
        long partsNotPausedFlags = dirtyFlags & 0x3461L;
        boolean partsAndNotPaused;
        if (partsNotPausedFlags != 0L) {
            // partsAndNotPaused is hasParts && notPaused; its true bit 2^59 lets speedDisabled be
            // read for deleteClipButton.
            partsAndNotPaused = hasParts ? notPaused : false;
            if (partsNotPausedFlags != 0L) {
                dirtyFlags |= partsAndNotPaused ? 576460752303423488L : 288230376151711744L;
            }
        } else {
            partsAndNotPaused = false;
        }
        // 0x800000088000000 is 2^59, 2^31 and 2^27, the true bits of three rules that end in
        // speedDisabled. Otherwise speedDisabled keeps its earlier value, which is false unless
        // the nextButton path read it.
        if ((dirtyFlags & 0x800000088000000L) != 0L) {
            if (viewModel != null) {
                speedEnableFlow = viewModel.isSpeedEnable;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, speedEnableFlow);
            isSpeedEnable = ViewDataBinding.safeUnbox(speedEnableFlow != null ? speedEnableFlow.getValue() : speedEnableValue);
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                dirtyFlags |= isSpeedEnable ? 0x200000000000000L : 0x100000000000000L;
            }
            speedDisabled = !isSpeedEnable;
        }
        long thumbnailLayoutFlags = dirtyFlags & 0x2471L;
        boolean thumbnailLayoutVisible;
        if (thumbnailLayoutFlags != 0L) {
            // uploadLayout shows only when not recording, duration is 0, not paused and speed is
            // off.
            thumbnailLayoutVisible = emptyAndNotPaused ? speedDisabled : false;
        } else {
            thumbnailLayoutVisible = false;
        }
        long recordButtonFlags = dirtyFlags & 0x2441L;
        boolean recordButtonVisible;
        if (recordButtonFlags != 0L) {
            // recordButton shows only when not paused and speed is off.
            recordButtonVisible = notPaused ? speedDisabled : false;
        } else {
            recordButtonVisible = false;
        }
        long flipButtonFlags = dirtyFlags & 0x3461L;
        boolean deleteClipButtonVisible;
        if (flipButtonFlags != 0L) {
            // deleteClipButton shows only when not recording, at least one recorded part exists,
            // not paused and speed is off.
            deleteClipButtonVisible = !partsAndNotPaused ? false : speedDisabled;
        } else {
            deleteClipButtonVisible = false;
        }
        // 2^56 means not recording and speed off, so the dividerView rule needs isPaused; the
        // value captured earlier is the fallback when the flow is null.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            if (viewModel != null) {
                isPausedFlow = viewModel.isPaused;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isPausedFlow);
            isPaused = ViewDataBinding.safeUnbox(isPausedFlow != null ? isPausedFlow.getValue() : isPausedValue);
        }
        // dividerView shows when not recording and either speed is on or the recording is paused;
        // the next check forces false outside that case.
        boolean view2Visible = (dirtyFlags & 0x200000000000L) != 0L ? isSpeedEnable ? true : isPaused : false;
        long view2Flags = dirtyFlags & 0x2461L;
        if (view2Flags == 0L || !notRecording) {
            view2Visible = false;
        }
        if ((dirtyFlags & 0x2041L) != 0L) {
            // beautyPanel visibility follows isPaused alone.
            ViewBindingAdapters.setVisible(this.beautyPanel, isPaused);
        }
        if ((dirtyFlags & 0x2011L) != 0L) {
            // confirmButton is enabled only while duration is exactly 0, and progressBar's
            // progress is the raw duration value.
            this.confirmButton.setEnabled(durationIsZero);
            this.progressBar.setProgress(duration);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            // The text is the title or its fallback string, and the icon tint always matches the
            // text color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, videoTitleValue);
            this.confirmButton.setTextColor(confirmTextColor);
            this.confirmButton.setIconTint(ColorStateList.valueOf(confirmTextColor));
        }
        if ((dirtyFlags & 0x2021L) != 0L) {
            ViewBindingAdapters.setVisible(this.confirmButton, idleControlsVisible);
            ViewBindingAdapters.setVisible(this.closeButton, idleControlsVisible);
            RecordButton recordButton = this.recordButton;
            // reset runs on every pass under 0x2021 that finds nothing recording, just as the idle
            // controls are shown.
            if (idleControlsVisible) {
                recordButton.reset();
            }
            ViewBindingAdapters.setVisible(this.filterButton, idleControlsVisible);
            ViewBindingAdapters.setVisible(this.voiceEffectsButton, idleControlsVisible);
            ViewBindingAdapters.setVisible(this.speedButton, idleControlsVisible);
            // timerButton is always hidden, whatever the state.
            ViewBindingAdapters.setVisible(this.timerButton, false);
            ViewBindingAdapters.setVisible(this.flipButton, idleControlsVisible);
            ViewBindingAdapters.setVisible(this.flashButton, idleControlsVisible);
            // titleText is the reverse of the idle controls: it shows only while recording.
            ViewBindingAdapters.setVisible(this.titleText, isRecording);
            ViewBindingAdapters.setVisible(this.thumbnailImage, idleControlsVisible);
        }
        if (flipButtonFlags != 0L) {
            ViewBindingAdapters.setVisible(this.deleteClipButton, deleteClipButtonVisible);
        }
        if ((dirtyFlags & 0x2451L) != 0L) {
            ViewBindingAdapters.setVisible(this.nextButton, nextButtonVisible);
        }
        // Only invalidateAll sets 0x2000, so this fixed setup of the record mode, card insets and
        // progress bar styling runs after construction and on each invalidateAll, never on an
        // ordinary flow change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.recordButton.setCurrentRecordMode(2);
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(this.recordCardView, false, false, false, false, false, false, false, false, false, false, true, false, true,
                    false, false, false, false);
            this.progressBar.setCornerRadius(5.0F);
            SegmentedProgressBar bar = this.progressBar;
            bar.setDividerColor(getColorFromResource(bar, 2131100348));
            this.progressBar.setDividerEnabled(true);
            this.progressBar.setDividerWidth(8.0F);
            this.progressBar.setProgressColor(2131099714);
        }
        if (recordButtonFlags != 0L) {
            ViewBindingAdapters.setVisible(this.recordButton, recordButtonVisible);
        }
        if ((dirtyFlags & 0x2901L) != 0L) {
            this.flashButton.setImageDrawable(flashButtonDrawable);
        }
        if ((dirtyFlags & 0x2003L) != 0L) {
            // The total comes from progressBarDuration, separate from the progress value set from
            // duration.
            this.progressBar.setMTotalDuration(totalDuration);
        }
        if ((dirtyFlags & 0x2025L) != 0L) {
            ViewBindingAdapters.setVisible(this.processDialog, processDialogVisible);
        }
        if ((dirtyFlags & 0x2261L) != 0L) {
            ViewBindingAdapters.setVisible(this.radioGroup, radioGroupVisible);
        }
        if ((dirtyFlags & 0x2421L) != 0L) {
            ViewBindingAdapters.setVisible(this.soundEffectsPanel, soundPanelVisible);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            // titleText shows the time here, while its color comes from the duration rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, timeText);
        }
        if (thumbnailLayoutFlags != 0L) {
            ViewBindingAdapters.setVisible(this.uploadLayout, thumbnailLayoutVisible);
        }
        if (view2Flags != 0L) {
            ViewBindingAdapters.setVisible(this.dividerView, view2Visible);
        }
    }
}
