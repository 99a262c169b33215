/*
 * Handles login for the phone and account flows. Firebase phone-verification callbacks store the
 * verification id and resend token, then publish the SMS-code state. confirmLogin builds a login
 * request from a FirebaseUser plus device details, sends it through the user repository, logs an
 * analytics event on success and forwards every status to loginEvents. Country codes load once
 * when the view model is created. Each exposed flow uses WhileSubscribed(5000), so its upstream
 * stops five seconds after the last collector leaves. verificationId and resendToken stay unset
 * until verificationCallbacks has been passed to a verification request and the code is sent.
 */
package tiktok.video.app.ui.login

import app.analytics.AnalyticsEventSender
import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.feed.BaseStatusViewModel
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import app.flow.resourceFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.ui.profile.model.User
import app.user.data.UserApi
import app.util.showToast

public class LoginViewModel(
  val userRepository: UserApi,
  private val analyticsRepo: AnalyticsEventSender,
  application: Application
) : BaseStatusViewModel(application) {

  /**
   * There is no replay or buffer, so a value emitted while nobody collects loginResult is dropped.
   */
  val loginEvents = MutableSharedFlow<Resource<Boolean>>()

  /**
   * The default replay of zero means a collector that arrives late never sees a login result that
   * was already emitted.
   */
  public val loginResult: SharedFlow<Resource<Boolean>> =
    loginEvents.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE))

  var currentUser: FirebaseUser? = null
  var otpCode: String? = null
  /** Lazily created Firebase auth instance. */
  val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
  /**
   * Stays empty until onCodeSent runs.
   */
  var verificationId: String = ""

  var resendToken: PhoneAuthProvider.ForceResendingToken? = null

  /** A flow for tracking whether the SMS code has been sent. */
  private val smsCodeState = MutableStateFlow<Resource<Boolean>>(Resource.loading())
  /**
   * Starts as loading and turns into success or error only through the verification callbacks
   * below.
   */
  val smsCodeStateFlow: StateFlow<Resource<Boolean>> =
    smsCodeState.stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
      Resource.loading()
    )

  /** Callbacks for SMS verification. */
  val verificationCallbacks =
    object : OnVerificationStateChangedCallbacks() {
      // The id and token are stored before the state becomes success, so a collector that reacts
      // to success reads the new verificationId.
      override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
        context.showToast(R.string.pushed_code)
        this@LoginViewModel.verificationId = verificationId
        resendToken = token
        smsCodeState.value = Resource.success(true)
      }

      override fun onVerificationCompleted(credential: PhoneAuthCredential) {}

      override fun onVerificationFailed(e: FirebaseException) {
        // If the exception has no message, the localized failure text is used instead.
        smsCodeState.value =
          Resource.error(e.message ?: context?.getString(R.string.error_authenticate_failed))
      }
    }

  /**
   * Declared before init: init's collection starts at once (viewModelScope runs on
   * Dispatchers.Main.immediate), so what it writes must already be set.
   */
  val countryCodes = MutableStateFlow<List<CountryCode>>(emptyList())
  val countryCodesFlow = countryCodes.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE), emptyList()
  )

  init {
    resourceFlow { userRepository.getCountryCodes().items }
      .onEach {
        // Only a SUCCESS status changes the list, so loading or error keeps the previous list,
        // which starts empty.
        if (it.status == Status.SUCCESS) {
          // Success with null data clears the list rather than keeping old codes.
          countryCodes.value = it.data ?: emptyList()
        }
      }
      .launchIn(viewModelScope)
  }

  var phoneNumber: String = ""
  @JvmField var pendingPhone: String = ""

  fun setLoginSuccess() {
    // Launched because emit suspends.
    viewModelScope.launch { loginEvents.emit(Resource.success(true)) }
  }

  val searchResults = MutableStateFlow<List<String>>(emptyList())
  val searchResultsFlow = searchResults.stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),emptyList())

  val userEvents = MutableSharedFlow<User?>()
  val userState = userEvents.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE))


  fun confirmLogin(
    firebaseUser: FirebaseUser,
    signupType: String,
    name: String? = null,
    referrerId: String? = null
  ) {
    // Read fresh on every call.
    val androidId = Settings.Secure.getString(context.contentResolver,
      Settings.Secure.ANDROID_ID)
    // The name falls back from the explicit argument to the Firebase display name to "", so name =
    // null with displayName "Ann" gives "Ann".
    val login = LoginRQ(
      firebaseUser.uid,
      name ?: firebaseUser.displayName ?: "",
      firebaseUser.email,
      firebaseUser.phoneNumber,
      firebaseUser.photoUrl?.toString(),
      firebaseUser.isEmailVerified,
      androidId,
      "Mobile",
      Build.MANUFACTURER,
      Build.PRODUCT,
      Build.MODEL,
      "Android",
      Build.VERSION.RELEASE,
      85,
      signupType,
      null,
      referrerId
    )
    // The repository's return value is discarded, so a success always carries true.
    resourceFlow {
      userRepository.login(login)
      true
    }
        .onEach {
          if (it.status == Status.SUCCESS) {
            // capitalize upper-cases only the first letter, so "phone" is sent as "Phone".
            val params = bundleOf("signup_type" to signupType.capitalize())
            analyticsRepo.sendAnalytics("LOGGED_IN", params)
          }
          // Every status, including loading and error, is forwarded to loginEvents.
          loginEvents.emit(it)
        }
        .launchIn(viewModelScope)
  }
}
