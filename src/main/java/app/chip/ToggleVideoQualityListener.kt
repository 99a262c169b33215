/*
 * Maps the checked chip of a single-selection chip group to a video quality. It stores that
 * quality in the feed settings held by the fragment's view model, then fires a change so the bound
 * views re-read it.
 */
package app.chip

import com.google.android.material.chip.ChipGroup
import tiktok.video.app.ui.feed.FeedSettingsFragment
import tiktok.video.app.ui.video.model.VideoQuality

/**
 * Saves the video quality of the chip checked in the feed settings sheet (chips one to four are
 * auto, high, low and medium, as the sheet's binding checks them) and tells the binding.
 */
class ToggleVideoQualityListener(
    private val fragment: FeedSettingsFragment
) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // With no binding there are no chip ids to compare against, so the change is dropped.
        val binding = fragment.binding ?: return
        // Only the first checked id counts. An empty list (nothing checked) or an unknown chip
        // returns without saving anything.
        val quality = when (checkedIds.firstOrNull()) {
            binding.chipOne.id -> VideoQuality.AutoQuality
            binding.chipTwo.id -> VideoQuality.HighQuality
            binding.chipThree.id -> VideoQuality.LowQuality
            binding.chipFour.id -> VideoQuality.MediumQuality
            else -> return
        }
        fragment.viewModel.settings.videoQuality = quality
        // 48 is the binding's field id for the video quality.
        fragment.viewModel.notifyChange(48)
    }
}
