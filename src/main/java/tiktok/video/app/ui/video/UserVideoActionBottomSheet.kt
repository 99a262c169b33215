/*
 * Shows a themed bottom sheet with four switches and delete and update buttons for one video. The
 * switches start from the video in the navigation arguments. Each button handler is built from the
 * sheet instance itself. The binding is kept in a nullable field so that it can outlive one view
 * creation.
 */
package tiktok.video.app.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.SettingsBindingBase
import tiktok.video.app.R
import app.fragment.injection.UserVideoActionBase
import app.fragment.injection.UserVideoActionBottomSheetArgs
import app.fragment.injection.UserVideoSheetDeleteLambda
import app.fragment.injection.UserVideoUpdateLambda
import extensions.onClick

class UserVideoActionBottomSheet : UserVideoActionBase() {
    var binding: SettingsBindingBase? = null

    val viewModel: UserVideoActionViewModel by viewModels()
    /**
     * Despite the name, this holds the navigation arguments; only their video field is read, to
     * seed the switches.
     */
    val settingsViewModel: UserVideoActionBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused only when state is being restored
        if (binding == null || savedInstanceState == null) {
            binding = SettingsBindingBase.inflate(inflater, container, false)
        }
        // Non-null here because the branch above assigns the field whenever it was null.
        return binding!!.root
    }

     override fun onViewCreated(
         view: View,
         savedInstanceState: Bundle?
     ) {
         binding!!.lifecycleOwner = viewLifecycleOwner
         val binding = binding!!
         // Switch positions do not follow field order: primary is comments, secondary duets,
         // tertiary pinned, quaternary private.
         binding.secondarySwitch.isChecked = settingsViewModel.video.duetsAllowed
         binding.quaternarySwitch.isChecked = settingsViewModel.video.isPrivate
         binding.primarySwitch.isChecked = settingsViewModel.video.commentsAllowed
         binding.tertiarySwitch.isChecked = settingsViewModel.video.isPinned
         // Both handlers receive the sheet itself rather than any individual value from it.
         binding.deleteBtn.onClick(UserVideoSheetDeleteLambda(this))
         binding.updateBtn.onClick(UserVideoUpdateLambda(this))
    }

    override fun getTheme(): Int {
        return R.style.Theme_Tktk_BottomSheetTheme
    }
}
