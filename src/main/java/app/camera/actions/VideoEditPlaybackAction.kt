/*
 * Handles the edit screen's play or confirm button as a state machine over view model flags,
 * checked in this order: preparing, resetting, adding filters, overlay, then busy. Leaving any of
 * the first four modes clears that flag and refreshes the theme with the player shown. It then
 * marks the screen busy and starts the preview if the player is not already playing. If only busy
 * is set, editing finishes and nothing else runs; with no flag set, the press just marks busy and
 * starts the preview.
 */
package app.camera.actions

import android.text.Spannable
import android.view.View
import androidx.core.text.buildSpannedString
import app.databinding.VideoEditBinding
import format.formatDuration
import kotlin.jvm.internal.Lambda
import app.util.CustomTypefaceSpan as TypefaceSpan
import tiktok.video.app.R
import tiktok.video.app.ui.camera.VideoEditFragment
import app.util.showToast
import util.FontLoader.loadFont

class VideoEditPlaybackAction(
    private val videoEditFragment: VideoEditFragment,
    private val binding: VideoEditBinding,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        if (videoEditFragment.viewModel.isPreparing.value) {
            // Reject a trim range longer than the video itself
            val values = binding.trimSlider.values
            val startTime = values[0]
            // A missing source video counts as unlimited length, so this check cannot fail then;
            // with slider values 2 and 14 on a source of duration 10, the range 12 exceeds 10 and
            // the press is refused.
            if (values[1] - startTime >
                (videoEditFragment.viewModel.encodeVideoFrom?.duration ?: Float.MAX_VALUE)
            ) {
                videoEditFragment.showToast(
                    buildSpannedString {
                        append(videoEditFragment.getString(R.string.processing_video_duration))
                        // The formatted source duration is appended only when a context exists and
                        // the font loads; otherwise the toast holds just the message text.
                        videoEditFragment.context?.let {
                            loadFont(it, R.font.euclid_circular_a_semi_bold)
                        }?.let { font ->
                            val yourCustomFont = TypefaceSpan(font)
                            val startIndex = length
                            append(videoEditFragment.viewModel.encodeVideoFrom?.let { formatDuration(it.duration) })
                            setSpan(yourCustomFont, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }.toString(),
                )
                return
            }
            videoEditFragment.viewModel.refreshTheme(showPlayer = true)
            videoEditFragment.viewModel.isPreparing.value = false
            // Speed and volume are copied from the sliders only when leaving preparation mode, not
            // in the other branches.
            videoEditFragment.viewModel.encodeVideoSpeed = binding.speedSlider.value
            videoEditFragment.viewModel.encodeVideoVolume = binding.volumeSlider.value
        } else if (videoEditFragment.viewModel.isResetting.value) {
            videoEditFragment.viewModel.isResetting.value = false
            videoEditFragment.viewModel.refreshTheme(showPlayer = true)
        } else if (videoEditFragment.viewModel.isAddingFilters.value) {
            videoEditFragment.viewModel.isAddingFilters.value = false
            videoEditFragment.viewModel.refreshTheme(showPlayer = true)
        } else if (videoEditFragment.viewModel.isOverlayEnabled.value) {
            // Leaving overlay mode resets the selected bitmap index to the fragment's neutralValue
            // before the flag is cleared.
            videoEditFragment.viewModel.selectedBitmapIndex = videoEditFragment.neutralValue
            videoEditFragment.viewModel.isOverlayEnabled.value = false
            videoEditFragment.viewModel.refreshTheme(showPlayer = true)
        } else if (videoEditFragment.viewModel.isBusy.value) {
            videoEditFragment.finishEditing()
            return
        }
        videoEditFragment.viewModel.isBusy.value = true
        if (!videoEditFragment.viewModel.isVideoPlayerPlaying.value) {
            videoEditFragment.startPreview()
        }
    }
}
