/*
 * Routes each beauty slider change to the recorder's beauty manager, choosing the setter by item
 * type.
 */
package app.camera.actions

import tiktok.video.app.util.view.videosdk.BeautyPanel
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** Applies a beauty level from the panel to the recorder: 0 smoothing, 1 whiteness, 2 ruddiness. */
class BeautyPanelListener(
    private val capturedFragment: CameraCaptureFragment,
) : BeautyPanel.OnBeautyListener {
    override fun onLevelChanged(itemType: Int, level: Float) {
        // With no recorder there is no beauty manager, so the change is dropped; item types other
        // than 0, 1 and 2 are ignored too.
        val beautyManager = capturedFragment.viewModel.record?.beautyManager ?: return
        when (itemType) {
            0 -> beautyManager.setBeautyLevel(level)
            1 -> beautyManager.setWhitenessLevel(level)
            2 -> beautyManager.setRuddyLevel(level)
        }
    }
}
