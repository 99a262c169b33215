/*
 * Hosts the navigation graph and bottom bar, and routes each tab tap to the navigation controller,
 * to the login screen for a signed-out user, or through a camera permission request. Deferred work
 * sits in the shared pendingAction field: a tap that needs permissions or a login stores a
 * Runnable there, and the permission callback runs it only after every requested permission is
 * granted. onCreate inflates the binding before anything reads it. It then launches several
 * coroutines that receive this activity, and wires the bottom bar at once only when the launching
 * intent has no extras.
 */
package tiktok.video.app.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.onNavDestinationSelected
import app.download.DeepLinkCoroutine
import app.download.DestinationListener
import app.download.DraftCleanupCoroutine
import app.download.InjectableActivity
import app.download.MainInitCollectCoroutine
import app.download.MainInitCoroutine
import app.databinding.MainActivityBinding
import app.databinding.PostButtonBinding
import timber.log.Timber
import app.util.hasPermissions
import app.util.showToast
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.camera.CameraActivity

@AndroidEntryPoint
class MainActivity : InjectableActivity() {

    val log = Timber.tag("MainActivity")
    val viewModel: MainViewModel by viewModels()

    /**
     * Single slot for work deferred behind a permission dialog or a login; a later request
     * overwrites an earlier one, and a full grant clears it after running it.
     */
    var pendingAction: Runnable? = null

    /**
     * The deferred action runs only when the result map is non-empty and every entry is true; e.g.
     * CAMERA granted but RECORD_AUDIO denied shows the denial toast instead.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (!result.isNullOrEmpty() && result.values.all { it }) {
            pendingAction?.run()
        } else {
            run {
                showToast(this, R.string.Perm_media_denied)
                return@registerForActivityResult
            }
        }
        pendingAction = null
    }
    lateinit var binding: MainActivityBinding

    /**
     * True during the two seconds after a first back press on the feed; a second press inside that
     * window exits through the default handling.
     */
    private var backPressedOnce = false

    fun getNavController(): NavController {
        return Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    /**
     * Must run after binding is assigned, since it reads binding.bottomNav; it also registers a
     * DestinationListener with the fixed id list below.
     */
    fun setupBottomNavigation() {
        // Add the custom post button to the third tab
        val view = (binding.bottomNav.menuView as? NavigationBarMenuView)?.getChildAt(2) as? NavigationBarItemView
        val pr = PostButtonBinding.inflate(layoutInflater, null, false)
        view?.addView(pr.root)

        val destinations = listOf(
            R.id.feedFragment,
            R.id.discoverFragment,
            R.id.profileFragment,
            R.id.inboxFragment,
            R.id.userProfileFragment,
            R.id.dummyCreatePost,
            R.id.postActivity,
            R.id.splashFragment,
            R.id.loginFragment,
            R.id.loginPasswordFragment
        )
        getNavController().addOnDestinationChangedListener(DestinationListener(this,destinations))
        // With a reselect listener set, tapping the current tab calls this no-op instead of the
        // selection listener below, so nothing happens.
        binding.bottomNav.setOnItemReselectedListener {  }
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            if (menuItem.itemId == R.id.dummyCreatePost) {
                // Prevent the create-post destination from opening
                requestCameraTask.run()
                // Returning false leaves the previously selected tab highlighted.
                return@setOnItemSelectedListener false
            } else if (viewModel.userRepository.getCurrentUser() == null &&
                (menuItem.itemId == R.id.userProfileFragment || menuItem.itemId == R.id.inboxFragment)) {
                // A guest logs in first; collectMainInitUser taps the tab again once the user arrives and the sheet has closed
                pendingAction = if (menuItem.itemId == R.id.userProfileFragment) tabOneClickTask else tabTwoClickTask
                getNavController().navigate(R.id.loginFragment)
                return@setOnItemSelectedListener false
            } else {
                // Allow other items to proceed normally
                return@setOnItemSelectedListener menuItem.onNavDestinationSelected(getNavController())
            }
        }
    }

