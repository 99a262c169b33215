/*
 * Exercises the report flows in the running app: a problem report sent from settings, a report
 * against another user, and the web view screen. Screens are reached either by tapping through the
 * profile tab, its sheet and settings, or by navigating the nav controller directly with generated
 * Args bundles, and each step waits on screens() before it touches the next view. Results are
 * checked on the server side, the problem report as the multipart body kept in server.files and
 * the user report as the last map in server.reports.
 */
package tiktok.video.app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractReportBinding
import app.databinding.SettingsBaseBinding
import app.report.ui.ReportReasonFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet
import tiktok.video.app.ui.report.ReportReasonFragment
import tiktok.video.app.ui.report.SubmitReportProblem
import tiktok.video.app.ui.report.model.ReportType
import tiktok.video.app.ui.settings.SettingsFragment
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment
import tiktok.video.app.ui.webview.WebViewFragment
import webpage.WebViewFragmentArgs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReportJobsTest : FromTheStart() {

    @Test
    fun aProblemReportFromSettingsSendsTypeDescriptionContactLogAndAttachment() {
        // Signing in before startApp makes the app start with a user, which the profile tab and
        // its settings sheet need.
        signIn("nour")
        val activity = startApp()
        // The profile tab, its more button, then the settings sheet's settings row.
        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        awaitMain { activity.screens().lastOrNull().let { it is ProfileFragment && it.isResumed } }
        activity.screens().last().requireView().findViewById<View>(R.id.btn_more_action).performClick()
        awaitMain { activity.screens().lastOrNull().let { it is ProfileSettingsBottomSheet && it.binding != null } }
        (activity.screens().last() as ProfileSettingsBottomSheet).binding!!.tvSettings.performClick()
        awaitMain { activity.screens().lastOrNull() is SettingsFragment && activity.screens().last().view != null }
        DataBindingUtil.getBinding<SettingsBaseBinding>(activity.screens().last().requireView())!!.tvReportProblem.performClick()
        awaitMain { activity.screens().lastOrNull() is ReportAProblemFragment }
        val screen = activity.screens().last() as ReportAProblemFragment
        // The four problem types have to arrive before the spinner can select one.
        awaitMain { screen.typeAdapter.problemTypes.size == 4 }
        val form = screen.binding!!
        // Index 2 is the third type, shown as "Sounds", and the body check below expects it sent
        // as type_id 3.
        form.categorySpinner.setSelection(2)
        // The spinner's row shows the picked type's name.
        awaitMain { (form.categorySpinner.selectedView as? TextView)?.text?.toString() == "Sounds" }
        form.descriptionInput.setText("The sound tab stays empty")
        form.emailInput.setText("nour@example.com")
        // A small file in the cache dir becomes the attachment that the picker hands back.
        val shot = File(activity.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        form.clDocument.performClick()
        // Tapping the document area starts an activity for a result; the shadow records that
        // request, and receiveResult answers it with RESULT_OK and the file's Uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(shot)))
        // The list adapter diffs a list against the one it shows off the main thread.
        awaitMain { screen.imageAdapter.itemCount == 1 }
        // The logcat capture the app started at launch (logcat: stubs/bin) has written its file.
        awaitMain { File(activity.filesDir, "Log/log.txt").length() > 0 }

        form.btnSubmit.performClick()
        // Checked under the server's lock, since the server's own threads write files.
        awaitMain { synchronized(server) { server.files.keys.any { it.startsWith("report-") } } }
        // ISO_8859_1 maps every byte to one char, so the whole multipart body, binary parts
        // included, decodes without error and the regexes can run over it.
        val sent = String(server.files.entries.first { it.key.startsWith("report-") }.value, Charsets.ISO_8859_1)
        // Each pattern matches the part's Content-Disposition line, any further header lines, the
        // blank line, then the value, with CRLF line ends as multipart uses; passing the body as
        // the message prints it when the check fails.
        assertTrue(sent, Regex("name=\"description\"[^\\n]*\\r\\n(.*\\r\\n)*?\\r\\nThe sound tab stays empty\\r\\n").containsMatchIn(sent))
        assertTrue(sent, Regex("name=\"email\"[^\\n]*\\r\\n(.*\\r\\n)*?\\r\\nnour@example.com\\r\\n").containsMatchIn(sent))
        assertTrue(sent, Regex("name=\"type_id\"[^\\n]*\\r\\n(.*\\r\\n)*?\\r\\n3\\r\\n").containsMatchIn(sent))
        // The log part, named log.txt, must carry the logcat capture, recognised by its "beginning
        // of main" header line.
        assertTrue(sent, sent.contains("name=\"log\"; filename=\"log.txt\"") && sent.contains("--------- beginning of main"))
        assertTrue(sent, sent.contains("name=\"doc\"; filename=\"shot.png\""))
    }

    @Test
    fun aUserReportListsTheReasonsAndSubmitsTheChosenOne() {
        signIn("hana")
        val activity = startApp()
        // The first seeded user who is not the signed-in one; their id is the target of the
        // report.
        val other = server.users.first { it["username"] != "hana" }["id"] as Int
        // The report entry sits in the profile's popup menu (ProfileMenuClickListener).
        activity.getNavController().navigate(R.id.reportReasonFragment, ReportReasonFragmentArgs(other, ReportType.USER).toBundle())
        idle()
        val reasons = activity.screens().last() as ReportReasonFragment
        // The five reasons have to be loaded before a row can be tapped.
        awaitMain { reasons.adapter.itemCount == 5 }
        // Row 1 is the second reason, which the server must receive as "Nudity" in
        // report_reason_text.
        DataBindingUtil.getBinding<AbstractReportBinding>(reasons.requireView())!!.recyclerView.holderAt(1).performClick()
        awaitMain { activity.screens().lastOrNull() is SubmitReportProblem && activity.screens().last().view != null }
        val form = (activity.screens().last() as SubmitReportProblem).binding!!
        // The form's community guidelines link opens the page in the browser (GuidelinesOpener).
        val guidelines = form.tvGuidelines.text as Spanned
        // single() fails unless the text holds exactly one clickable span, and onClick must start
        // the browser intent checked next.
        guidelines.getSpans(0, guidelines.length, ClickableSpan::class.java).single().onClick(form.tvGuidelines)
        assertEquals("https://community-guidelines.example/communityguidelines.html", shadowOf(activity).nextStartedActivity.dataString)
        form.reasonInput.setText("Posts spam under every video")
        // The details field carries the contact address, which the server receives as
        // report["email"].
        form.detailsInput.setText("hana@example.com")
        form.btnSubmitReport.performClick()
        awaitMain { server.reports.isNotEmpty() }
        val report = server.reports.last() as Map<*, *>
        assertEquals("user", report["type"])
        // type_id is read as Number and converted, since a decoded JSON number may not be an Int.
        assertEquals(other, (report["type_id"] as Number).toInt())
        assertEquals("Nudity", report["report_reason_text"])
        assertEquals("hana@example.com", report["email"])
        // After submitting, the app returns to the reasons screen and shows the submitted toast.
        awaitMain { activity.getNavController().currentDestination?.id == R.id.reportReasonFragment }
        assertEquals(activity.getString(R.string.report_submitted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWebViewShowsThePageItIsGiven() {
        val activity = startApp()
        activity.getNavController().navigate(R.id.webViewFragment, WebViewFragmentArgs(server.root + "media/page.html").toBundle())
        idle()
        val web = (activity.screens().last() as WebViewFragment).binding!!.webView
        // The shadow WebView's last loaded URL must be the Args URL, unchanged.
        assertEquals(server.root + "media/page.html", shadowOf(web).lastLoadedUrl)
    }
}
