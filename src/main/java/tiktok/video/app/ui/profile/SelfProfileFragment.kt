/*
 * Shows the signed-in user's own profile. It reuses the base profile screen but scopes its view
 * model to a different navigation graph and loads the own profile instead of reading arguments.
 */
package tiktok.video.app.ui.profile

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.findNavController
import callbacks.SelfProfileLauncherCallback
import callbacks.SelfProfileResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as SelfProfileResultContract
import dagger.hilt.android.AndroidEntryPoint
import com.canhub.cropper.CropImageContract as SelfProfileLauncherContract
import com.canhub.cropper.CropImageContractOptions
import app.profile.SelfProfileHiltFragment
import timber.log.Timber

@AndroidEntryPoint
class SelfProfileFragment : SelfProfileHiltFragment() {
    val permissionLauncher: ActivityResultLauncher<Array<String>>
    val cropLauncher: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Activity result launchers must be registered before the fragment reaches CREATED, so both
     * are set up during construction: one requests several permissions and the other starts image
     * cropping.
     */
    init {
        permissionLauncher = registerForActivityResult(SelfProfileResultContract(), SelfProfileResultCallback(this, 5))
        cropLauncher = registerForActivityResult(SelfProfileLauncherContract(), SelfProfileLauncherCallback(this))
    }

    override val contentId: Int
        get() = 2131362878

    override fun observeData() {
        super.observeData()
    }

    /**
     * Ignores the bundle, marks the view model as the own profile and loads its videos; when the
     * result is false, the base onCreate pops the screen.
     */
    override fun loadUserArguments(savedInstanceState: Bundle): Boolean {
        val result = viewModel.setAsSelfProfile()
        viewModel.loadVideos(viewModel.currentUserId)
        return result
    }

    override fun setupListeners() {
        super.setupListeners()

        binding!!.toolbar.setCollapsible(false)
    }

    /**
     * Navigates instead of showing a popup menu, and logs any navigation exception rather than
     * letting it crash the screen.
     */
    override fun showMoreMenu() {
        try {
            findNavController().navigate(2131361878, null, null, null)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
