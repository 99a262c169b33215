/*
 * Expands the login bottom sheet when clicked: it makes the container fill its parent, sets the
 * sheet behavior to expanded, runs the motion layout to its end state, and sends the nested login
 * graph to the action-required destination; nothing happens if the container or its layout params
 * are null.
 */
package app.login.callbacks

import androidx.navigation.fragment.findNavController
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tiktok.video.app.R
import tiktok.video.app.ui.login.LoginFragment

/** Click listener for expanding the login bottom sheet to full height and showing the action-required screen. */
internal class LoginBottomSheetExpander(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val containerParams = fragment.containerLayout?.layoutParams
        if (containerParams != null) {
            // -1 is MATCH_PARENT; the params object is assigned back so that the layout applies
            // the new height.
            containerParams.height = -1
            fragment.containerLayout?.layoutParams = containerParams
            fragment.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            fragment.binding!!.motionLayout.transitionToEnd()
            val host = fragment.childFragmentManager.findFragmentById(R.id.nav_host_login)
            (host as? NavHostFragment)?.let { it.findNavController().navigate(R.id.action_required, null, null, null) }
        }
    }
}
