/*
 * Runs a video edit screen. It loads a recorded clip into a TXVideoEditer, builds three timelines
 * from the clip's thumbnails, and binds the panel buttons, sliders and list items to action
 * objects that call back into this fragment's public methods. Playback is shared through the
 * VideoPlayerManager singleton. The fragment registers with it in onViewCreated and onStart,
 * leaves it in onStop, and resets it in onDestroyView. Play-state callbacks set playState, which
 * togglePlayback and previewState read. Leaving the screen either closes the open panel or exports
 * the clip and navigates to the result screen.
 */
package tiktok.video.app.ui.camera

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.marginStart
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import storage.createFileIn

import touch.ProgressTouchListener

import observers.SoundIdObserver

import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import com.tencent.ugc.TXVideoInfoReader

import callbacks.SoundNameObserver
import observers.SoundObserver

import extensions.onceClicked

import java.util.NoSuchElementException

import kotlin.math.min
import kotlin.random.Random

import kotlinx.coroutines.flow.update

import app.databinding.VideoEditBinding

import adapters.BeautyItemAdapter
import adapters.SoundItemAdapter
import adapters.SpeedItemAdapter

import app.camera.actions.VideoEditToggleAction
import app.camera.actions.EffectItemClickListener
import app.camera.actions.TimelineSeekListener
import app.camera.actions.VideoEditSaveAction
import app.camera.actions.VideoEditExportAction
import app.camera.actions.EffectTouchListener
import app.camera.actions.VideoEditFinishAction
import app.camera.actions.TrimRangeSliderListener
import app.camera.actions.VideoEditFragmentArgs
import app.camera.actions.BgmVolumeListener
import app.camera.actions.RecordState
import app.camera.actions.VideoVolumeListener
import app.camera.actions.VideoEditCancelAction
import app.camera.actions.VideoProcessListener
import app.camera.actions.VideoEditPrepareAction
import app.camera.actions.VideoEditResetAction
import app.camera.actions.VideoEditFlagAction
import app.camera.actions.VideoEditFlagWaiter
import app.camera.actions.VideoEditIdleWaiter
import app.camera.actions.VideoEditLoadWaiter
import app.camera.actions.VideoEditPlaybackAction
import app.camera.actions.AwaitFlagThenOpenEditAction
import app.camera.actions.HideReplaceSoundAction
import app.camera.actions.ShowEditHintAction
import app.camera.actions.OpenPreviewAction
import app.camera.actions.OpenMusicPanelAction
import app.camera.actions.UndoEffectAction
import app.camera.actions.BeautyItemSelectListener
import app.camera.actions.StartEditAction
import app.camera.actions.PreviewState

import player.FirstSliderTimeListener
import player.ProgressScrollListener
import player.SecondSliderTimeListener
import player.TimeSliderView
import player.VideoMarkView
import player.VideoPlayerManager
import player.VideoProgressController

import timber.log.Timber

import navigation.defaultNavOptions
import navigation.getNavigationResult

import ui.showConfirmationDialog

import booleans.isFalse

import display.DisplayUtils.dpToPx
import util.formatTimeInMillis

import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.EffectItemInfo
import tiktok.video.app.ui.camera.model.TabInfo
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.util.view.videosdk.timeline.TimeLineView

