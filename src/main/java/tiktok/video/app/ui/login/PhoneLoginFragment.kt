/*
 * Runs the phone-number entry screen. It inflates the layout binding, wires clicks and text
 * changes to helper callback objects, and feeds country codes from the shared LoginViewModel into
 * the picker. On submit it starts Firebase phone verification with the view model's callbacks,
 * then navigates to the OTP screen. The binding exists only between onCreateView and
 * onDestroyView.
 */
package tiktok.video.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import app.databinding.AbstractLoginBinding
import views.bindClick
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.login.callbacks.PhoneLoginFragmentBase
import app.login.callbacks.ActionPhoneLoginFragmentToVerifyOtpFragment
import app.login.callbacks.CountryPickerShowClick
import app.login.callbacks.CreateUsernameCountryCodeBinder
import app.login.callbacks.CreateUsernameHideKeyboard
import app.login.callbacks.PhoneEditorActionListener
import app.login.callbacks.PhoneNumberSubmitClick
import timber.log.Timber

class PhoneLoginFragment : PhoneLoginFragmentBase() {
  private val logger = Timber.tag("PhoneLoginFragment")

  /**
   * The owner is the grandparent fragment, so sibling screens under it share this view model and
   * its verification id. requireParentFragment throws IllegalStateException if the fragment is not
   * nested two levels deep.
   */
  val viewModel: LoginViewModel by viewModels(
    ownerProducer = { requireParentFragment().requireParentFragment() }
  )

  /**
   * This is cleared in onDestroyView so the fragment does not keep views after they are destroyed.
   */
  @JvmField var binding: AbstractLoginBinding? = null

  init {
    registerForActivityResult(StartIntentSenderForResult()) { }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = AbstractLoginBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = binding!!
    binding.setViewModel(viewModel)
    // Binding expressions observe flows and live data only when a lifecycle owner is set.
    binding.lifecycleOwner = viewLifecycleOwner

    binding.countryPicker.setOnBackClickListener(CreateUsernameHideKeyboard(binding))
    binding.countryPicker.setOnCountryCodeSelected(CreateUsernameCountryCodeBinder(binding))

    binding.messageView.bindClick(CountryPickerShowClick(binding))
    binding.btnClear.bindClick {
      binding.phoneInput.setText("")
    }
    binding.fab.bindClick(PhoneNumberSubmitClick(binding, this))
    // The clear button is shown only while the input holds text.
    binding.phoneInput.doAfterTextChanged {
      binding.btnClear.isVisible = !it.isNullOrEmpty()
    }
    val countryCodes = viewModel.countryCodesFlow
    // Collection is tied to the view lifecycle and is cancelled when the view is destroyed, and
    // the safe calls skip updates once the binding is null.
    viewLifecycleOwner.lifecycleScope.launch {
      countryCodes.collect {
        this@PhoneLoginFragment.binding?.countryPicker?.setCountryCodeData(it)
      }
    }
    this.binding!!.phoneInput.setOnEditorActionListener(PhoneEditorActionListener(this))
  }

  fun sendVerificationCode(mobileNumber: String) {
    // The replace applies only to the typed number, because the picker prefix is concatenated
    // afterwards: "+1" and "555 0100" give "+15550100".
    val number = binding!!.messageView.text.toString() + binding!!.phoneInput.text.toString()
      .replace(" ", "")
    viewModel.phoneNumber = number
    // verifyPhoneNumber returns at once, and its results arrive later through the view model's
    // callbacks with a 60-second timeout, so navigation below happens before the code is sent.
    PhoneAuthProvider.verifyPhoneNumber(
      PhoneAuthOptions.newBuilder(viewModel.firebaseAuth)
        .setActivity(requireActivity())
        .setTimeout(60L, TimeUnit.SECONDS)
        .setPhoneNumber(number)
        .setCallbacks(viewModel.verificationCallbacks)
        .build()
    )
    val action =
        ActionPhoneLoginFragmentToVerifyOtpFragment(mobileNumber)
    findNavController().navigate(action)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
}
