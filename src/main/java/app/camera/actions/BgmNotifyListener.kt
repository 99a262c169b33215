/*
 * Keeps the fragment's lastBgmPosition at the latest progress report and sets it back to 0 when
 * the music completes, whatever the error code.
 */
package app.camera.actions

import com.tencent.ugc.TXRecordCommon
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** Follows the background music the recorder plays, keeping where it got to. */
class BgmNotifyListener(
    private val capturedFragment: CameraCaptureFragment,
) : TXRecordCommon.ITXBGMNotify {

    override fun onBGMStart() {
        capturedFragment.logger.d("bgm started")
    }

    override fun onBGMProgress(progress: Long, duration: Long) {
        capturedFragment.lastBgmPosition = progress
    }

    override fun onBGMComplete(errorCode: Int) {
        capturedFragment.logger.d("bgm complete : $errorCode")
        capturedFragment.lastBgmPosition = 0
    }
}
