/*
 * Robolectric tests that drive MainActivity through the profile screens by clicking real views.
 * They cover the own profile and its settings sheet, another user's profile (follow, block, share,
 * report), the followers list, profile editing with cropped uploads, and badge applications. Each
 * test seeds the shared in-memory server, always under its lock, then starts the app, clicks views
 * and checks server state, the nav controller's destination or the latest toast. The screen() and
 * sheet() helpers find fragments in the nav host's child fragment manager, so they only work after
 * a click has been followed by idle() or awaitMain.
 */
package tiktok.video.app.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditProfileBinding
import app.databinding.UserBadgeDetailBinding2
import com.canhub.cropper.CropImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.camera.CameraActivity
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.profile.edit.EditProfileFragment
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet
import tiktok.video.app.ui.userbadge.UserBadgeFragment
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment
import tiktok.video.app.ui.userlist.UserListFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : FromTheStart() {
    /**
     * The primary navigation fragment of the nav host is the screen currently shown. The !! fails
     * if the nav host is not attached, and the result is null before any destination is shown.
     */
    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * single() throws when no settings sheet, or more than one, is among the nav host's children,
     * so call this only after the sheet has opened and the looper has run.
     */
    private fun sheet(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<ProfileSettingsBottomSheet>().single()

    /**
     * Reads the number from a header row: the row's first child must be the TextView holding it,
     * so reordering that layout breaks every count check.
     */
    private fun count(root: View, row: Int) = (root.findViewById<ViewGroup>(row).getChildAt(0) as TextView).text.toString()

    /**
     * The seeded user's numeric id by username; first throws if no such user is seeded, and the
     * cast fails if the id is not an Int.
     */
    private fun seeded(username: String) = synchronized(server) { server.users.first { it["username"] == username }["id"] as Int }

    @Test
    fun theProfileTabShowsTheSignedInUsersHeaderVideosAndSettingsSheet() {
        val me = signIn("dana")
        synchronized(server) {
            // Follow pairs are (follower, followed), as the follow tests below confirm. Alice and
            // bob follow dana, and dana follows carol, so the header should read followers 2 and
            // following 1.
            server.follows.addAll(listOf(seeded("alice") to me.id, seeded("bob") to me.id, me.id to seeded("carol")))
            // Copies the first seeded video with a new id and dana as owner; the copy on the next
            // line is also pinned.
            server.videos.add((server.videos.first() + mapOf("id" to 9001, "user_id" to me.id)).toMutableMap())
            server.videos.add((server.videos.first() + mapOf("id" to 9002, "user_id" to me.id, "is_pinned" to true)).toMutableMap())
        }
        val activity = startApp()

        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        // Of dana's two videos only one is expected in userVideos, because the pinned one is
        // checked through the pinned adapter below.
        awaitMain { (activity.screen() as? ProfileFragment)?.viewModel?.userVideos?.value?.data?.size == 1 }
        val root = activity.screen()!!.requireView()
        // The followers count is awaited; once it shows, the following and likes counts are read
        // without waiting.
        awaitMain { count(root, R.id.ll_followers) == "2" }
        assertEquals(R.id.userProfileFragment, activity.getNavController().currentDestination?.id)
        assertEquals("1", count(root, R.id.ll_following))
        assertEquals("0", count(root, R.id.ll_likes))
        awaitMain { (activity.screen() as ProfileFragment).pinnedVideoAdapter.itemCount == 1 }
        val binding = (activity.screen() as ProfileFragment).binding!!
        // On one's own profile the follow button is labelled as the edit profile button.
        assertEquals(activity.getString(R.string.edit_profile), binding.followButton.text.toString())

        root.findViewById<View>(R.id.btn_more_action).performClick()
        idle()
        assertEquals(R.id.profileSettingsBottomSheet, activity.getNavController().currentDestination?.id)
        // The drafts row of the sheet navigates away from the sheet to the drafts screen.
        sheet(activity).binding!!.tvDrafts.performClick()
        idle()
        assertEquals(R.id.draftVideosFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun anotherUsersProfileFollowsBlocksSharesAndReports() {
        val me = signIn("erin")
        val alice = seeded("alice")
        val activity = startApp()
        activity.getNavController().navigate(R.id.profileFragment, bundleOf("userId" to alice))
        // Alice is seeded with two videos, so a list of two means her profile has loaded.
        awaitMain { (activity.screen() as? ProfileFragment)?.viewModel?.userVideos?.value?.data?.size == 2 }
        val fragment = activity.screen() as ProfileFragment
        awaitMain { fragment.binding!!.followButton.text.toString() == activity.getString(R.string.follow) }

        // Clicking follow adds (erin, alice) to the server's follows, and a second click removes
        // it again.
        fragment.binding!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to alice) in server.follows } }
        awaitMain { fragment.binding!!.followButton.text.toString() != activity.getString(R.string.follow) }
        fragment.binding!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to alice) !in server.follows } }

        fragment.binding!!.btnMoreAction.performClick()
        // The popup is never rendered, so each menu choice is made by calling the shadow's click
        // listener with the item.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.block_user))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.block_btn).performClick()
        awaitMain { synchronized(server) { (me.id to alice) in server.blocks } }
        // While alice is blocked the follow button reads unblock, and clicking it removes the
        // block.
        awaitMain { fragment.binding!!.followButton.text.toString() == activity.getString(R.string.unblock) }
        fragment.binding!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to alice) !in server.blocks } }

        // the shared text ends with the link to alice's profile, shared by erin
        fragment.binding!!.btnMoreAction.performClick()
        val share = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(share).onMenuItemClickListener.onMenuItemClick(share.menu.findItem(R.id.share_profile))
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so each pass checks a newly started
        // activity until the share chooser appears.
        awaitMain { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        // The chooser carries the actual share intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        val text = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("on the app! https://share.backend.example/user/alice?uniqueId=erin"))

        fragment.binding!!.btnMoreAction.performClick()
        val again: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(again).onMenuItemClickListener.onMenuItemClick(again.menu.findItem(R.id.report_user))
        idle()
        // A signed-in user's report leads to the report reason screen; the guest case follows.
        assertEquals(R.id.reportReasonFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun aGuestsReportOfAUserAsksForALoginFirst() {
        // No signIn here, so the app runs as a guest.
        val activity = startApp()
        activity.getNavController().navigate(R.id.profileFragment, bundleOf("userId" to seeded("alice")))
        awaitMain { (activity.screen() as? ProfileFragment)?.viewModel?.user?.value != null }
        (activity.screen() as ProfileFragment).binding!!.btnMoreAction.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.report_user))
        idle()
        assertEquals(R.id.loginFragment2, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun theFollowersListFollowsBack() {
        val me = signIn("fay")
        val bob = seeded("bob")
        // Bob follows fay, so fay's followers list holds one row, bob's.
        synchronized(server) { server.follows.add(bob to me.id) }
        val activity = startApp()
        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        awaitMain { activity.screen() is ProfileFragment && activity.screen()!!.view != null }

        activity.screen()!!.requireView().findViewById<View>(R.id.ll_followers).performClick()
        idle()
        assertEquals(R.id.userListFragment, activity.getNavController().currentDestination?.id)
        val list = (activity.screen() as UserListFragment).binding!!.userList
        // Both the adapter count and the laid-out child count are awaited, because getChildAt
        // needs the row to be laid out.
        awaitMain { list.adapter?.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.follow_button).performClick()
        // Following back adds the pair (fay, bob).
        awaitMain { synchronized(server) { (me.id to bob) in server.follows } }
    }

    /**
     * A user's field as a string, or null when the field is absent; first throws if the id is not
     * seeded.
     */
    private fun stored(id: Int, field: String) = synchronized(server) { server.users.first { it["id"] == id }[field]?.toString() }

    /** Answers the activity the screen started for a result, as the picker or cropper would. */
    private fun answer(activity: MainActivity, data: Intent) =
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)

    /**
     * Uploaded files are keyed by the last path segment of their url; getValue throws when nothing
     * was stored under that name.
     */
    private fun uploaded(url: String) = synchronized(server) { server.files.getValue(url.substringAfterLast('/')) }

    /**
     * Writes 64 bytes (0 to 63) to a cache file; the size checks on uploads compare against this
     * 64.
     */
    private fun file(activity: MainActivity, name: String) = File(activity.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }

    /** The own profile's edit button: the edit profile screen. */
    private fun editProfile(activity: MainActivity): EditProfileBinding {
        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        awaitMain { (activity.screen() as? ProfileFragment)?.binding != null }
        (activity.screen() as ProfileFragment).binding!!.followButton.performClick()
        idle()
        assertEquals(R.id.editProfileFragment, activity.getNavController().currentDestination?.id)
        return (activity.screen() as EditProfileFragment).binding as EditProfileBinding
    }

    @Test
    fun editProfileSavesTheBoundFieldsAndUploadsTheCroppedPictureAndCover() {
        val me = signIn("gina")
        // Storage and camera are granted; RECORD_AUDIO is left out on purpose, as the next comment
        // relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val activity = startApp()
        // the post button's permission request is refused (RECORD_AUDIO is not granted): no save below opens the camera
        activity.findViewById<View>(R.id.dummyCreatePost).performClick()
        // Answering this request for a result also removes it from the shadow's queue, so the
        // later answer() calls find the picker's or cropper's intent instead.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        val binding = editProfile(activity)
        // Both fields start as the sign-in name the user was seeded with.
        assertEquals("gina", binding.usernameInput.text.toString())
        assertEquals("gina", binding.displayNameInput.text.toString())

        fun crop(button: View, name: String) {
            button.performClick()
            // The cropper's output, as it hands it on: a content uri of its file provider.
            val output = FileProvider.getUriForFile(activity, "tiktok.video.app.cropper.fileprovider", file(activity, name))
            val result = CropImage.ActivityResult(output, output, null, FloatArray(8), Rect(), 0, Rect(), 1)
            // The result travels under CROP_IMAGE_EXTRA_RESULT, the extra the screen reads its
            // crop result from.
            answer(activity, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        }
        // Kept so that the new picture url can be told apart from the old one.
        val pictureBefore = stored(me.id, "profile_pic")
        // Each upload is waited for until the app tells it (its toast), so no late one covers the save's.
        crop(binding.btnChangeProfile, "face.png")
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.uploaded_successfully) }
        assertTrue(stored(me.id, "profile_pic") != pictureBefore)
        crop(binding.btnChangeCoverPhoto, "cover.png")
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.profile_cover_updated) }
        // Both stored urls resolve to 64-byte files, the size written by file(), so each upload
        // carried the cropped file's bytes.
        assertEquals(64, uploaded(stored(me.id, "profile_pic")!!).size)
        assertEquals(64, uploaded(stored(me.id, "cover_image")!!).size)

        // typed with spaces around; the saved values are trimmed
        binding.usernameInput.setText(" gina.bloom ")
        binding.displayNameInput.setText("Gina Bloom ")
        binding.bioInput.setText("Painter")
        // The female radio is saved as the string "Female", checked below.
        binding.femaleRadio.performClick()
        binding.btnSave.performClick()
        // The save is async; once bio has arrived, the other fields are read directly.
        awaitMain { stored(me.id, "bio") == "Painter" }
        assertEquals("Female", stored(me.id, "gender"))
        assertEquals("gina.bloom", stored(me.id, "username"))
        assertEquals("Gina Bloom", stored(me.id, "display_name"))
        awaitMain { activity.getNavController().currentDestination?.id == R.id.userProfileFragment }
        assertEquals(activity.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast())
        // Drains every started activity until null; none may be the camera, because the refused
        // permission request must not resurface after the save.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == CameraActivity::class.java.name })
        // The profile's websiteText shows the new username once the profile reloads.
        awaitMain { (activity.screen() as ProfileFragment).binding!!.websiteText.text.toString() == "gina.bloom" }
        // Reopening the form shows the saved display name, so the form reads back from the server.
        assertEquals("Gina Bloom", editProfile(activity).displayNameInput.text.toString())
    }

    @Test
    fun aTooShortUsernameOrAnEmptyNameIsRefusedWithTheAppsMessage() {
        val me = signIn("joan")
        val activity = startApp()
        val form = editProfile(activity)
        // Two characters is too short, so the save is refused with the invalid username toast.
        form.usernameInput.setText("jo")
        form.btnSave.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_invalid_username) }

        form.usernameInput.setText("joan.lee")
        form.displayNameInput.setText("")
        form.btnSave.performClick()
        // An empty display name shows the inline nickname error instead of a toast.
        awaitMain { form.errorNickname.isShown && form.errorNickname.text.toString() == "Please enter your name" }
        assertEquals(R.id.editProfileFragment, activity.getNavController().currentDestination?.id)
        // Neither field changed on the server, so the valid "joan.lee" was not saved either when
        // the name was refused.
        assertEquals(listOf("joan", "joan"), listOf(stored(me.id, "username"), stored(me.id, "display_name")))
    }

    /** The own profile's sheet, its badges row, then the [index]th badge: its form. */
    private fun badgeForm(activity: MainActivity, index: Int): UserBadgeDetailBinding2 {
        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        awaitMain { (activity.screen() as? ProfileFragment)?.binding != null }
        (activity.screen() as ProfileFragment).binding!!.btnMoreAction.performClick()
        idle()
        sheet(activity).binding!!.llBadge.performClick()
        idle()
        val badges = (activity.screen() as UserBadgeFragment).binding!!.badgeList
        // The badge list holds two badges; index 0 and index 1 are the ones the tests use.
        awaitMain { badges.adapter?.itemCount == 2 && badges.childCount == 2 }
        badges.getChildAt(index).performClick()
        idle()
        assertEquals(R.id.userBadgeDetailFragment, activity.getNavController().currentDestination?.id)
        return (activity.screen() as UserBadgeDetailFragment).binding as UserBadgeDetailBinding2
    }

    @Test
    fun aBadgeIsAppliedForFromItsDetailWithACountryCodeAndADocument() {
        val me = signIn("hal")
        val activity = startApp()
        val form = badgeForm(activity, 0)
        assertEquals("Creator", form.nameTextView.text.toString())
        assertEquals("Creator badge", form.descriptionTextView.text.toString())
        form.tvCountryCode.performClick()
        val countries = form.cvCountryCodePicker.findViewById<RecyclerView>(R.id.rv_country_code)
        // The country picker lists four codes, and its second row sets the calling code to "+33".
        awaitMain { countries.adapter?.itemCount == 4 && countries.childCount == 4 }
        countries.getChildAt(1).performClick()
        idle()
        assertEquals("+33", form.countryCallingCodeTextView.text.toString())
        form.emailEditText.setText("hal@example.com")
        form.phoneNumberEditText.setText("612345678")
        form.tvDocumentName.performClick()
        // The document picker's result is a plain file uri, answered like the cropper's result.
        answer(activity, Intent().setData(Uri.fromFile(file(activity, "id-card.png"))))
        idle()
        // With a contact and a document present, the save button is tinted with the enabled color.
        assertEquals(activity.getColor(R.color.phone_next_enabled), form.saveButton.backgroundTintList!!.defaultColor)
        form.saveButton.performClick()

        awaitMain { synchronized(server) { server.badgeApplications.any { it["user_id"] == me.id } } }
        val sent = synchronized(server) { server.badgeApplications.single { it["user_id"] == me.id } }
        // The badge id is sent as a string.
        assertEquals("1", sent["badge_id"])
        // The sent phone is the calling code joined to the typed number: "+33" and "612345678"
        // make "+33612345678".
        assertEquals("+33612345678", sent["phone"])
        assertEquals("hal@example.com", sent["email"])
        // The sent doc is an uploaded file's url, and the file holds the 64 bytes written by
        // file().
        assertEquals(64, uploaded(sent["doc"] as String).size)
        awaitMain { activity.getNavController().currentDestination?.id == R.id.userBadgeFragment }

        // On return the list is loaded again, and the just-sent application now counts as waiting.
        applyingAgainWaits(activity, 0, "hal@example.com", me.id)  // the list is loaded again: the badge is pending
    }

    /**
     * Back on the badge list, once loaded, the [index]th badge's form with [email]: Submit says the
     * application waits, and nothing more is sent.
     */
    private fun applyingAgainWaits(activity: MainActivity, index: Int, email: String, me: Int) {
        val list = activity.screen() as UserBadgeFragment
        val badges = list.binding!!.badgeList
        // A SUCCESS status, a shown list and two laid-out rows together mean the reload has
        // finished before any row is clicked.
        awaitMain { list.viewModel.getLoadingStatus() == Status.SUCCESS && badges.isShown && badges.childCount == 2 }
        badges.getChildAt(index).performClick()
        idle()
        val form = (activity.screen() as UserBadgeDetailFragment).binding as UserBadgeDetailBinding2
        form.emailEditText.setText(email)
        form.saveButton.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.your_document_is_waiting_for_approval) }
        // Exactly one application from this user stays on the server: hal's sent one, or ivy's
        // seeded one.
        assertEquals(1, synchronized(server) { server.badgeApplications.count { it["user_id"] == me } })
    }

    @Test
    fun aBadgeFormSendsNothingWithoutAContactOrWhileAnApplicationWaits() {
        val me = signIn("ivy")
        // A waiting application for badge "2" is seeded; that badge is at index 1 of the list.
        synchronized(server) { server.badgeApplications.add(mapOf("user_id" to me.id, "badge_id" to "2")) }
        val activity = startApp()
        val form = badgeForm(activity, 0)
        // Email and phone are both empty, so nothing is sent and the app asks for one of them.
        form.saveButton.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_fill_email_or_phone_number) }

        activity.getNavController().navigateUp()
        idle()
        // navigateUp leads back to the badge list; the second badge then reports its seeded
        // application as waiting.
        applyingAgainWaits(activity, 1, "ivy@example.com", me.id)
    }
}
