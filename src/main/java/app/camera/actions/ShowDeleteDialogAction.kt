/*
 * Asks for confirmation, then removes the last recorded segment and keeps the progress bar, parts
 * list, duration and music start position in step. Nothing is shown when the fragment has no
 * context, and nothing happens on confirm if there is no recorder or parts manager. When the parts
 * list is already empty, confirming only zeroes the duration, updates the status and seeks the
 * music back to the start.
 */
package app.camera.actions

import android.view.View
import java.util.Objects
import kotlin.jvm.internal.Lambda
import player.VideoPlayerManager
import tiktok.video.app.R
import tiktok.video.app.ui.camera.CameraCaptureFragment
import ui.showConfirmationDialog

class ShowDeleteDialogAction(
    private val cameraFragment: CameraCaptureFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = cameraFragment.context ?: return
        context.showConfirmationDialog(
            icon = R.drawable.ic_delete_black,
            title = R.string.delete_confirmation_dialog_title,
            message = R.string.delete_confirmation_dialog_message,
            onPositiveClick = {
                val partsManager =
                    cameraFragment.viewModel.record?.partsManager ?: return@showConfirmationDialog
                if (partsManager.partsPathList.lastIndex >= 0) {
                    // Read before the segment is deleted, because the amount subtracted below must
                    // be the length of the segment being removed.
                    val lastPartDuration = cameraFragment.binding!!.progressBar.getDurationOfLastSegment()
                    cameraFragment.binding!!.progressBar.deleteLastSegment()
                    Objects.requireNonNull(cameraFragment.binding!!.progressBar)
                    partsManager.deleteLastPart()
                    // Clearing the generated path means the stop action runs the stop flow again
                    // instead of opening the editor with a video that still contains the deleted
                    // part.
                    cameraFragment.viewModel.generatedVideoInfo.generatedVideoPath = null
                    VideoPlayerManager.instance.cache.clear()

                    // The duration is first capped at the progress bar duration, then reduced by
                    // the removed segment and floored at 0; for example, duration 9000, bar 8500
                    // and segment 3000 give 5500.
                    val finalDuration = if (partsManager.partsPathList.isEmpty()) {
                        0L
                    } else {
                        (
                            cameraFragment.viewModel.duration.value.toLong()
                                .coerceAtMost(cameraFragment.viewModel.progressBarDuration.value.toLong()) -
                                lastPartDuration
                            ).coerceAtLeast(0L)
                    }
                    cameraFragment.viewModel.duration.value = finalDuration
                    // The music start moves back by the same segment length and is kept between 0
                    // and bgmMaximumDuration; for example, 7000 minus 3000 gives 4000, and both
                    // values reset to 0 once no parts remain.
                    cameraFragment.viewModel.bgmStartPositionMS =
                        if (partsManager.partsPathList.isEmpty()) {
                            0L
                        } else {
                            (cameraFragment.viewModel.bgmStartPositionMS - lastPartDuration)
                                .coerceIn(0L, (cameraFragment.viewModel.bgmMaximumDuration))
                        }
                    cameraFragment.viewModel.setStatus(47)
                } else {
                    cameraFragment.viewModel.duration.value = 0L
                    cameraFragment.viewModel.setStatus(47)
                    cameraFragment.viewModel.record?.seekBGM(0, 0)
                }
            },
        )
    }
}
