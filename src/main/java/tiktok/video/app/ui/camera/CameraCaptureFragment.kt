/*
 * Hosts the video capture screen: it builds the recorder kept in CameraCaptureViewModel when none
 * exists, wires each control of the inflated layout to a listener object that holds this fragment,
 * and ties the camera preview to onStart and onStop. Record state, the recorder, divider state and
 * background-music data live in the ViewModel, so they outlive the view, while the fragment keeps
 * view and audio-focus references. pauseRecording stops recorder and music, releases audio focus
 * and sets the state to idle. Divider progress is saved in onDestroyView and loaded again in
 * onViewCreated through the isStateSaved flag.
 */
package tiktok.video.app.ui.camera

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcelable
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tencent.liteav.audio.TXCAudioUGCRecorder
import com.tencent.ugc.TXUGCRecord
import kotlinx.coroutines.flow.update
import app.camera.actions.AudioEffectListener
import app.camera.actions.AudioFocusListener
import app.camera.actions.BaseCameraFragment
import app.camera.actions.BgmNotifyListener
import app.camera.actions.BeautyPanelListener
import app.camera.actions.CameraCaptureFragmentArgs
import app.camera.actions.CameraCaptureResetAction
import app.camera.actions.CameraDismissAction
import app.camera.actions.CameraFrontToggleAction
import app.camera.actions.CameraIdleWaiter
import app.camera.actions.CameraRecordController
import app.camera.actions.CameraResetWaiter
import app.camera.actions.CameraStopRecordAction
import app.camera.actions.CameraToastAction
import app.camera.actions.CameraTorchAction
import app.camera.actions.PickVideoAction
import app.camera.actions.QualityRadioListener
import app.camera.actions.RecordListener
import app.camera.actions.RecordState
import app.camera.actions.ResetCaptureFlagsAction
import app.camera.actions.ResetRecordFlagsAction
import app.camera.actions.ShowDeleteDialogAction
import app.camera.actions.SpeedChoicesToggleAction
import app.databinding.VideoRecordBinding
import views.setDebounceClickListener
import images.loadImage
import timber.log.Timber
import app.util.ToastHelper
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput
import observers.SoundIdObserver
import observers.SoundObserver
import callbacks.SoundNameObserver
import callbacks.VideoInputResultCallback

class CameraCaptureFragment : BaseCameraFragment() {
    companion object {
        const val SOURCE_ID: Int = 0
    }
    // Put per feature variables here, Shared stay in ViewModel.

    internal val logger: Timber.Tree = Timber.Forest.apply { tag("CameraCaptureFragment") }

    // Put null references here!
    internal var binding: VideoRecordBinding? = null

    /**
     * Fetched from the context on the first requestAudioFocus call and reused; until then, or when
     * the fragment has no context, it stays null and abandonAudioFocus does nothing.
     */
    private var audioManager: AudioManager? = null
    /**
     * Set only on API 26 and above, so abandonAudioFocus can hand the same request object back to
     * the AudioManager.
     */
    internal var audioFocusRequest: AudioFocusRequest? = null

    val viewModel: CameraCaptureViewModel by viewModels()

    private val navArgs: CameraCaptureFragmentArgs by navArgs()

    internal var lastBgmPosition: Long = 0

    /**
     * Created on first use, starting a dedicated thread; on API 26 and above focus-change
     * callbacks arrive on that thread rather than the main thread.
     */
    internal val audioFocusHandler by lazy {
        val handlerThread = HandlerThread("audio_focus").apply { start() }
        Handler(handlerThread.looper)
    }

    internal var isAudioFocusHeld = false

    /**
     * Built during field initialization with this fragment and registered in onCreate; it stays
     * enabled until remove is called.
     */
    internal val backPressCallback = BackPressCallback(capturedFragment = this)
    private val audioFocusListener = AudioFocusListener(this)

