/*
 * Holds the capture screen's recorder, flags and music choice in a view model, so they outlive
 * view recreation. The screen and its binding read the MutableStateFlows. isFlashOn, isMuted and
 * recordingActive are getters that return another field's flow, so a write through either name
 * shows through both. All three config methods return one shared TXUGCSimpleConfig, which carries
 * the 5000 to 60000 ms length limits. setStatus recomputes whether Next is enabled and then
 * notifies the binding's callbacks through the registry.
 */
package tiktok.video.app.ui.camera

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import app.camera.actions.RecordState
import com.tencent.ugc.TXRecordCommon
import com.tencent.ugc.TXUGCRecord
import kotlinx.coroutines.flow.MutableStateFlow
import tiktok.video.app.ui.camera.model.VideoInput

/**
 * State of the capture screen, kept across view recreation: the recorder, the recorded length, the
 * chosen music, the camera switches and the video being made.
 */
class CameraCaptureViewModel(application: Application) : AndroidViewModel(application), Observable {
    private val changeRegistry = PropertyChangeRegistry()

    @JvmField var record: TXUGCRecord? = null
    var recordState: RecordState = RecordState.RecordStateStopped

    /** The video being made; its generatedVideoPath is set once the recording is joined. */
    @JvmField var generatedVideoInfo: VideoInput = VideoInput()

    /** Recorded length in ms, and the most that may be recorded. */
    @JvmField val duration = MutableStateFlow(0L)
    /**
     * The bar's full length in ms, starting at the 60000 ms maximum.
     */
    @JvmField val progressBarDuration = MutableStateFlow(MAX_DURATION_MS)

    /** The recording time shown while recording, as m:ss. */
    @JvmField val time = MutableStateFlow<String?>(null)
    @JvmField val videoTitle = MutableStateFlow<String?>(null)

    /**
     * A take is running: the record and resume taps set it, a pause (as recordingActive) and the
     * stop clear it; while it is clear the binding shows the controls. isPaused is no recorder
     * state: it shows the beauty panel and hides the record button, Next and delete; the Filter
     * tap toggles it as isFlashOn. isSpeedEnable shows the voice panel; the voice tap toggles it as
     * isMuted. One panel is open at a time.
     */
    @JvmField val isRecording = MutableStateFlow(false)
    @JvmField val isPaused = MutableStateFlow(false)
    @JvmField val isLive = MutableStateFlow(false)
    @JvmField val lightLible = MutableStateFlow(false)
    @JvmField val isSpeedEnable = MutableStateFlow(false)
    @JvmField val effectPanelVisibility = MutableStateFlow(false)
    @JvmField val nextEnable = MutableStateFlow(false)

    /**
     * The front camera is the default; simpleConfig copies this value into the recorder config on
     * each call.
     */
    val isFront = MutableStateFlow(true)
    val canUseBack = MutableStateFlow(true)
    val isFlashOn get() = isPaused
    val isMuted get() = isSpeedEnable
    val isBusy = MutableStateFlow(false)
    val isReplacingCamera = MutableStateFlow(false)
    val recordingActive get() = isRecording
    val isStoppingRecording = MutableStateFlow(false)
    val isResumeState = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)
    val isProcessing = MutableStateFlow(false)
    val isMerging = MutableStateFlow(false)

    /** Segment ends of the progress bar, kept while its view is recreated. */
    val dividerState: MutableList<Long> = mutableListOf()

    var bgmPath: String? = null
    var playingBgmPath: String? = null
    var pickedSoundFilePath: String? = null
    var selectedAssetsMusicFilePath: String? = null
    val bgmDuration = MutableStateFlow(0L)
    var bgmStartPositionMS = 0L
    /**
     * The music may span at most the full recording length of 60000 ms until this is changed.
     */
    var bgmMaximumDuration = MAX_DURATION_MS

    /** The recorder's settings: preview quality, camera side and the length limits. */
    private val config = TXRecordCommon.TXUGCSimpleConfig().apply {
        videoQuality = 2
        // The limits are ms values narrowed to Int; 5000 and 60000 fit without loss.
        minDuration = MIN_DURATION_MS.toInt()
        maxDuration = MAX_DURATION_MS.toInt()
    }

    /**
     * Writes the current isFront into the shared config before returning it, so a later
     * recordConfig or cameraConfig call sees that camera side as well.
     */
    fun simpleConfig(): TXRecordCommon.TXUGCSimpleConfig = config.also { it.isFront = isFront.value }

    /**
     * Returns the same object as simpleConfig without touching isFront, so it carries whichever
     * side was last written.
     */
    fun recordConfig(): TXRecordCommon.TXUGCSimpleConfig = config

    fun cameraConfig(): TXRecordCommon.TXUGCSimpleConfig = config

    fun updateRecordState(state: RecordState) {
        recordState = state
    }

    /** Starts from a video input handed to the screen (a sound, a hashtag, a duet). */
    fun setNewSource(input: VideoInput) {
        // Replaces the whole input object, so paths set on the previous input are dropped. The
        // title follows the new input's sound name, and is null if it has none.
        generatedVideoInfo = input
        videoTitle.value = input.soundName
    }

    /** Takes the sound at soundPath as the background music of the recording. */
    fun loadSound(soundId: String?) {
        // A null or empty argument does nothing, and the earlier music stays in place.
        if (soundId.isNullOrEmpty()) return
        // The argument is used as a file path: it becomes both the music path and the picked sound
        // path.
        bgmPath = soundId
        pickedSoundFilePath = soundId
        // Without a recorder, the music length is 0.
        bgmDuration.value = record?.getMusicDuration(soundId) ?: 0L
    }

    /** Tells the binding that a bindable property changed (status 47 refreshes the buttons). */
    fun setStatus(status: Int) {
        // Next needs at least 5000 ms recorded: 4999 leaves it off and 5000 turns it on.
        nextEnable.value = duration.value >= MIN_DURATION_MS
        // This runs after nextEnable is updated, so the callbacks read the new value.
        changeRegistry.notifyCallbacks(this, status, null)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.remove(callback)
    }

    companion object {
        const val MIN_DURATION_MS = 5000L
        const val MAX_DURATION_MS = 60000L
    }
}
