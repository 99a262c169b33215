/*
 * Opens the community guidelines web page through a view intent, started from the submit-report
 * fragment so it shows over the report flow.
 */
package app.report.ui

import android.content.Intent
import android.net.Uri
import tiktok.video.app.ui.report.SubmitReportProblem

class GuidelinesOpener(private val fragment: SubmitReportProblem) :
    () -> Unit {
    override fun invoke() {
        fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://community-guidelines.example/communityguidelines.html"))
        )
    }
}
