/*
 * Checks the submit form's fields in order, marks the first bad one with an error and moves focus
 * to it, and starts the report submission only when every check passes. The submission runs as a
 * flow, and each Resource it emits is handed to handleSubmitResult.
 */
package app.report.ui

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.ui.report.SubmitReportProblem

class SubmitFormValidator(private val fragment: SubmitReportProblem) :
    () -> Unit {
    override fun invoke() {
        // Must run while the fragment's view binding exists; the !! throws if it is null.
        val binding = fragment.binding!!
        // The email field is checked first, then the report text must be present and at least 10 characters long
        val isValid = when {
            binding.detailsInput.text.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(
                    binding.detailsInput.text
            ).matches() -> {
                binding.detailsInput.error = fragment.getString(2131951617)
                binding.detailsInput.requestFocus()
                false
            }

            binding.reasonInput.text.isNullOrBlank() -> {
                binding.reasonInput.error = fragment.getString(2131951801)
                binding.reasonInput.requestFocus()
                false
            }

            // Length is measured before trimming, so "   abc    " passes with 10 characters
            // although only abc is sent.
            binding.reasonInput.text.toString().length < 10 -> {
                binding.reasonInput.error = fragment.getString(2131952257)
                binding.reasonInput.requestFocus()
                false
            }

            else -> true
        }

        if (isValid) {
            val comment = binding.reasonInput.text.toString().trim()
            val email = binding.detailsInput.text.toString().trim()
            val phone = binding.contactInput.text.toString().trim()
            val viewModel = fragment.viewModel
            // Launching in viewModelScope ties the submission to the view model rather than to the
            // fragment's view.
            resourceFlow { viewModel.submitReportCall(comment, email, phone) }.onEach {
                viewModel.handleSubmitResult(it)
            }.launchIn(viewModel.viewModelScope)
        }
    }
}
