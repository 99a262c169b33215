/*
 * Shows the notification settings screen by inflating a data-bound layout, giving it the view
 * model and binding the back and delete-all actions to click handlers. Once the view exists, it
 * asks the view model to load the settings. It then collects two state flows on the view's
 * lifecycle scope: settings go to NotificationSettingsBinder and the clear-all result goes to
 * DeleteNotificationBinder. Per-type switches get a NotificationCheckedListener through
 * setSwitchListener. canShowNotifications combines the system notification state with a requested
 * checked state.
 */
package tiktok.video.app.ui.settings.notification

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import views.ViewClickBinder
import com.google.android.material.switchmaterial.SwitchMaterial
import app.databinding.NotificationSettingsBinding
import kotlinx.coroutines.launch
import screens.BaseSettingsFragment
import screens.DeleteNotificationBinder
import screens.NotificationCheckedListener
import screens.NotificationSettingsBinder
import pl.SettingsViewClickListener
import pl.ShowConfirmationDialogAction
import tiktok.video.app.data.notification.local.model.NotificationType
import app.util.showToast
import java.lang.ref.WeakReference

class NotificationSettingsFragment : BaseSettingsFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the later non-null assertions hold only
     * between those two calls.
     */
    var binding: NotificationSettingsBinding? = null
    val viewModel by viewModels<NotificationSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh binding is inflated when none exists or when there is no saved state; otherwise
        // the earlier binding's root is returned again.
        if (binding == null || savedInstanceState == null) {
            binding = NotificationSettingsBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading starts before collection begins, which works because settingsStateFlow is a
        // StateFlow and hands its latest value to a late collector.
        viewModel.getNotificationSettings()

        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NotificationSettingsFragment.viewModel
            // A WeakReference keeps the view model from holding the view alive after the view is
            // destroyed.
            this@NotificationSettingsFragment.viewModel.anchorView = WeakReference(anchorView)

            // Back button and "delete notifications" actions
            ViewClickBinder.bind(backBtn, SettingsViewClickListener(this@NotificationSettingsFragment))
            ViewClickBinder.bind(
                deleteNotificationTxt,
                ShowConfirmationDialogAction(this@NotificationSettingsFragment)
            )
        }
        val settingsFlow = viewModel.settingsStateFlow
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed, so
        // binders never touch a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            settingsFlow.collect(NotificationSettingsBinder(this@NotificationSettingsFragment))
        }
        val resultFlow = viewModel.resultStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            resultFlow.collect(DeleteNotificationBinder(this@NotificationSettingsFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy.
        binding = null
    }

    internal fun setSwitchListener(below: SwitchMaterial, type: NotificationType) =
        below.setOnCheckedChangeListener(NotificationCheckedListener(this, type))

    companion object {
        // This is declared as an extension inside the companion, so callers need a fragment
        // receiver with the companion's members in scope.
        fun NotificationSettingsFragment.canShowNotifications(
            channelId: String?,
            isChecked: Boolean
        ): Boolean {
            val ctx = context
            // Without a context the result is false. Below API 26, only the app-wide switch
            // counts, and a blank channel id gives false. Otherwise the app switch must be on and
            // the channel must not be at IMPORTANCE_NONE; an unknown channel gives null
            // importance, which passes that check.
            val canShow = if (ctx == null) {
                false
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NotificationManagerCompat.from(ctx).areNotificationsEnabled()
            } else if (channelId.isNullOrBlank()) {
                false
            } else {
                val manager = NotificationManagerCompat.from(ctx)
                val channel = manager.getNotificationChannel(channelId)
                // A channel switched off by the user blocks notifications even if the app may post
                manager.areNotificationsEnabled() &&
                    channel?.importance != NotificationManager.IMPORTANCE_NONE
            }
            // The toast appears only when notifications are blocked, not when the user simply
            // unchecks.
            if (!canShow) showToast(requireContext(), 2131952086)
            // With canShow true and isChecked false this returns false, and blocked notifications
            // return false for any isChecked.
            return canShow && isChecked
        }
    }
}
