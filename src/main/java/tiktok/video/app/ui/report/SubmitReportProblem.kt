/*
 * Final report step: onCreate copies the chosen reason, its index and the report type from
 * navigation arguments into its own view model. onViewCreated then shows the phone group only for
 * intellectual-property reasons, builds a guidelines line whose leading link opens the guidelines,
 * wires back and submit, and observes submit results within the view's lifecycle.
 */
package tiktok.video.app.ui.report

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.ReportBindingBase
import kotlinx.coroutines.launch
import app.report.ui.SubmitReportProblemBaseFragment as BaseSubmitReportProblem
import app.report.ui.GuidelinesOpener
import app.report.ui.SubmitBackClick
import app.report.ui.SubmitClickHandler
import app.report.ui.SubmitReportProblemArgs
import app.report.ui.observeSubmitReport
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import views.ActionClickableSpan
import views.bindClick

class SubmitReportProblem : BaseSubmitReportProblem() {

    companion object {
        const val INITIAL_STATE = 0
    }

    val viewModel: ReportViewModel by viewModels()
    private val args: SubmitReportProblemArgs by navArgs()
    var binding: ReportBindingBase? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = ReportBindingBase.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val widgets = binding!!
        widgets.setViewModel(viewModel)
        widgets.lifecycleOwner = viewLifecycleOwner

        widgets.grpPhone.visibility =
            if (args.reason.reason.contains("intellectual", true) ||
                args.reason.reason.contains("copyright", true)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        SpannableStringBuilder().run {
            setSpan(UnderlineSpan(), count(), count(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            SpannedString(this)
        }

        widgets.tvGuidelines.let { textView ->
            var problem: CharSequence = "${" "}${getString(R.string.report_not_included)}"
            val guidelines = getString(R.string.click_here)
            val ooColor = ContextCompat.getColor(requireContext(), R.color.primary)
            val opener = GuidelinesOpener(this)
            val hasGuidelines = guidelines.isNotEmpty()

            // With empty link text no spans are built, and trim() later drops the leading space.
            if (hasGuidelines) {
                val spannable = SpannableStringBuilder()
                val fcSpan = ForegroundColorSpan(ooColor)

                // All three start offsets are read while the builder is still empty, so each is 0
                // and every span covers exactly the link text, e.g. [0, 10) for a 10-character
                // link.
                val fcSpanStart = spannable.count()
                val clickSpan = ActionClickableSpan(opener)
                val clickSpanStart = spannable.count()

                // Without LinkMovementMethod the TextView does not pass taps to the clickable
                // span.
                textView.movementMethod = LinkMovementMethod.getInstance()

                val spans = UnderlineSpan()
                val spanStart = spannable.count()

                spannable.append(guidelines)
                // INCLUSIVE_EXCLUSIVE keeps text appended at the end, here the problem text,
                // outside all three spans.
                spannable.setSpan(spans, spanStart, spannable.count(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(clickSpan, clickSpanStart, spannable.count(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(fcSpan, fcSpanStart, spannable.count(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.append(problem)
                problem = SpannedString(spannable)
            }

            // trim() returns a subsequence, which for a spanned string keeps its spans.
            textView.text = problem.trim()
        }

        // click listeners
        bindClick(widgets.ivBack, SubmitBackClick(this))
        bindClick(widgets.btnSubmitReport, SubmitClickHandler(this))

        // observe submit results
        viewModel.setLoadingStatus(Status.SUCCESS)
        val submitResults = viewModel.submitResults
        viewLifecycleOwner.lifecycleScope.launch { observeSubmitReport(submitResults) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels() scopes this view model to this fragment, so the reason screen's selection
        // reaches it only through these arguments.
        viewModel.run {
            selectedIndex = args.id
            reportType = args.reportType
            selectedReason = args.reason
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
