/*
 * Shows the notification list. Creating the fragment loads notifications and sends an analytics
 * event. The view binds the view model, hands the collected notifications to a stable-id adapter,
 * reloads on pull-to-refresh and switches the notification type when a tab changes. The adapter is
 * lazy and lives with the fragment, while the binding lives only with the view.
 */
package tiktok.video.app.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.databinding.NotificationBindingBase
import app.notification.push.NotificationBaseFragment
import app.notification.push.NotificationScrollListener
import app.notification.push.NotificationsCollector

import kotlinx.coroutines.launch

import tiktok.video.app.ui.notification.adapter.NotificationAdapter
import tiktok.video.app.util.view.AnimatedTabView

class NotificationFragment : NotificationBaseFragment(), AnimatedTabView.OnTabChangeListener {

    var binding: NotificationBindingBase? = null

    val viewModel by viewModels<NotificationViewModel>()
    /**
     * Created once per fragment and reused when the view is recreated. Stable IDs let RecyclerView
     * match items across updates.
     */
    val adapter: NotificationAdapter by lazy {
        NotificationAdapter().apply {
            setHasStableIds(true)
            onItemClick = ItemClickListener(this@NotificationFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initial load passes false and pull-to-refresh passes true. Both this load and the
        // analytics event run once per fragment creation, not once per view.
        viewModel.loadNotifications(false)
        viewModel.analyticsRepo.sendAnalytics("Notification Screen", bundleOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates unless there is saved state and a binding already exists. Because onDestroyView
        // nulls the binding, a recreated view with saved state is still inflated afresh.
        if (savedInstanceState == null || binding == null) {
            binding =
                NotificationBindingBase.inflate(
                    inflater, container, false
                )
        }
        return binding?.root ?: null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.viewModel = viewModel
        // This ties the layout's data-binding observations to the view lifecycle rather than the
        // fragment.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.loadNotifications(true)
        }
        binding!!.recyclerView.apply {
            this.adapter = this@NotificationFragment.adapter
            addOnScrollListener(NotificationScrollListener(this@NotificationFragment))
        }
        binding!!.tabView.setOnTabChangeListener(this)
        val notifications = viewModel.notificationsFlow
        // The collector runs in the view lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = { NotificationsCollector(notifications, this@NotificationFragment)() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onTabChanged(tab: AnimatedTabView.Tab) {
        // Changing the type state drives which notifications are shown. Scrolling to position 0
        // makes the new list start at its first item.
        viewModel.typeState.value = tab.getNotificationType()
        binding!!.recyclerView.scrollToPosition(0)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
