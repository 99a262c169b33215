/*
 * Turns a pick in the speed row into changes on the editor; the item's id decides between clearing
 * all ranges and laying one range.
 */
package app.camera.actions

import adapter.BaseItemAdapter
import app.databinding.VideoEditBinding
import tiktok.video.app.ui.camera.VideoEditFragment
import tiktok.video.app.ui.camera.model.EffectItemInfo

/**
 * A speed chosen: normal speed (id -1) clears the speed ranges; a faster one lays its range (index
 * = its place in the row) from the speed timeline's current time.
 */
class EffectItemClickListener(
    private val binding: VideoEditBinding,
    private val fragment: VideoEditFragment
) : BaseItemAdapter.ItemClickListener {
    override fun onItemClick(item: Any?, position: Int) {
        // Items of any other type are ignored.
        val speed = item as? EffectItemInfo ?: return
        if (speed.id == -1) {
            // Passing null drops every speed range at once before processFilter runs.
            fragment.viewModel.editer?.setSpeedList(null)
            fragment.processFilter()
        } else {
            // Without a progress controller, the range starts at 0 ms.
            val seekTimeMs = binding.timelineVideoSpeed.getVideoProgressController()?.currentTimeMs ?: 0L
            fragment.updateSpeedTimeline(position, seekTimeMs)
        }
    }
}
