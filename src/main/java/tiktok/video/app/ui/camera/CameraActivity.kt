/*
 * Activity for the camera flow: it inflates its layout, then starts its own navigation graph with
 * the intent's extras as the start destination's arguments.
 */
package tiktok.video.app.ui.camera

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.camera.actions.BaseCameraActivity
import tiktok.video.app.R

/**
 * Hosts the camera flow (capture, edit, post) in its own navigation graph; finishing it returns
 * to the screen that started it. The intent's extras are the capture screen's arguments (a sound
 * or a hashtag to start with), as the main graph's camera destination hands them on.
 */
class CameraActivity : BaseCameraActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host fragment exists only after this layout is set, so the graph is set
        // afterwards. With no extras, the start destination gets null arguments.
        setContentView(R.layout.activity_camera)
        (supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment).navController
            .setGraph(R.navigation.camera_nav_graph, intent.extras)
    }
}
