/*
 * Edits the user's profile. It inflates and keeps the binding, connects the close,
 * profile-picture, cover-photo and save buttons to listener objects, and collects the view model's
 * upload status and error message for as long as the view exists. onCreate leaves the screen at
 * once when no user is loaded. Picture and cover changes go through startCropWithPermissions,
 * which either runs the crop launcher right away or stores it in pendingCropCallback and first
 * asks for storage and camera permissions.
 */
package tiktok.video.app.ui.profile.edit

import androidx.navigation.fragment.findNavController
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import crop.CropResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as d_2
import app.databinding.AbstractEditProfileBinding
import fl.BackClickListener
import fl.EditProfileFragmentBase as BaseFragment
import fl.CropLauncher
import fl.OvalCropClickListener
import fl.RectangleCropClickListener
import fl.SaveProfileClickListener
import extensions.onClick
import app.util.hasPermissions
import com.canhub.cropper.CropImageContractOptions as m_2
import keyboard.hideKeyboard
import kotlinx.coroutines.launch
import fl.attachObserverCollector
import com.canhub.cropper.CropImageContract as k_2
import results.PermissionResultCallback
import tiktok.video.app.data.core.Status

class EditProfileFragment : BaseFragment() {

    var binding : AbstractEditProfileBinding? = null
    val viewModel by viewModels<EditProfileViewModel>()
    /**
     * Both launchers are registered as fields during construction, because registration must
     * happen before the fragment is started.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(d_2(), PermissionResultCallback(this, 3))
    val pickImageLauncher: ActivityResultLauncher<m_2> =
        registerForActivityResult(k_2(), CropResultCallback(this, 8))
    /**
     * Holds the crop action while the permission request is outstanding; it is null when nothing
     * is waiting.
     */
    var pendingCropCallback: (() -> Unit)? = null
    var pendingRequestCode = STATE_NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is inflated unless one already exists and state is being restored; in that
        // case the earlier view tree is returned again.
        if (binding == null || savedInstanceState == null) {
            binding = AbstractEditProfileBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties the layout's bound expressions to the view lifecycle rather than the fragment's, so
        // they stop updating once the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        binding!!.btnClose.onClick(BackClickListener(this))
        binding!!.btnChangeProfile.onClick(OvalCropClickListener(this))
        binding!!.btnChangeCoverPhoto.onClick(RectangleCropClickListener(this))
        binding!!.btnSave.onClick(SaveProfileClickListener(this))
        val uploadStatus = viewModel.uploadStatus
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; a
        // SUCCESS upload status is told and closes the screen, an error is told.
        viewLifecycleOwner.lifecycleScope.launch {
            attachObserverCollector(uploadStatus, this@EditProfileFragment)
        }
        // The save action's error message (an empty name) shows under the name field.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mutableErrorMessage.collect { binding!!.errorNickname.text = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a loaded user there is nothing to edit, so the screen pops itself and skips
        // setting the loading status.
        if (viewModel.user.value == null) {
            findNavController().navigateUp()
            return
        }
        viewModel.setLoadingStatus(Status.SUCCESS)
    }

    companion object {
        const val STATE_NONE = 0

        // Launches the cropper, asking for storage and camera permissions first if needed.
        @JvmStatic
        fun EditProfileFragment.startCropWithPermissions(cropShape: CropImageView.CropShape) {
            // The keyboard is hidden first so that it does not stay over the cropper or the
            // permission dialog.
            activity?.hideKeyboard()

            val launchCrop = CropLauncher(this, cropShape)

            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            // When hasPermissions reports the set as not granted, the crop waits in
            // pendingCropCallback for the request; otherwise it starts at once.
            if (!hasPermissions(requireContext(), *permissions)) {
                pendingCropCallback = launchCrop
                permissionLauncher.launch(permissions)
            } else {
                launchCrop()
            }
        }
    }
}
