/*
 * Lists report reasons: onCreate asks the view model to fetch reasons for the navigation
 * argument's report type, then onViewCreated binds the layout to the view model and streams the
 * reason list into the recycler adapter.
 */
package tiktok.video.app.ui.report

import adapters.ReportReasonAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.AbstractReportBinding
import kotlinx.coroutines.launch
import app.report.ui.ReportReasonBaseFragment as BaseReportReasonFragment
import app.report.ui.ReportReasonBackClick
import app.report.ui.ReportReasonFragmentArgs
import views.bindClick

class ReportReasonFragment : BaseReportReasonFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val viewModel: ReportViewModel by viewModels()
    val args: ReportReasonFragmentArgs by navArgs()

    /**
     * Lazy, so one adapter per fragment instance is kept and reattached whenever the view is
     * recreated.
     */
    val adapter by lazy {
        ReportReasonAdapter(ReportReasonClickHandler(this))
    }

    private var binding: AbstractReportBinding? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = AbstractReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindClick(binding.ivBack, ReportReasonBackClick(this))
        binding.recyclerView.adapter = adapter


        // observe report reasons
        val reasons = viewModel.reasons
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed; the
        // state flow replays its current list, so a recreated view is filled at once.
        viewLifecycleOwner.lifecycleScope.launch {
            reasons.collect { adapter.submitList(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs again on every fragment recreation and starts another fetch, even when the view
        // model still holds its list.
        viewModel.fetchReportReasons(args.reportType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
