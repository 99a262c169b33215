/*
 * Replaces the reason fragment's displayed list by submitting new reasons to its adapter.
 */
package app.report.ui

import tiktok.video.app.ui.report.ReportReasonFragment
import tiktok.video.app.ui.report.model.ReportReason

fun ReportReasonFragment.updateReasons(reasons: List<ReportReason>) {
    adapter.submitList(reasons)
}