    // Set when the divider state was saved and has to be restored in onViewCreated
    private var isStateSaved = false

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * during initialization, before the fragment is started.
     */
    internal val videoInputLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VideoInputResultCallback(
            capturedFragment = this, feature = 3
        )
    )

    @MainThread
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the callback with this fragment as lifecycle owner makes it active only while the
        // fragment is started and drops it when the fragment is destroyed.
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            dispatcher.addCallback(this, backPressCallback)
        }
        // onCreate runs on each creation of the fragment instance, so the navigation argument,
        // when present, is applied to the ViewModel again after recreation; the sound path is
        // passed as the sound id.
        navArgs.videoInput?.let { input ->
            // If input is provided, set the state and load it
            viewModel.setNewSource(input)
            viewModel.loadSound(soundId = input.soundPath)
        }
    }

    @MainThread
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (binding == null || savedInstanceState == null) {
            // A new binding is inflated unless one exists and saved state is being restored;
            // binding is cleared only in onDestroy, so it can outlast a destroyed view.
            binding = VideoRecordBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    @MainThread
    override fun onDestroy() {
        super.onDestroy()
        binding = null
        backPressCallback.remove()
        // The ViewModel can outlive this instance, for example across a configuration change, so
        // the recorded parts are deleted, the recorder released and the reference cleared here;
        // the next onViewCreated then builds a new recorder.
        viewModel.record?.partsManager?.deleteAllParts()
        viewModel.record?.release()
        viewModel.record = null
    }

    override fun onDestroyView() {
        // Runs before onDestroy, so the binding is still set; the divider state is copied into the
        // ViewModel and the flag tells the next onViewCreated to load it back.
        binding!!.apply {
            progressBar.saveData(viewModel.dividerState)
        }
        isStateSaved = true
        super.onDestroyView()
    }

    /**
     * FRAGMENT LIFECYCLE HANDLERS
     * */

    @MainThread
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The recorder lives in the ViewModel, so a view recreated from the back stack reuses it;
        // it is built and configured only when none exists.
        if (viewModel.record == null) {
            viewModel.record = TXUGCRecord.getInstance(requireContext()).apply {
                // VIDEO RECORD SETTINGS
                setVideoRenderMode(0)
                setMute(false)
                setBGMNofify(BgmNotifyListener(capturedFragment = this@CameraCaptureFragment))
                setRecordSpeed(2)
                // Configuration
                // VIDEO ORIENTATION
                setHomeOrientation(1)
                setRenderRotation(0)
                setAspectRatio(0)
                beautyManager?.apply {
                    setBeautyStyle(0)
                    setBeautyLevel(4f)
                    setWhitenessLevel(1f)
                    setRuddyLevel(0f)
                    setEyeLightenLevel(0f)
                    setToothWhitenLevel(0f)
                }
                setVideoRecordListener(RecordListener(capturedFragment = this@CameraCaptureFragment))
            }
        }
        // The UI updates are based on the lifecycle of the fragment view.
        // In this particular case, it is based on the viewLifecycleOwner.
        binding!!.apply {
            setLifecycleOwner(/* lifecycleOwner = */ viewLifecycleOwner)
            setViewModel(/* viewmodel = */ viewModel)
        }
        // Looks up the newest video in shared storage, ordered by row id descending, to show as
        // the upload thumbnail; any failure, such as missing read permission, is logged and leaves
        // the thumbnail unchanged.
        try {
            val contentResolver = activity?.contentResolver
            val projection = arrayOf(BaseColumns._ID, MediaStore.MediaColumns.DATA)
            // Use the query method to retrieve the cursor
            val cursor = contentResolver?.query(
                /* uri = */ MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                /* projection = */ projection,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ "${BaseColumns._ID} DESC"
            )
            // use closes the cursor afterwards; with no videos moveToFirst is false and nothing is
            // loaded.
            cursor?.use { mCursor ->
                if (mCursor.moveToFirst()) {
                    // Path of the most recent video
                    val contentUri = mCursor.getString(1)
                    // Column index 1 is MediaStore DATA in the projection above, so a file path,
                    // not a content uri, is handed to the image loader.
                    binding!!.apply {
                        thumbnailImage.loadImage(
                            /* data = */ contentUri,
                            /* placeHolder = */ ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.capture_thumb_placeholder
                            ),
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        binding!!.apply {
            progressBar.setDivider(hasDivider = true)
            uploadLayout.setDebounceClickListener(listener = PickVideoAction(this@CameraCaptureFragment))
            beautyPanel.setOnBeautyListener(BeautyPanelListener(capturedFragment = this@CameraCaptureFragment))
            // The panel edits the recorder's beauty manager directly; it is null when no recorder
            // exists.
            beautyPanel.beautyManager = viewModel.record?.beautyManager
            // Inside this apply block this is the binding, so the listener receives both the
            // binding and the fragment.
            radioGroup.setOnCheckedChangeListener(
                QualityRadioListener(
                    this, this@CameraCaptureFragment
                )
            )
            // The listener is set before this check, so the initial selection is already reported
            // to QualityRadioListener.
            radioGroup.check(radioButton3.id)

            processDialog.setOnCancelListener(listener = CameraCaptureResetAction(capturedFragment = this@CameraCaptureFragment))
            processDialog.setTileTextRes(titleResId = R.string.editing_video)

            // Each control gets a listener object holding this fragment; what a tap does is
            // decided by that class, whatever the control is called.
            recordButton.setOnRecordButtonListener(listener = CameraRecordController(this@CameraCaptureFragment))
            nextButton.setDebounceClickListener(listener = CameraStopRecordAction(this@CameraCaptureFragment))
            deleteClipButton.setDebounceClickListener(listener = ShowDeleteDialogAction(this@CameraCaptureFragment))
            confirmButton.setDebounceClickListener(listener = CameraToastAction(this@CameraCaptureFragment))
            closeButton.setDebounceClickListener(listener = CameraDismissAction(this@CameraCaptureFragment))
            dividerView.setDebounceClickListener(listener = CameraResetWaiter(this@CameraCaptureFragment))
            flipButton.setDebounceClickListener(listener = CameraFrontToggleAction(this@CameraCaptureFragment))
            filterButton.setDebounceClickListener(listener = ResetCaptureFlagsAction(this@CameraCaptureFragment))
            voiceEffectsButton.setDebounceClickListener(listener = ResetRecordFlagsAction(this@CameraCaptureFragment))
            speedButton.setDebounceClickListener(listener = SpeedChoicesToggleAction(capturedFragment = this@CameraCaptureFragment))
            flashButton.setDebounceClickListener(listener = CameraTorchAction(capturedFragment = this@CameraCaptureFragment))
            timerButton.setDebounceClickListener(listener = CameraIdleWaiter(this@CameraCaptureFragment))

            soundEffectsPanel.setSoundEffectsSettingPanelListener(listener = AudioEffectListener(capturedFragment = this@CameraCaptureFragment))
        }
        // Reapplies the camera side stored in the ViewModel, so a recreated view keeps the front
        // or back choice.
        viewModel.record?.apply {
            val frontCamera = viewModel.isFront.value
            switchCamera(frontCamera) //Set switch camera state
        }
        // Results sent back under these keys are observed with the view lifecycle, so the
        // observers detach when the view is destroyed and attach again in the next onViewCreated.
        ToastHelper.getResultLiveData<Int>(
            /* fragment = */ this, /* name = */ "arg_sound_id"
        )?.observe(/* owner = */ viewLifecycleOwner, /*observer = */ SoundIdObserver(this))
        ToastHelper.getResultLiveData<String>(
            /* fragment = */ this, /* name = */ "arg_sound_name"
        )?.observe(/* owner = */ viewLifecycleOwner, /* observer = */ SoundNameObserver(this, 3))
        ToastHelper.getResultLiveData<Parcelable>(
            /* fragment = */ this, /* name = */ "arg_sound"
        )?.observe(/* owner = */ viewLifecycleOwner, /* observer = */ SoundObserver(this, 4))
        // Runs only after onDestroyView saved the divider state; the flag is cleared so a later
        // creation without saved state does not load it.
        if (isStateSaved) {
            binding!!.progressBar.loadData(viewModel.dividerState)
            isStateSaved = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Preview starts on every onStart and stops in onStop, so the camera is held only while
        // the screen is visible; nothing happens while no recorder exists.
        viewModel.record?.startCameraSimplePreview(
            /* config = */ viewModel.simpleConfig(),
            /* view = */ binding!!.cloudVideoView
        )
        TXCAudioUGCRecorder.getInstance().setAECType(0, requireContext())
        // When a generated video path is already set, the process dialog is shown again each time
        // the screen starts.
        if (!viewModel.generatedVideoInfo.generatedVideoPath.isNullOrEmpty())
            binding!!.processDialog.show(0)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This allows divider to clear canvas and not overlap with old artifacts.
        binding!!.progressBar.invalidate()
    }

    @MainThread
    override fun onStop() {
        super.onStop()
        viewModel.record?.stopCameraPreview()
    }

    /**
     * RECORD ACTIONS
     * */

    internal fun requestAudioFocus() {
        logger.d("request audio focus")
        // The elvis keeps an AudioManager fetched earlier; as? yields null instead of throwing if
        // the service has another type.
        audioManager =
            audioManager ?: context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and above need an AudioFocusRequest built with the listener and the
                // handler thread; older versions use the deprecated stream-type call.
                val focusRequest =
                    AudioFocusRequest.Builder(/* durationHint = */ AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(/* audioAttributes = */ AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                        .setOnAudioFocusChangeListener(
                            /* onAudioFocusChangeListener = */ audioFocusListener,
                            /* handler = */ audioFocusHandler
                        ).build()
                audioManager?.requestAudioFocus(focusRequest)
                this.audioFocusRequest = focusRequest
            } else {
                @Suppress("DEPRECATION") audioManager?.requestAudioFocus(
                    /* l = */ audioFocusListener,
                    /* streamType = */ AudioManager.STREAM_MUSIC,
                    /* durationHint = */ AudioManager.AUDIOFOCUS_GAIN
                )
            }
            logger.d("request audio focus : success")
        } catch (e: Exception) {
            e.printStackTrace()
            logger.d("request audio focus : error")
            logger.e(e, "request audio focus : success")
        }
    }

    internal fun abandonAudioFocus() {
        try {
            logger.d("abandon audio focus")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioFocusRequest?.let { focusRequest ->
                    audioManager?.abandonAudioFocusRequest(focusRequest)
                }
            } else {
                // The pre-26 abandon call is matched by the same listener instance passed in
                // requestAudioFocus.
                @Suppress("DEPRECATION")
                audioManager?.abandonAudioFocus(audioFocusListener)
            }
            logger.d("abandon audio focus : success")
        } catch (e: Exception) {
            logger.d("abandon audio focus : error")
            e.printStackTrace()
            logger.e(e, "abandon audio focus : success")
        }
    }

    internal fun startBgm() {
        // Does nothing when no sound has been chosen.
        if (viewModel.bgmPath.isNullOrEmpty()) return
        logger.d("start bgm")
        // The recorder is handed the file once for each newly chosen sound, and its length is
        // read then, since no recorder exists yet when the sound is loaded.
        if (viewModel.playingBgmPath != viewModel.bgmPath) {
            viewModel.record?.setBGM(viewModel.bgmPath)
            viewModel.bgmDuration.value = viewModel.record?.getMusicDuration(viewModel.bgmPath) ?: 0L
        }
        logger.i("file duration = ${viewModel.bgmDuration.value}")
        // Playback always starts at 0 and runs to the stored duration, for example 0 to 30000 ms
        // for a 30-second file, so a restart replays the sound from the beginning.
        viewModel.record?.playBGMFromTime(
            /* startTimeMS = */ 0,
            /* endTimeMS = */ viewModel.bgmDuration.value.toLong().toInt()
        )
        // Storing the path here makes the next call for the same sound skip setBGM and reuse the
        // stored duration.
        viewModel.playingBgmPath = viewModel.bgmPath
    }

    internal fun pauseBgm() {
        if (viewModel.bgmPath.isNullOrEmpty()) return
        logger.d("pause bgm")
        viewModel.record?.pauseBGM()
    }

    fun pauseRecording() {
        logger.d("pause recording")
        // Only states other than stopped and idle are paused, which covers ready and recording,
        // the two states BackPressCallback passes on.
        when (viewModel.recordState) {
            RecordState.RecordStateStopped -> {
            }

            RecordState.RecordStateIdle -> {
                //do nothing! already in pause state
            }

            else -> {
                // Without a recorder the method returns here, before any flag or state changes.
                viewModel.record?.pauseRecord() ?: run { return }
                pauseBgm()
                binding!!.apply {
                    progressBar.setPause()
                }
                viewModel.recordingActive.update { return@update false }
                viewModel.setStatus(status = 47)
                abandonAudioFocus()
                // The state becomes idle last, so a second call finds the idle branch and does
                // nothing.
                viewModel.recordState = RecordState.RecordStateIdle
                logger.i("pause state updated")
            }
        }
    }

    /**
     * FRAGMENT ACTIONS
     * */

    internal fun openVideoEditor(input: VideoInput) {

        // The hashtag text is copied into description, overwriting any earlier value, before the
        // input is passed to the editor.
        input.description = input.hashtag

        findNavController().navigate(
            CameraCaptureFragmentDirections.actionCameraCaptureFragmentToEditVideoFragment(videoInput = input),
            ToastHelper.defaultNavOptions()
        )
    }
}
