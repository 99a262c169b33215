/*
 * Passes the panel's effect type straight to the recorder's voice changer; with no recorder in the
 * view model the choice is dropped.
 */
package app.camera.actions

import tiktok.video.app.util.view.videosdk.SoundEffectsPanel
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** Sets the voice changer the sound-effects panel picked on the recorder. */
class AudioEffectListener(
    private val capturedFragment: CameraCaptureFragment,
) : SoundEffectsPanel.SoundEffectsSettingPanelListener {
    override fun onEffectChanged(effectType: Int) {
        capturedFragment.viewModel.record?.setVoiceChangerType(effectType)
    }
}
