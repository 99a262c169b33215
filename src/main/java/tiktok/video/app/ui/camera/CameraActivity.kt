package tiktok.video.app.ui.camera

import android.os.Bundle
import app.camera.actions.BaseCameraActivity
import tiktok.video.app.R

/**
 * Hosts the camera flow (capture, edit, post) in its own navigation graph; finishing it returns
 * to the screen that started it.
 */
class CameraActivity : BaseCameraActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
    }
}
