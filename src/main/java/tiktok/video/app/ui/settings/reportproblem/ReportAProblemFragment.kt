/*
 * Runs the report-a-problem screen. It inflates the binding, wires the buttons and category
 * spinner to action objects given this fragment, and feeds attachments to an image adapter.
 * Picking and deleting images write straight to the view model's image list, and three
 * view-lifecycle coroutines pass the attachment, problem-type and submit-result flows to collector
 * objects. The problem-type fetch starts in onCreate, in the view model's scope.
 */
package tiktok.video.app.ui.settings.reportproblem

import app.ui.media.ImageAdapter
import app.ui.media.ProblemTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ReportProblemBinding
import extensions.onClick
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reportproblem.AttachImageClickAction
import reportproblem.AttachmentObserverCollector
import reportproblem.BaseReportProblemFragment as BaseReportFragment
import reportproblem.ClearReportClickAction
import reportproblem.EmojiInitClickAction
import reportproblem.FetchProblemTypesAction
import reportproblem.FetchProblemTypesResultHandler
import reportproblem.ProblemTypeSelectionListener
import reportproblem.ReportTypeObserverCollector
import reportproblem.SendReportObserverCollector
import reportproblem.SubmitReportClickAction
import tiktok.video.app.R

/**
 * Lets the user report a problem with the application.
 */
@AndroidEntryPoint
class ReportAProblemFragment : BaseReportFragment() {

    val viewModel: ReportAProblemViewModel by viewModels()

    var binding: ReportProblemBinding? = null

    val typeAdapter: ProblemTypeAdapter by lazy {
        ProblemTypeAdapter(context = requireContext(), layoutResId = R.layout.support_simple_spinner_dropdown_item)
    }
    val imageAdapter: ImageAdapter by lazy {
        ImageAdapter().apply {
            // Removes the first entry equal to the URI, then publishes the list, which reaches the
            // attachment collector through imageUris.
            onDeleteClick = { uri ->
                val uris = viewModel.imageUriState.value.toMutableList()
                uris.remove(uri)
                // Keep one entry per distinct URI string
                viewModel.imageUriState.value = uris.distinctBy { it.toString() }
            }
        }
    }

    /**
     * Built as a property initializer, so the launcher is registered while the fragment is
     * constructed, as the Activity Result API requires. Picked URIs are appended and deduplicated
     * by string: with [a] held and [a, b] picked, the list becomes [a, b].
     */
    val imagePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(MultipleDocumentPickContract()) { uris ->
            viewModel.imageUriState.value = (viewModel.imageUriState.value + uris).distinctBy { it.toString() }
        }
    /**
     * Relies on onCreateView having set binding, since the !! throws otherwise. Setting
     * lifecycleOwner lets the layout's data-binding expressions observe lifecycle-aware data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ReportAProblemFragment.viewModel
            backBtn.onClick(EmojiInitClickAction(this@ReportAProblemFragment))
            btnSubmit.onClick(SubmitReportClickAction(this@ReportAProblemFragment))
            clDocument.onClick(AttachImageClickAction(this@ReportAProblemFragment))
            tvCancel.onClick(ClearReportClickAction(this@ReportAProblemFragment))
            attachmentList.adapter = imageAdapter
            categorySpinner.adapter = typeAdapter
            categorySpinner.onItemSelectedListener = ProblemTypeSelectionListener(this@ReportAProblemFragment)
        }
        // These coroutines are cancelled with the view and launched again when a new view is
        // created.
        viewLifecycleOwner.lifecycleScope.launch { AttachmentObserverCollector(viewModel.imageUris, this@ReportAProblemFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { ReportTypeObserverCollector(viewModel.problemTypes, this@ReportAProblemFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { SendReportObserverCollector(viewModel.submitResult, this@ReportAProblemFragment)() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // The flow built from the fetch action sends each result to the handler and is
            // collected in viewModelScope, so the request outlives the view and stops only when
            // the view model is cleared.
            resourceFlow(FetchProblemTypesAction(this)::invoke)
                .onEach(FetchProblemTypesResultHandler(this)::handle)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Inflates a new binding unless one is held and saved state is present, in which case the held
     * root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (binding == null || savedInstanceState == null) {
            ReportProblemBinding.inflate(inflater, container, false).run {
                binding = this
                root
            }
        } else {
            binding?.root!!
        }

    /**
     * Dropping the binding releases the old views, so the next onCreateView inflates a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