    override fun onBackPressed() {
        // Check if we are on the feed fragment
        val currentDestination = getNavController().currentDestination
        // Only the feed destination asks for confirmation; any other destination, or none, goes
        // straight to the default back handling.
        if (currentDestination != null && currentDestination.id == R.id.feedFragment) {
            // If we're on the feed fragment, intercept back press
            if (!backPressedOnce) {
                showToast(this,R.string.Msg_Back_App_Confirm)// Show a Toast to the user
                backPressedOnce = true
                // A main-looper handler runs the reset on the UI thread, the same thread that
                // reads the flag in this method.
                Handler(Looper.getMainLooper()).postDelayed({
                    backPressedOnce = false // Reset after a delay
                }, 2000) // 2 seconds to detect the second back press
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed() // Proceed with normal behavior
        }
    }


    // The one camera task: the post button's permission request leaves it pending, and the user collector skips it.
    val openCameraTask: Runnable = StartCameraRunnable(this)
    /**
     * Runs the action at once when all four permissions are already held; otherwise parks it in
     * pendingAction and opens the system dialog, leaving permissionLauncher to run it.
     */
    private fun requestPermissionsThen(action: Runnable): Boolean {
        if (hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            action.run()
            return true
        }
        else
        {
            pendingAction = action
            permissionLauncher.launch( arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each task wraps its click in runOnUiThread, so the click reaches the view on the main thread
     * even when the task is run from another thread.
     */
    val tabOneClickTask = Runnable {runOnUiThread(ClickTabOneRunnable(this))}
    val tabTwoClickTask = Runnable {runOnUiThread(ClickTabTwoRunnable(this))}
    private class ClickTabOneRunnable(private val activity: MainActivity) : Runnable {
        override fun run() {
            // The bottom bar item view is looked up by its menu id; if no such view exists, the
            // click is skipped.
            activity.binding.bottomNav.findViewById<View?>(R.id.userProfileFragment)?.performClick()
        }
    }
    private class ClickTabTwoRunnable(private val activity: MainActivity) : Runnable {
        override fun run() {
            activity.binding.bottomNav.findViewById<View?>(R.id.inboxFragment)?.performClick()
        }
    }

    // Request permissions before starting the camera
    val requestCameraTask = Runnable{
            requestPermissionsThen(openCameraTask)
    }

    /**
     * Starts CameraActivity with the enclosing activity as the context.
     */
    private class StartCameraRunnable(private val activity: MainActivity) : Runnable {
        override fun run() {
            activity.apply {
                Intent( this,CameraActivity::class.java).apply { startActivity(this) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        // Binding the view model and a lifecycle owner lets layout expressions observe view model
        // data while the activity is active.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Lets the content extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        log.d("Is guest user: ${viewModel.isGuestUser()}")
        if(viewModel.isGuestUser())
            lifecycleScope.launch {
                MainInitCoroutine(this@MainActivity)
            }
        lifecycleScope.launch {
            DraftCleanupCoroutine(this@MainActivity)
        }

        // Without extras the loading status becomes SUCCESS and the bottom bar is wired here; with
        // extras this method does neither and only launches DeepLinkCoroutine.
        if(intent.extras == null) {
            viewModel.setLoadingStatus(Status.SUCCESS)
            setupBottomNavigation()
        } else {
            lifecycleScope.launch {
                DeepLinkCoroutine(this@MainActivity)
            }
        }

        // Collect the current user
        lifecycleScope.launch {
            // Each read of viewModel.currentUser builds a new StateFlow, so this coroutine
            // receives its own instance.
            MainInitCollectCoroutine(
                viewModel.currentUser, this@MainActivity
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items whose ids match a navigation destination navigate there; any other item falls
        // back to the default handling.
        return NavigationUI.onNavDestinationSelected(item, getNavController()) || super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
