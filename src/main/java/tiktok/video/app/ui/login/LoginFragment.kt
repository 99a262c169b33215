/*
 * Runs a dialog-based login sheet that offers three buttons and a Google sign-in path. onCreate
 * registers a launcher for an intent-sender result, whose callback keeps a reference to this
 * fragment. onCreateView and onDestroyView set and clear the binding that onViewCreated relies on
 * to attach click handlers and set styled status text. signInWithGoogleToken turns a Google ID
 * token into a Firebase credential and signs in through the FirebaseAuth instance held by the view
 * model. The outcome goes to GoogleSignInListener. An atomic flag, created on first use, is shared
 * state that this fragment's callbacks can reach through getSignInFlag.
 */
package tiktok.video.app.ui.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.GoogleAuthProvider
import app.login.callbacks.GoogleSignInListener
import app.login.callbacks.LoginContinueClickListener as LoginCloseClick
import app.login.callbacks.GoogleSignInClickListener as LoginGoogleClick
import app.login.callbacks.LoginBottomSheetExpander as LoginPhoneClick
import app.login.callbacks.LoginSheetBase
import app.login.callbacks.LoginSheetShowListener
import app.login.callbacks.LoginResultObserver
import app.databinding.ProfileHeaderBinding
import kotlinx.coroutines.launch
import util.FontLoader
import signin.GoogleSignInResultCallback
import views.ViewClickBinder
import java.util.concurrent.atomic.AtomicBoolean

class LoginFragment : LoginSheetBase() {
    var binding: ProfileHeaderBinding? = null
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var oneTapClient: com.google.android.gms.auth.api.identity.SignInClient
    /**
     * Assigned in onCreate because Activity Result launchers must be registered before the
     * fragment reaches STARTED.
     */
    var signInLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var containerLayout: FrameLayout? = null
    val logger: timber.log.Timber.Tree = timber.log.Timber.Forest.apply { tag("LoginFragment") }
    /**
     * Scoped to this fragment itself, unlike CreateUsernameFragment, whose view model is owned by
     * its grandparent.
     */
    val viewModelLazy: Lazy<LoginViewModel> = viewModels<LoginViewModel>()
    /**
     * Starts false, and atomic so callbacks can test and set it without a separate lock.
     */
    val signInInProgressLazy: Lazy<AtomicBoolean> = lazy { AtomicBoolean(false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentBinding = binding!!
        ViewClickBinder.bindClick(currentBinding.closeButton, LoginCloseClick(this))
        ViewClickBinder.bindClick(currentBinding.followButton, LoginPhoneClick(this))
        ViewClickBinder.bindClick(currentBinding.actionButton, LoginGoogleClick(this))
        currentBinding.statusText.text =
            context?.let { FontLoader.buildStyledText(it, 0, ContextCompat.getColor(requireContext(), 2131099689), 1) }
        val loginResultFlow = getViewModel().loginResult
        viewLifecycleOwner.lifecycleScope.launch { LoginResultObserver(loginResultFlow, this@LoginFragment) }
        binding!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is shown, so it runs on each show of this dialog.
        dialog.setOnShowListener(LoginSheetShowListener(this))
        return dialog
    }

    fun signInWithGoogleToken(token: String) {
        logger.d("signInWithCredential:started")
        // The access token is null, so only the ID token authenticates the user.
        val googleAuthCredential = GoogleAuthProvider.getCredential(token, null)
        val firebaseAuth = getViewModel().firebaseAuth
        // Registering with the activity removes the listener when that activity stops, so a late
        // result is not delivered to a stopped screen.
        firebaseAuth.signInWithCredential(googleAuthCredential)
            .addOnCompleteListener(requireActivity(), GoogleSignInListener(this))
    }

    fun getSignInFlag(): AtomicBoolean =
        signInInProgressLazy.value

    fun getViewModel(): LoginViewModel =
        viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback gets this fragment and a fixed integer that it interprets itself.
        signInLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            GoogleSignInResultCallback(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = ProfileHeaderBinding.inflate(
            inflater,
            container,
            false
        )
        binding = newBinding
        return newBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTheme(): Int = 2132017944
}
