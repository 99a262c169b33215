/*
 * Keeps the edit screen's state in a view model, so it outlives view recreation, and exposes that
 * state to data binding through MutableStateFlows and a property change registry. Many fields are
 * second names for the same object, so a change through one name shows through the others. isBusy
 * and isReady are both effectEdited, progressVisible is isPreviewStopped, effectStack is
 * videoEffectQueue, and pendingEffects reads and writes undoProgress. The editor is held in two
 * fields, kept in step only by editer's setter.
 */
package tiktok.video.app.ui.camera

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import kotlinx.coroutines.flow.MutableStateFlow
import tiktok.video.app.ui.camera.model.VideoInput
import java.util.ArrayDeque

/**
 * State of the edit screen, kept while its view is recreated: the editor and the video it edits,
 * which edit panel is open, the effects laid so far, the volumes and the chosen music.
 */
class VideoEditViewModel(application: Application) : AndroidViewModel(application), Observable {
    private val changeRegistry = PropertyChangeRegistry()

    /** The editor of the video; released and cleared when the screen's view goes. */
    var editer: TXVideoEditer? = null
        set(value) {
            // Mirrors the value into videoEditer so both fields hold the same editor; writing
            // videoEditer directly does not update editer.
            field = value
            videoEditer = value
        }

    /** The video being edited, with its sound and the paths of what was made from it. */
    val videoInput = VideoInput()
    var videoInfo: TXVideoEditConstants.TXVideoInfo? = null

    /** A video that can't be edited again once generated, so its result must be made anew. */
    var videoUneditable = false

    /** The video is being processed or generated: the preview stands and the progress shows. */
    val isPreviewStopped = MutableStateFlow(false)
    val isRecording = MutableStateFlow(false)

    /** The open edit panel; effectEdited is set once the open panel was closed by back. */
    val isAudioEnabled = MutableStateFlow(false)
    val isEffectEnabled = MutableStateFlow(false)
    val isFilterEnabled = MutableStateFlow(false)
    val isSpeedEnabled = MutableStateFlow(false)
    val effectEdited = MutableStateFlow(true)

    /** Effects laid in order, how many there are, and how many the open panel added (undo). */
    val videoEffectQueue = ArrayDeque<EffectData>()
    val effectCount = MutableStateFlow(0)
    /**
     * Also read and written through pendingEffects.
     */
    var undoProgress = 0

    var audioVolume = 1f
    var bgmVolume = 0f
    var bgmId = -1
    val selectedAudioName = MutableStateFlow<String?>(null)

    /** The chosen filter's image resource, 0 for none. */
    var filter = 0
    var prevTime = 0L
    var selectedTimelineIndex = 0

    /** What the layout shows: the chosen music's name, the edit panels and the progress dialog. */
    @JvmField val startTime = selectedAudioName
    @JvmField val topVisible = MutableStateFlow(true)
    @JvmField val middleVisible = MutableStateFlow(true)
    @JvmField val bottomVisible = MutableStateFlow(true)
    @JvmField val saveEnabled = MutableStateFlow(true)
    @JvmField val mode = MutableStateFlow(0)
    @JvmField val contentVisible = MutableStateFlow(true)
    /**
     * The progress dialog shows exactly while isPreviewStopped is true, because this is that same
     * flow.
     */
    @JvmField val progressVisible = isPreviewStopped
    @JvmField val containerVisible = MutableStateFlow(true)

    /*
     * The edit screen's click handlers name the same state differently: a panel button clears
     * isBusy/isReady (no panel open) and sets its panel's flag (sound = preparing, effect =
     * resetting, speed = adding filters, filter = overlay); the undo handler drops pendingEffects.
     */
    @JvmField var videoEditer: TXVideoEditer? = null
    /**
     * Both getters return effectEdited, which starts true, so clearing it through either name
     * clears both.
     */
    val isBusy get() = effectEdited
    val isReady get() = effectEdited
    val isPreparing get() = isAudioEnabled
    val isResetting get() = isEffectEnabled
    val isAddingFilters get() = isSpeedEnabled
    val isOverlayEnabled get() = isFilterEnabled
    val isVideoPlayerPlaying get() = isRecording
    @JvmField val effectStack = videoEffectQueue
    val pendingEffectsFlow get() = effectCount
    /**
     * pendingEffectsFlow and effectCountFlow both hand out effectCount itself.
     */
    @JvmField val effectCountFlow = effectCount
    /**
     * Has no field of its own: it reads and writes undoProgress.
     */
    var pendingEffects: Int
        get() = undoProgress
        set(value) { undoProgress = value }
    /**
     * Reads and writes filter, so 0 here also means no filter.
     */
    var beautyResId: Int
        get() = filter
        set(value) { filter = value }

    /** The chosen music's file, and the part of it (ms) the trim slider keeps. */
    @JvmField var bgmPath: String? = null
    @JvmField var bgmStartTime = 0L
    @JvmField var bgmEndTime = 0L

    /** What the sound panel's sliders were left at. */
    var encodeVideoSpeed = 0f
    var encodeVideoVolume = 0f
    var selectedBitmapIndex = 0
    var previousTabPosition = 0

    /** The video the music is trimmed against: its length in ms. */
    class EncodeSource(val duration: Float)

    /**
     * Computed on each read from videoInfo. It is null until videoInfo is set; otherwise it is a
     * new EncodeSource, so a duration of 15000 ms gives 15000f.
     */
    val encodeVideoFrom: EncodeSource? get() = videoInfo?.let { EncodeSource(it.duration.toFloat()) }

    /** A panel was left: the screen's toolbar shows again (or hides) with the player. */
    fun refreshTheme(showPlayer: Boolean) {
        // Only contentVisible changes; the other visibility flows keep their values.
        contentVisible.value = showPlayer
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.remove(callback)
    }
}
