/*
 * Runs the OTP verification screen. It inflates the binding, wires the resend and back buttons and
 * an OTP text watcher, and builds a prompt that shows the mobile number from the navigation
 * arguments in a custom font. It then collects the login view model's SMS code state and user
 * state for as long as the view lives. The helper methods use binding!!, so they may only run
 * between onCreateView and onDestroyView.
 */
package tiktok.video.app.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import dialog.LoadingDialog as LoadingDialogHolder
import app.login.callbacks.VerifyOtpBackClickListener as BackClickListener
import app.login.callbacks.OtpTextWatcher
import app.login.callbacks.VerifyOtpResendClickListener as ResendClickListener
import app.login.callbacks.VerifyOtpExistingUserObserver
import app.login.callbacks.VerifyOtpFragmentArgs as VerifyOtpArgs
import app.login.callbacks.VerifyOtpFragmentBase
import app.login.callbacks.VerifyOtpStateCollector
import app.databinding.AbstractComposeBarBinding
import app.logging.AppLogger
import app.util.CustomTypefaceSpan
import views.bindClick

import kotlinx.coroutines.launch

import tiktok.video.app.R

class VerifyOtpFragment : VerifyOtpFragmentBase() {

    /**
     * The view model is scoped to the grandparent fragment, so every fragment that uses that same
     * owner shares one instance. requireParentFragment throws IllegalStateException if this
     * fragment is not nested two levels deep.
     */
    val viewModel: LoginViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })
    val argsLazy: VerifyOtpArgs by navArgs()

    var binding: AbstractComposeBarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractComposeBarBinding.inflate(inflater, container,false)
        // This returns null only if inflation left the binding unset.
        return binding?.root ?: null
    }

    /**
     * Runs after onCreateView, so the binding!! calls in the three setup steps find a non-null
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClicks()
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding destroyed views, and any later binding!!
        // call throws NullPointerException.
        binding = null
    }

    private fun setupClicks() {
        binding!!.sendButton.bindClick(ResendClickListener(this))
        binding!!.imageButton.bindClick(BackClickListener(this))
    }

    private fun setupViews() {
        val builder = SpannableStringBuilder()
        // The format argument is left empty and the number is appended separately, so that only
        // the number carries the font span.
        builder.append(getString(R.string.send_code_to, ""))
        val fragmentContext = context
        if (fragmentContext != null) {
            val typeface = ResourcesCompat.getFont(fragmentContext, 2131296266)
            if (typeface != null) {
                // The number is only appended when the font could be loaded
                val span = CustomTypefaceSpan(typeface)
                // The span starts at the length before appending. For example, with a 20-character
                // prompt and a 10-character number, it covers 20 to 30, and
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span while
                // text at the end does not.
                val start = builder.length
                builder.append(argsLazy.mobileNumber)
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        binding!!.errorHelpText.text = SpannedString(
            builder
        )
        // Each view creation inflates a fresh binding, so the watcher is attached once per input
        // field.
        binding!!.inputField.addTextChangedListener(OtpTextWatcher(this))
    }

    private fun observeViewModel() {
        val smsCodeState = viewModel.smsCodeStateFlow
        // Both jobs run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed, before the binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch { VerifyOtpStateCollector(smsCodeState, this@VerifyOtpFragment).collect() }
        val userState = viewModel.userState
        viewLifecycleOwner.lifecycleScope.launch { VerifyOtpExistingUserObserver(userState, this@VerifyOtpFragment) }
    }

    /**
     * Dismisses the shared loading dialog if one is held. Any exception, for example from a dialog
     * whose window is already gone, is logged rather than thrown.
     */
    fun dismissLoadingDialog() {
        try {
            LoadingDialogHolder.dialog?.dismiss()
        } catch (ex: Exception) {
            AppLogger.broadcast.error(ex)
        }
    }

    fun showError(message: String) {
        binding!!.inputField.error = message
        Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).apply {
            val snackBarView = this.view
            // Raising maxLines to 10 lets long error messages wrap instead of being cut off.
            snackBarView.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 10
            this.show()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
