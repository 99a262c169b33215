/*
 * Shows a bottom sheet whose layout comes from StatsBarBinding and wires six of its rows to action
 * objects, each of which receives this sheet. onCreateView sets up the binding and onViewCreated
 * attaches the handlers through ViewClickBinder, so the second relies on the first having run.
 */
package tiktok.video.app.ui.profile.settings

import actions.BadgeClickHandler
import actions.BaseSettingsBottomSheet
import actions.DraftsClickHandler
import actions.EditProfileClickHandler
import profile.settings.actions.LogoutStateObserver
import actions.SettingsClickHandler
import profile.settings.actions.ShareProfileClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.StatsBarBinding
import views.ViewClickBinder

@AndroidEntryPoint
class ProfileSettingsBottomSheet : BaseSettingsBottomSheet() {

    /**
     * Created lazily on first access and scoped to this sheet through viewModels().
     */
    val viewModel: ProfileSettingsViewModel by viewModels()

    /**
     * Stays null until onCreateView runs; the !! uses below assume that order and throw if it is
     * not kept.
     */
    var binding: StatsBarBinding? = null

    // style resource of the bottom sheet dialog
    override fun getTheme(): Int {
        return 2132017944
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // an existing binding is reused only while restoring state
        if (binding == null || savedInstanceState == null) {
            binding = StatsBarBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            ViewClickBinder.bind(tvSettings, SettingsClickHandler(this@ProfileSettingsBottomSheet))
            ViewClickBinder.bind(llBadge, BadgeClickHandler(this@ProfileSettingsBottomSheet))
            ViewClickBinder.bind(tvEditProfile, EditProfileClickHandler(this@ProfileSettingsBottomSheet))
            ViewClickBinder.bind(tvShareProfile, ShareProfileClickHandler(this@ProfileSettingsBottomSheet))
            ViewClickBinder.bind(tvDrafts, DraftsClickHandler(this@ProfileSettingsBottomSheet))
            ViewClickBinder.bind(tvLogout, LogoutStateObserver(this@ProfileSettingsBottomSheet))
        }
    }
}