class VideoEditFragment : Fragment(), VideoPlayerManager.PlayStateListener,
    VideoPlayerManager.PreviewListener {

    @JvmField val logger: Timber.Tree = Timber.Forest.also { it.tag("VideoEditFragment") }

    /**
     * Stays null until the manager's first play-state callback. While it is null, togglePlayback
     * does nothing and previewState reports Stopped.
     */
    var playState: RecordState? = null
    @JvmField var binding: VideoEditBinding? = null

    /**
     * Holds a placeholder until startVideoGeneration replaces it with the real output path. That
     * path is stored on the video input only when export succeeds.
     */
    var processedVideoPath = "processed"

    val viewModel: VideoEditViewModel by viewModels()
    val args: VideoEditFragmentArgs by navArgs()
    /**
     * Passed to generateVideo. onViewCreated recomputes it from the clip's shorter side, so 3
     * remains only when the clip info can't be read.
     */
    var videoQuality = 3
    /**
     * Read only by onPreviewFinished. When it is true, the end of the preview closes the oldest
     * queued effect.
     */
    var hasPendingEffect = false

    /**
     * The first press with effectEdited false closes the first open panel, checked in the order
     * audio, effect, filter, speed. It applies that panel's changes, or undoes them for effects,
     * and then sets effectEdited. Example: with the filter panel open, one press applies the
     * filter, and a second press leaves the screen.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.effectEdited.value.not()) {
                when {
                    viewModel.isAudioEnabled.value -> {
                        applyAudioSettings()
                    }

                    viewModel.isEffectEnabled.value -> {
                        undoLastEffects()
                    }

                    viewModel.isFilterEnabled.value -> {
                        applyFilterEffect()
                    }

                    viewModel.isSpeedEnabled.value -> {
                        applySpeedEffect()
                    }
                }
                // This is set even when no panel was open. In that case the first press only arms
                // the flag and the screen stays.
                viewModel.effectEdited.update { true }
            } else if (viewModel.videoUneditable) {
                context?.showConfirmationDialog(
                    R.drawable.ic_discard,
                    R.string.discard_video_title,
                    R.string.discard_video_message,
                    onPositiveClick = {
                        this.remove()
                        findNavController().popBackStack()
                    })
            } else {
                this.remove()
                findNavController().popBackStack()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        logger.i("onStart")
        // This is added on every start and removed in onStop, so only one copy is ever registered.
        activity?.onBackPressedDispatcher?.addCallback(backPressCallback)
        val manager = VideoPlayerManager.instance
        // The listener set is shared with the manager's thread, so it is only changed while
        // holding the manager's own lock.
        synchronized(manager.previewListenerLock) {
            manager.previewListeners.add(this)
        }
        // A running manager means the clip is already processed, so preview restarts directly.
        // Otherwise, processing is re-run only if it was not marked as stopped.
        if (manager.isRunning) {
            viewModel.isPreviewStopped.update { false }
            startPreview()
        } else if (viewModel.isPreviewStopped.value.not()) {
            viewModel.editer?.processVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        logger.i("onStop")
        // Stops the shared player before the fragment unregisters and the back handling is
        // removed.
        stopPlayback()
        val manager = VideoPlayerManager.instance
        synchronized(manager.previewListenerLock) {
            manager.previewListeners.remove(this)
        }
        backPressCallback.remove()
    }

    /**
     * The four play-state callbacks map to states as follows: start to Ready, pause to Idle,
     * resume to Recording, stop to Stopped. isRecording is true only after start and resume.
     */
    override fun onPlayStateStart() {
        logger.d("onPlayStateStart")
        playState = RecordState.RecordStateReady
        viewModel.isRecording.update { true }
    }

    override fun onPlayStatePause() {
        logger.d("onPlayStatePause")
        playState = RecordState.RecordStateIdle
        viewModel.isRecording.update { false }
    }

    override fun onPlayStateResume() {
        logger.d("onPlayStateResume")
        playState = RecordState.RecordStateRecording
        viewModel.isRecording.update { true }
    }

    override fun onPlayStateStop() {
        logger.d("onPlayStateStop")
        playState = RecordState.RecordStateStopped
        viewModel.isRecording.update { false }
    }

    /**
     * The binding is null after onDestroyView, and callbacks can still arrive then. Only the first
     * open panel's time label is updated, in the order effect, filter, speed.
     */
    override fun onPreviewProgress(time: Int) {
        if (binding != null && isRemoving.not()) {
            when {
                viewModel.isEffectEnabled.value -> {
                    binding!!.lVideoEffect.txtTime.text = formatTimeInMillis(time)
                }

                viewModel.isFilterEnabled.value -> {
                    binding!!.lVideoFilter.txtTime.text = formatTimeInMillis(time)
                }

                viewModel.isSpeedEnabled.value -> {
                    binding!!.lVideoSpeed.txtTime.text = formatTimeInMillis(time)
                }
            }
        }
    }

    override fun onPreviewFinished() {
        logger.d("onPreviewFinished : preview progress finished")
        if (hasPendingEffect) {
            // Returns at once when the queue is empty, so the mark and the editor are left
            // untouched.
            val decoration = viewModel.videoEffectQueue.pollFirst() ?: return
            binding!!.timelineVideoEffect.getVideoProgressController()?.markView?.let { markView ->
                // Close the last mark at the position where the preview ended
                markView.marks.lastOrNull()?.end = markView.currentPosition
            }

            // Ends the effect at the clip's full duration. With no clip info this returns before
            // stopPlayback, so playback keeps running.
            viewModel.editer?.stopEffect(
                decoration.effectId,
                viewModel.videoInfo?.duration ?: return
            )
            stopPlayback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the navigation argument into the view model before any view exists, because
        // onViewCreated reads its paths.
        args.videoInput?.let { videoItem ->
            viewModel.videoInput.update(videoItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.i("onCreateView")
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = VideoEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding!!.volumeSlider.removeOnChangeListener(volumeSliderListener)
        binding!!.speedSlider.removeOnChangeListener(volumeSliderListener)
        logger.i("onDestroyView")
        // The manager is a singleton that outlives this view. Its editor, its time range and its
        // state are reset to their empty values. Every preview and play-state listener is dropped,
        // not only this fragment.
        val manager = VideoPlayerManager.instance
        manager.editer = null
        manager.endTimeMs = Long.MIN_VALUE
        manager.startTimeMs = Long.MIN_VALUE
        manager.state = 0
        synchronized(manager.previewListenerLock) {
            manager.previewListeners.clear()
        }
        synchronized(manager.playStateListenerLock) {
            manager.playStateListeners.clear()
        }
        // The editor is released and cleared here, so the next onViewCreated builds a new one.
        viewModel.editer?.release()
        viewModel.editer = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.i("onDestroy")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@VideoEditFragment.viewModel
        }

        binding!!.run {
            progressDialog.setOnCancelListener(VideoEditCancelAction(this@VideoEditFragment))
            progressDialog.setTileTextRes(R.string.generating_video)
        }

        binding!!.run {
            // Each tool button uses onceClicked and forwards to its action object, which receives
            // this fragment.
            tvSound onceClicked VideoEditPrepareAction(this@VideoEditFragment)
            tvEffect onceClicked VideoEditResetAction(this@VideoEditFragment)
            tvSpeed onceClicked VideoEditFlagAction(this@VideoEditFragment)
            tvFilter onceClicked VideoEditFlagWaiter(this@VideoEditFragment)
            tvSticker onceClicked VideoEditIdleWaiter(this@VideoEditFragment)
            tvSubtitle onceClicked VideoEditLoadWaiter(this@VideoEditFragment)
            btnDone onceClicked VideoEditPlaybackAction(this@VideoEditFragment, this)
        }

        binding!!.run {
            startTimeText.isSelected = true
            btnSoundCancel onceClicked AwaitFlagThenOpenEditAction(this@VideoEditFragment)

            // Shows the sound name carried by the video input, when it has one.
            if (!this@VideoEditFragment.viewModel.videoInput.getSoundName().isNullOrEmpty()) {
                startTimeText.text = this@VideoEditFragment.viewModel.videoInput.getSoundName()
            }
            // A slider at 100 matches a clip volume of 1. Background music starts at 0, so the
            // original audio plays alone.
            volumeSlider.value = 100f
            this@VideoEditFragment.viewModel.audioVolume = 1f
            this@VideoEditFragment.viewModel.bgmVolume = 0f

            // Results posted back under these keys through navigation are observed only for the
            // view's lifetime.
            getNavigationResult<String>("arg_sound_name")
                ?.observe(viewLifecycleOwner, SoundNameObserver(this, this@VideoEditFragment, 2))
            getNavigationResult<Int>("arg_sound_id")
                ?.observe(viewLifecycleOwner, SoundIdObserver(this@VideoEditFragment))
            getNavigationResult<Parcelable>("arg_sound")
                ?.observe(viewLifecycleOwner, SoundObserver(this@VideoEditFragment, this))

            volumeSlider.addOnChangeListener(volumeSliderListener)

            speedSlider.addOnChangeListener(bgmVolumeSliderListener)
            trimSlider.addOnChangeListener(speedRangeSliderListener)

            btnDeleteBgmSound onceClicked HideReplaceSoundAction(this, this@VideoEditFragment)
            btnReplaceSound onceClicked ShowEditHintAction(this@VideoEditFragment)
        }

        binding!!.run {
            val soundAdapter = SoundItemAdapter().apply {
                onItemSelected = EffectTouchListener(this@VideoEditFragment)
            }
            videoTrackScroll.adapter = soundAdapter
            soundAdapter.submitList(-1, EffectItemInfo.DEFAULT_SOUND_ITEM_LIST)
            lVideoEffect.btnVideoPlay onceClicked OpenPreviewAction(this@VideoEditFragment)
            lVideoEffect.btnCancel onceClicked OpenMusicPanelAction(this@VideoEditFragment)
            lVideoEffect.btnUndo onceClicked UndoEffectAction(this@VideoEditFragment, this)
            // While the manager isn't running, the clip still has to be processed. The dialog
            // shows progress -1, the same value used before an export starts.
            if (VideoPlayerManager.instance.isRunning.not()) {
                progressDialog.setProgress(-1)
                progressDialog.setTileTextRes(R.string.generating_video)
            }
        }

        binding!!.run {
            val speedAdapter = SpeedItemAdapter().apply {
                onItemClicked = EffectItemClickListener(this@run, this@VideoEditFragment)
            }
            timelineVideoSpeed.setOnTimeChangeListener(TimelineSeekListener(this@VideoEditFragment))
            effectTrackScroll.adapter = speedAdapter
            speedAdapter.submitList(0, EffectItemInfo.DEFAULT_SPEED_ITEM_LIST)
            lVideoSpeed.btnVideoPlay onceClicked VideoEditSaveAction(this@VideoEditFragment)
            lVideoSpeed.btnUndo onceClicked VideoEditExportAction(this@VideoEditFragment)
            lVideoSpeed.btnCancel onceClicked VideoEditFinishAction(this@VideoEditFragment)
        }

        binding!!.run {
            val beautyAdapter = BeautyItemAdapter().apply {
                onItemClicked = BeautyItemSelectListener(this@VideoEditFragment)
            }
            audioTrackScroll.adapter = beautyAdapter
            // The beauty list is taken from the second default tab.
            beautyAdapter.submitList(0, TabInfo.DEFAULT_TABS[1].beautyItemInfoList)
            lVideoFilter.btnVideoPlay onceClicked StartEditAction(this@VideoEditFragment)
            lVideoFilter.btnCancel onceClicked VideoEditToggleAction(this@VideoEditFragment)
        }

        // Built only once per view. The view model keeps it across configuration changes until
        // onDestroyView releases it.
        if (viewModel.editer == null) {
            viewModel.editer =
                TXVideoEditer(requireActivity()).apply {
                    // Everything below needs the generated clip path. Without it, the editor
                    // exists but is never set up or handed to the manager.
                    viewModel.videoInput.getGeneratedVideoPath()?.let { confFilePath ->
                        val retriever = TXVideoInfoReader.getInstance(requireActivity())
                        viewModel.videoInfo = retriever.getVideoFileInfo(confFilePath)
                        viewModel.videoInfo?.let { videoInfo ->
                            setVideoBitrate(min(videoInfo.bitrate, 6500))
                            // Quality comes from the shorter side. 400 gives 0, 480 gives 1, 600
                            // gives 2 (the else branch), and 1080 gives 3.
                            val dimension = min(videoInfo.width, videoInfo.height)

                            videoQuality = when {
                                dimension <= 420 -> {
                                    0
                                }

                                dimension <= 510 -> {
                                    1
                                }

                                dimension >= 720 -> {
                                    3
                                }

                                else -> {
                                    2
                                }
                            }
                            // Editing starts over the whole clip, and the manager's start and end
                            // times mirror that range.
                            setCutFromTime(0L, videoInfo.duration)

                            setRenderRotation(
                                0
                            )

                            VideoPlayerManager.instance.startTimeMs = 0L
                            VideoPlayerManager.instance.endTimeMs = videoInfo.duration
                            setThumbnail(TXVideoEditConstants.TXThumbnail().apply {
                                width = 100
                                height = 100
                                // One thumbnail per whole second of clip. Example: 15 500 ms gives
                                // 15, and a clip under 1 s gives 0.
                                count = (videoInfo.duration / 1000).toInt()
                            })
                            // Thumbnails are stored by index in the manager's map, which
                            // setupTimeline reads to draw the strips.
                            setThumbnailListener { index, _, bitmap ->
                                VideoPlayerManager.instance.processedVideos[index] = bitmap
                            }
                        }
                        // The manager must hold the editor and this listener before processing
                        // starts, so its callbacks reach the fragment.
                        VideoPlayerManager.instance.editer = this
                        VideoPlayerManager.instance.addPlayStateListener(this@VideoEditFragment)
                        setVideoPath(confFilePath)
                        val previewParam = TXVideoEditConstants.TXPreviewParam().apply {
                            videoView = binding!!.previewContainer
                            renderMode = 1
                        }
                        initWithPreview(previewParam)
                        setVideoProcessListener(VideoProcessListener(this@VideoEditFragment))
                        // When processing is needed it is started here, and preview is marked as
                        // stopped. When the manager is already running, the thumbnails exist, so
                        // the three timelines are built at once.
                        if (VideoPlayerManager.instance.isRunning.not())
                            processVideo().also {
                                viewModel.isPreviewStopped.update { true }
                            }
                        else {
                            setupTimeline(binding!!.timelineVideoEffect)
                            setupTimeline(binding!!.timelineVideoSpeed)
                            setupTimeline(binding!!.timelineVideoFilter)
                        }
                    }
                }
        }
    }

    /**
     * State 6 on the manager takes priority and resumes with a refresh. Otherwise the last play
     * state decides. Stopped starts over, Ready and Recording stop, and Idle resumes without a
     * refresh.
     */
    fun togglePlayback() {
        val manager = VideoPlayerManager.instance
        if (manager.state == 6) {
            manager.resumePlayback(true)
        } else {
            when (playState) {
                RecordState.RecordStateStopped -> startPreview()
                RecordState.RecordStateRecording -> stopPlayback()
                RecordState.RecordStateReady -> stopPlayback()
                RecordState.RecordStateIdle -> resumePlayback(false)
                else -> {}
            }
        }
    }

    /**
     * Removes the last undoProgress effects from the count, the editor, the timeline marks and the
     * queue, one set per pass. Example: count 5 and undoProgress 2 give a count of 3 and two
     * deletions. An empty queue is only logged, so the loop still finishes.
     */
    fun undoLastEffects() {
        viewModel.isEffectEnabled.update { false }
        viewModel.effectCount.update { it - viewModel.undoProgress }
        processFilter()
        repeat(viewModel.undoProgress) {
            viewModel.editer?.deleteLastEffect()
            binding!!.timelineVideoEffect.getVideoProgressController()?.markView?.removeLastMark()
            try {
                viewModel.videoEffectQueue.pop()
            } catch (e: NoSuchElementException) {
                logger.e(e)
            }
        }
        viewModel.undoProgress = 0
        resumePlayback(false)
    }

    fun applyAudioSettings() {
        viewModel.isAudioEnabled.update { false }
        try {
            // A blank path stands in when no sound is chosen. Any exception is logged, so the
            // panel still closes and preview restarts.
            viewModel.editer?.setBGM(viewModel.videoInput.getSoundPath() ?: " ")
            viewModel.editer?.setBGMVolume(viewModel.bgmVolume)
            viewModel.editer?.setVideoVolume(viewModel.audioVolume)
        } catch (e: Exception) {
            logger.e(e)
        }
        processFilter()
        resumePlayback(false)
    }

    /**
     * Closing the speed panel drops every speed segment by passing null. The timeline goes back to
     * type 1.
     */
    fun applySpeedEffect() {
        processFilter()
        viewModel.isSpeedEnabled.update { false }
        binding!!.timelineVideoSpeed.selectedTimelineType = 1
        viewModel.editer?.setSpeedList(null)
        resumePlayback(false)
    }

    /**
     * The view model's filter value is passed on as a resource id. Zero clears the filter.
     */
    fun applyFilterEffect() {
        viewModel.isFilterEnabled.update { false }
        setFilterResource(viewModel.filter)
        processFilter()
        resumePlayback(false)
    }

    /**
     * Remembers the seek time and index. Index 1 adds the first slider once, index 2 adds the
     * second slider once, and any other index adds none. It then applies three 500 ms speed
     * segments starting at the seek point.
     */
    fun updateSpeedTimeline(index: Int, seekTimeMs: Long) {
        viewModel.prevTime = seekTimeMs
        viewModel.selectedTimelineIndex = index
        val timeline = binding!!.timelineVideoSpeed
        if (index != 1) {
            if (index == 2 && timeline.secondSlider == null) {
                timeline.secondSlider = TimeSliderView(timeline.context).also {
                    it.setSliderIcon(timeline.sliderIcon)
                }
                timeline.secondSlider?.setStartTimeMs(seekTimeMs)
                timeline.secondSlider?.setOnStartTimeChangedListener(SecondSliderTimeListener(timeline))
                timeline.controller?.addSliderView(timeline.secondSlider!!)
            }
        } else if (timeline.firstSlider == null) {
            val slider = TimeSliderView(timeline.context)
            slider.setSliderIcon(timeline.sliderIcon)
            slider.setStartTimeMs(seekTimeMs)
            slider.setOnStartTimeChangedListener(FirstSliderTimeListener(timeline))
            timeline.controller?.addSliderView(slider)
            timeline.firstSlider = slider
        }

        // Example: a seek to 2000 ms gives 2000–2500 at level 1, 2500–3000 at level 0, and
        // 3000–3500 at level 1.
        val speedList = mutableListOf<TXVideoEditConstants.TXSpeed>().apply {

            add(
                TXVideoEditConstants.TXSpeed().apply {
                    startTime = seekTimeMs
                    endTime = seekTimeMs + 500
                    speedLevel = 1
                }
            )
            add(
                TXVideoEditConstants.TXSpeed().apply {
                    startTime = seekTimeMs + 500
                    endTime = seekTimeMs + 1000
                    speedLevel = 0
                }
            )
            add(
                TXVideoEditConstants.TXSpeed().apply {
                    startTime = seekTimeMs + 1000
                    endTime = seekTimeMs + 1500
                    speedLevel = 1
                }
            )
        }
        viewModel.editer?.setSpeedList(speedList)
        // Both the player and this timeline's controller move to the seek point, so the picture
        // and the strip agree.
        VideoPlayerManager.instance.seekTo(seekTimeMs)
        binding!!.timelineVideoSpeed.getVideoProgressController()?.seekTo(seekTimeMs)
    }

    fun setFilterResource(type: Int) {
        viewModel.editer?.run {
            var resources: Resources? = null
            var bmFilter: Bitmap? = null
            // A type of 0 passes null, which clears the filter. Any other value is decoded from
            // the app resources as the filter bitmap.
            if (type != 0) {
                val value = TypedValue()
                this@VideoEditFragment.context?.applicationContext?.resources?.openRawResource(
                    type,
                    value
                )
                val options = BitmapFactory.Options()
                options.inTargetDensity = value.density
                resources = this@VideoEditFragment.context?.applicationContext?.resources
                bmFilter =
                    BitmapFactory.decodeResource(resources, type)
            }
            setFilter(bmFilter)
        }
    }

    /**
     * Returns null when the timeline has no progress controller, and Unit after the mark view is
     * added.
     */
    fun setupTimeline(timeline: TimeLineView): Unit? {
        val manager = VideoPlayerManager.instance
        val thumbnails = manager.processedVideos.values.toList()
        val duration = viewModel.videoInfo?.duration ?: 0L
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // The strip is as wide as the screen, minus the start margin and half the indicator.
        // Example: 1080 − 32 − 20 = 1028 px.
        val viewWidth = widthPixels - timeline.marginStart - timeline.indicator.measuredWidth / 2
        timeline.progressView.setViewWidth(viewWidth)
        timeline.progressView.setThumbnailData(thumbnails)

        // A clip with no info gives a duration of 0 to the controller.
        val controller = VideoProgressController(duration)
        timeline.controller = controller
        controller.progressView = timeline.progressView
        val recyclerView = controller.progressView?.getRecyclerView()
        controller.recyclerView = recyclerView
        // Touch and scroll events on the thumbnail list drive the controller, which moves the
        // playhead.
        recyclerView?.setOnTouchListener(ProgressTouchListener(controller, 1))
        controller.recyclerView?.addOnScrollListener(ProgressScrollListener(controller))
        timeline.controller?.timeLineView = timeline
        timeline.controller?.viewWidth = viewWidth

        return timeline.getVideoProgressController()?.let { videoProgressController ->
            val markView = VideoMarkView(timeline.context)
            val thumbnailCount = manager.processedVideos.values.toList().size.toFloat()
            // The mark area spans 52 dp per thumbnail. Example: 15 thumbnails give 780 dp wide by
            // 52 dp high.
            val markWidth = dpToPx(52) * thumbnailCount
            val markHeight = dpToPx(52).toFloat()
            markView.rect.apply {
                left = 0f
                top = 0f
                right = markWidth
                bottom = markHeight
            }
            markView.markHeight = markHeight
            markView.invalidate()
            markView.setVideoProgressController(videoProgressController)
            videoProgressController.markView = markView
            videoProgressController.progressView?.getParentView()?.addView(markView)
            // Posted so that refresh runs from the view's message queue after the mark view has
            // been added.
            markView.post { videoProgressController.refresh() }
            Unit
        }
    }

    fun processFilter() {
        // Each panel calls this after a change, so the preview restarts with the new settings.
        VideoPlayerManager.instance.restartPreview()
    }

    fun startPreview() {
        VideoPlayerManager.instance.startPlayVideo()
    }

    fun startVideoGeneration() {
        // A video input with no processed path must be exported. One that already has a path is
        // reused unless the video is uneditable.
        val shouldForceRegenerate = viewModel.videoInput.getProcessedVideoPath().isNullOrEmpty()
        if (shouldForceRegenerate) {
            viewModel.editer?.setVideoGenerateListener(object : TXVideoEditer.TXVideoGenerateListener {
                override fun onGenerateProgress(progress: Float) {
                    // The editor reports a fraction. Example: 0.42 shows 42, and -1 before the
                    // first report shows the indeterminate state.
                    binding!!.progressDialog.setProgress((progress * 100).toInt())
                }

                override fun onGenerateComplete(result: TXVideoEditConstants.TXGenerateResult?) {
                    result?.let {
                        // Only retCode 0 saves the output, the sound name and a positive sound id,
                        // then navigates. Any other code, or a null result, only clears
                        // isPreviewStopped.
                        when (result.retCode) {
                            0 -> {
                                viewModel.videoInput.setProcessedVideoPath(processedVideoPath)
                                viewModel.selectedAudioName.value?.let { audioName ->
                                    viewModel.videoInput.setSoundName(audioName)
                                }
                                viewModel.editer?.setVideoGenerateListener(null)
                                if (viewModel.bgmId > 0) {
                                    viewModel.videoInput.setSoundId(viewModel.bgmId)
                                }
                                openResultScreen(viewModel.videoInput)
                            }
                        }
                    }
                    viewModel.isPreviewStopped.update { false }
                }
            })
            binding!!.progressDialog.setTileTextRes(R.string.exporting_video)
            binding!!.progressDialog.setProgress(-1)
            viewModel.isPreviewStopped.update { true }
            // Tries a file named "processed" in app storage. If it can't be created, it falls back
            // to a timestamped .mp4 with a random suffix in the cache.
            processedVideoPath = "processed".createFileIn(requireActivity().filesDir)?.path
                ?: (requireActivity().cacheDir.absolutePath + "/" + System.currentTimeMillis() +
                        "_" + Random.nextInt(999) + ".mp4")

            viewModel.editer?.generateVideo(videoQuality, processedVideoPath)

        } else {
            if (viewModel.videoUneditable) {
                viewModel.videoInput.setProcessedVideoPath(null)
                // Clearing the path makes the repeated call take the export branch, so the
                // recursion stops after one level.
                startVideoGeneration()
            } else {
                openResultScreen(viewModel.videoInput)
            }
        }
    }

    fun resumePlayback(shouldRefresh: Boolean) {
        val keyguardManager =
            context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // Resumes only when the keyguard reports unlocked, so playback doesn't start behind the
        // lock screen.
        if (keyguardManager?.isKeyguardLocked.isFalse()) {
            VideoPlayerManager.instance.resumePlayback(shouldRefresh)
        }
    }

    fun stopPlayback() {
        VideoPlayerManager.instance.stopPlayback()
    }

    fun openResultScreen(videoInput: VideoInput) {
        // Navigates only while the fragment is resumed, shown, attached and not being removed. If
        // export finishes in the background, no navigation happens.
        if (isRemoving.not() && isHidden.not() && isDetached.not() && isResumed) {
            if (viewModel.videoUneditable) {
                // An uneditable video drops the cached thumbnails before leaving.
                VideoPlayerManager.instance.processedVideos.clear()
            }
            logger.d(
                "Processed video path = ${
                    videoInput.getProcessedVideoPath()
                }"
            )
            findNavController().navigate(R.id.action_edit_to_result,
                Bundle().apply {
                    this.putParcelable("videoInput", videoInput)
                }, defaultNavOptions())
        }
    }

    /**
     * Created when the fragment is constructed, and attached to the sliders in onViewCreated. Each
     * one calls back into this fragment.
     */
    val volumeSliderListener = VideoVolumeListener(this)
    val bgmVolumeSliderListener = BgmVolumeListener(this)
    val speedRangeSliderListener = TrimRangeSliderListener(this)

    /** The done button with no panel open: make the video and go on to the post screen. */
    fun finishEditing() = startVideoGeneration()

    /** The filter image index the done button goes back to when it leaves the filter panel. */
    val neutralValue = ZERO_INDEX

    /** An effect item is being held, so a second press doesn't start another effect. */
    @JvmField var isEffectPressed = false

    /**
     * Ready and Recording count as Playing, Idle as Paused. Stopped, or no callback yet, counts as
     * Stopped.
     */
    val previewState: PreviewState
        get() = when (playState) {
            RecordState.RecordStateReady, RecordState.RecordStateRecording -> PreviewState.Playing
            RecordState.RecordStateIdle -> PreviewState.Paused
            else -> PreviewState.Stopped
        }

    /**
     * true starts from the manager's start point. false resumes without a refresh, which still
     * depends on the keyguard being unlocked.
     */
    fun startPreview(fromStart: Boolean) = if (fromStart) startPreview() else resumePreview()

    fun resumePreview() = resumePlayback(false)

    fun pausePreview() = stopPlayback()

    companion object {
        // The base value for neutralValue.
        const val ZERO_INDEX = 0

        // The sound panel's cancel and the effect panel's close call these through the class.
        fun applyAudioSettings(fragment: VideoEditFragment) = fragment.applyAudioSettings()
        // Each of these forwards to the instance method of the same or matching name on the given
        // fragment.
        fun undoLastEffects(fragment: VideoEditFragment) = fragment.undoLastEffects()
        fun onPlayClicked(fragment: VideoEditFragment) = fragment.togglePlayback()
    }

}
