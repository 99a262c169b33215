/*
 * Reacts to the record button. A pause hands off to the fragment, while a record press either
 * starts a new take or resumes a paused one, depending on the view model's record state. A new
 * take creates a video file and a cover image file in the app's files directory, derived from the
 * count of parts already recorded. It passes both paths to the recorder and, on success, starts
 * background music, takes audio focus and marks the state Ready. Both start and resume clear the
 * generated video path and the player cache, so an earlier merged result is not reused.
 */
package app.camera.actions

import files.createFile
import files.createVideoFile
import player.VideoPlayerManager
import recording.RecordButtonListener
import tiktok.video.app.R
import tiktok.video.app.ui.camera.CameraCaptureFragment
import app.util.showToast

/**
 * CameraRecordController implements [RecordButtonListener] to pause, start or resume the
 * camera recording in the CameraCaptureFragment.
 *
 * @param cameraFragment The instance of CameraCaptureFragment associated with this controller.
 */
class CameraRecordController(
    private val cameraFragment: CameraCaptureFragment,
) : RecordButtonListener {
    override fun onPauseClicked() {
        cameraFragment.logger.i("user paused")
        cameraFragment.pauseRecording()
    }

    override fun onRecordClicked() {
        // Cleared on every record press, whether the take then starts, resumes or is refused.
        cameraFragment.lastBgmPosition = 0
        if (cameraFragment.viewModel.recordState == RecordState.RecordStateStopped) {
            cameraFragment.logger.d("start recording")
            cameraFragment.viewModel.isRecording.value = true
            // A null recorder or parts manager counts as zero parts, so the first take uses "0";
            // with two parts already recorded, both file helpers receive "2".
            val recordCount = cameraFragment.viewModel.record?.partsManager?.partsPathList ?: emptyList()
            val videoPath = recordCount.size.toString().createVideoFile(cameraFragment.requireActivity().filesDir)
            val coverPath =
                recordCount.size.toString().createFile(
                    cameraFragment.requireActivity().filesDir,
                    ".jpg",
                    "image",
                    "",
                )
            // A null recorder ends the press here; otherwise any nonzero result is treated as a
            // failure code.
            val recordResult =
                cameraFragment.viewModel.record?.startRecord(videoPath?.absolutePath, coverPath?.absolutePath)
                    ?: return
            // Codes -1, -4 and -2 each show their own toast, and any other nonzero code is only
            // logged; in every failing case the files just created are deleted so no unused part
            // files remain.
            if (recordResult != 0) {
                when (recordResult) {
                    -1 -> cameraFragment.showToast(R.string.already_recording)
                    -4 -> cameraFragment.showToast(R.string.no_sd_card_permission)
                    -2 -> cameraFragment.showToast(R.string.recording_path_is_null)
                }
                cameraFragment.logger.d("start recording : error ----> $recordResult")
                videoPath?.delete()
                coverPath?.delete()
                return
            }
            cameraFragment.startBgm()
            cameraFragment.requestAudioFocus()
            cameraFragment.viewModel.generatedVideoInfo.generatedVideoPath = null
            VideoPlayerManager.instance.cache.clear()
            // The state becomes Ready, not Recording; the resume branch below ignores both Ready
            // and Recording, so another press right after starting only logs.
            cameraFragment.viewModel.recordState = RecordState.RecordStateReady
            cameraFragment.logger.d("start recording : success")
        } else {
            cameraFragment.logger.d("resume recording")
            // Only a session that is neither Ready nor Recording, i.e. paused, resumes here;
            // pressing while one of those states is active does nothing beyond the log line.
            if (
                cameraFragment.viewModel.recordState != RecordState.RecordStateReady &&
                cameraFragment.viewModel.recordState != RecordState.RecordStateRecording
            ) {
                // Resuming is allowed only while the recorded duration is below the configured
                // maximum; for example, a maximum of 60000 with a duration of 60000 shows the
                // "already completed" toast instead.
                if (cameraFragment.viewModel.duration.value.toLong() < cameraFragment.viewModel.recordConfig().maxDuration) {
                    // A null recorder aborts the resume before any flag or state changes.
                    cameraFragment.viewModel.record?.resumeRecord() ?: return
                    if (!cameraFragment.viewModel.pickedSoundFilePath.isNullOrEmpty()) {
                        cameraFragment.logger.d("resume bgm")
                        // When the picked sound differs from the selected asset music, the track
                        // is restarted through startBgm; otherwise the recorder plays music using
                        // bgmStartPositionMS and bgmMaximumDuration.
                        if (
                            (cameraFragment.viewModel.pickedSoundFilePath != null) &&
                            cameraFragment.viewModel.selectedAssetsMusicFilePath != cameraFragment.viewModel.pickedSoundFilePath
                        ) {
                            cameraFragment.startBgm()
                        } else {
                            cameraFragment.viewModel.record?.playBGMFromTime(
                                cameraFragment.viewModel.bgmStartPositionMS.toInt(),
                                cameraFragment.viewModel.bgmMaximumDuration.toInt(),
                            )
                        }
                    }
                    cameraFragment.requestAudioFocus()
                    cameraFragment.viewModel.generatedVideoInfo.generatedVideoPath = null
                    VideoPlayerManager.instance.cache.clear()
                    cameraFragment.viewModel.isRecording.value = true
                    // Unlike a new start, a resume goes straight to Recording and sets isRecording
                    // only after the recorder has accepted the resume.
                    cameraFragment.viewModel.recordState = RecordState.RecordStateRecording
                } else {
                    cameraFragment.showToast("Video already completed!")
                    return
                }
            }
        }
    }
}
