package tiktok.video.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SettingsBaseBinding
import kotlinx.coroutines.launch
import app.settings.ui.BaseFragment
import app.settings.ui.DeleteAccountCollector
import app.settings.ui.DismissProgressClickHandler
import app.settings.ui.NavigateActionFiveClickHandler
import app.settings.ui.NavigateActionFourClickHandler
import app.settings.ui.NavigateActionOneClickHandler
import app.settings.ui.NavigateActionThreeClickHandler
import app.settings.ui.NavigateActionTwoClickHandler
import app.settings.ui.OpenPrivacyPolicyClickHandler
import app.settings.ui.ShowDeleteAccountDialogClickHandler
import views.ViewClickBinder

/**
 * Binding lives only between onCreateView and onDestroyView; outside that window it is null.
 */
class SettingsFragment : BaseFragment() {

    private var binding: SettingsBaseBinding? = null
    /**
     * Scoped to this fragment, so the view model survives view recreation but not removal of the
     * fragment.
     */
    val viewModel: SettingsViewModel by viewModels()

    // Called after the view has been created, this function
    // binds the view model and sets the lifecycle owner for the binding.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes onCreateView has already set the binding; it is non-null until onDestroyView
        // clears it.
        binding!!.apply {
            // Set the view model for the binding
            viewModel = this@SettingsFragment.viewModel

            // Set the lifecycle owner for the binding
            lifecycleOwner = viewLifecycleOwner

            // Set click listeners for the back button and the other views
            ViewClickBinder.bind(ivBack, DismissProgressClickHandler(this@SettingsFragment))
            // Each settings row gets its own handler holding this fragment, so navigation runs
            // against the fragment that owns the view.
            ViewClickBinder.bind(tvEditProfile, NavigateActionOneClickHandler(this@SettingsFragment))
            ViewClickBinder.bind(tvNotification, NavigateActionTwoClickHandler(this@SettingsFragment))
            ViewClickBinder.bind(tvBlockedUsers, NavigateActionThreeClickHandler(this@SettingsFragment))
            ViewClickBinder.bind(tvReportProblem, NavigateActionFourClickHandler(this@SettingsFragment))
            ViewClickBinder.bind(tvRequestVerification, NavigateActionFiveClickHandler(this@SettingsFragment))
            ViewClickBinder.bind(tvPrivacyPolicy, OpenPrivacyPolicyClickHandler(this@SettingsFragment))
            // Only opens a dialog here; the outcome arrives through loadState, which is collected
            // below.
            ViewClickBinder.bind(tvDeleteAccount, ShowDeleteAccountDialogClickHandler(this@SettingsFragment))
        }
        // Collect the view model's results while the view is alive
        viewLifecycleOwner.lifecycleScope.launch(
            block = { DeleteAccountCollector(viewModel.loadState, this@SettingsFragment).collect() }
        )
    }

    // Called to create the view for this fragment.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View? {
        // Inflate the view with the given layout and return the root view.
        binding = SettingsBaseBinding.inflate(inflater, container, false)
        // Returns null only if inflation left no binding, which does not happen on this path.
        return binding?.root
    }

    // Called when the view for this fragment is destroyed.
    override fun onDestroyView() {
        // The binding is dropped after the view goes, so views from a destroyed view hierarchy are
        // not retained while the fragment itself lives on.
        super.onDestroyView()

        // Clear the binding reference.
        binding = null
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
