/*
 * Walks a guest through the login sheet that a feed video's button opens, then through each
 * sign-in route. Each test checks the user record on the inherited server and that the like
 * waiting for the login reached it. Fragments are found by flattening every fragment manager under
 * the activity, because the feed item, login sheet and phone screens sit at different nesting
 * levels. Each step that depends on asynchronous work waits with awaitMain, and server collections
 * are read under the server's lock.
 */
package tiktok.video.app.login

import android.provider.Settings
import android.view.inputmethod.EditorInfo
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.injection.VideoItemFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import tiktok.video.app.ui.login.CreateUsernameFragment
import tiktok.video.app.ui.login.PhoneLoginFragment
import tiktok.video.app.ui.login.VerifyOtpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.login.LoginFragment

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : FromTheStart() {

    /**
     * Depth-first over child managers, with the fragment itself first; the sequence is lazy, so
     * each walk sees the managers' current contents.
     */
    private fun Fragment.all(): Sequence<Fragment> = sequenceOf(this) + childFragmentManager.fragments.asSequence().flatMap { it.all() }

    /**
     * Starts from the activity's top-level fragments, so fragments inside the nav host and any
     * shown sheet are reached.
     */
    private fun MainActivity.fragments() = supportFragmentManager.fragments.asSequence().flatMap { it.all() }

    /** A guest taps the feed video's like button: the login sheet opens. */
    private fun openLoginFromALike(activity: MainActivity): Pair<VideoItemFragment, LoginFragment> {
        // A device has an ANDROID_ID, which the login request carries; Robolectric's has none.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        // Waits for a resumed feed item with a view binding, which is the page on screen.
        awaitMain { activity.fragments().any { it is VideoItemFragment && it.isResumed && it.binding != null } }
        val item = activity.fragments().filterIsInstance<VideoItemFragment>().first { it.isResumed }
        item.binding!!.shareCount.performClick()
        awaitMain { activity.fragments().any { it is LoginFragment && it.binding != null } }
        // The login sheet is taken from anywhere in the tree once its binding exists.
        return item to activity.fragments().filterIsInstance<LoginFragment>().first()
    }

    @Test
    fun continueWithGoogleSignsANewUserInWithTheirNameAndThePendingLikeRuns() {
        val activity = startApp()
        val (item, sheet) = openLoginFromALike(activity)
        assertTrue(sheet.binding!!.actionButton.isShown)
        // Signs in through the sheet with an email and a two-word display name.
        activity.continueWithGoogle(sheet, "ivy@example.com", "Ivy Green")

        // A lambda, so the uid is read after sign-in and not at declaration.
        val uid = { FirebaseAuth.getInstance().currentUser?.uid }
        awaitMain { component.userRepoProvider.get().getCurrentUser() != null }
        val user = component.userRepoProvider.get().getCurrentUser()!!
        // The username must be the display name lowercased with its space removed.
        assertEquals("Ivy Green" to "ivygreen", user.displayName to user.username)
        // The server record is matched by the signed-in uid, and exactly one record may match.
        val me = synchronized(server) { server.users.single { it["uid"] == uid() } }
        assertEquals("Ivy Green", me["display_name"])
        // The like pending from before the login must reach the server as a pair of user id and
        // video id.
        awaitMain { synchronized(server) { (me["id"] as Int to item.video.id) in server.videoLikes } }
    }

    @Test
    fun phoneNumberWithTheSentCodeThenANewUsernameLogsIn() {
        val activity = startApp()
        val (item, sheet) = openLoginFromALike(activity)
        // The sheet's second button leads to phone login.
        sheet.binding!!.followButton.performClick()
        awaitMain { activity.fragments().any { it is PhoneLoginFragment && it.binding != null } }
        val phone = activity.fragments().filterIsInstance<PhoneLoginFragment>().first().binding!!
        // an empty number, from Next or the keyboard's Done, sends no code and stays on the screen
        phone.fab.performClick()
        phone.phoneInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        // An empty number must create no code-verification screen.
        assertFalse(activity.fragments().any { it is VerifyOtpFragment })
        // the dial code opens the country picker; a picked country's code replaces "+1"
        phone.messageView.performClick()
        assertTrue(phone.countryPicker.isShown)
        val countries = phone.countryPicker.findViewById<RecyclerView>(R.id.rv_country_code)
        // Waits until the picker's list holds its four countries.
        awaitMain { countries.adapter?.itemCount == 4 }
        countries.holderAt(1).performClick()  // France
        // Picking a country sets the dial code and closes the picker.
        assertEquals(listOf("+33", false), listOf(phone.messageView.text.toString(), phone.countryPicker.isShown))
        phone.phoneInput.setText("555 0100")
        phone.fab.performClick()
        // The full number joins the dial code to the digits with the space dropped, so +33 and 555
        // 0100 give +335550100; a code must have been recorded under that number.
        awaitMain { activity.fragments().any { it is VerifyOtpFragment && it.isResumed } && "+335550100" in PhoneAuthProvider.SENT_CODES }
        val code = PhoneAuthProvider.SENT_CODES.getValue("+335550100")
        // Entering the recorded code verifies the number and leads to the username screen.
        activity.fragments().filterIsInstance<VerifyOtpFragment>().first().binding!!.inputField.setText(code)
        awaitMain { activity.fragments().any { it is CreateUsernameFragment && it.isResumed } }
        val create = activity.fragments().filterIsInstance<CreateUsernameFragment>().first().binding!!
        create.searchInput.setText("Jo Phone")
        create.nameInput.setText("jophone")
        create.submitButton.performClick()
        // Waits until both the server record and the app's current user carry the new username.
        awaitMain { synchronized(server) { server.users.any { it["username"] == "jophone" } } && component.userRepoProvider.get().getCurrentUser()?.username == "jophone" }
        val me = synchronized(server) { server.users.first { it["username"] == "jophone" } }
        // The record must tie the signed-in uid to the full phone number.
        assertEquals(listOf(FirebaseAuth.getInstance().currentUser?.uid, "+335550100"), listOf(me["uid"], me["phone_number"]))
        // As on the other route, the pending like runs once the login completes.
        awaitMain { synchronized(server) { (me["id"] as Int to item.video.id) in server.videoLikes } }
    }
}
