/*
 * Injection entry point reached by casting SubmitReportProblemBaseFragment's generated component.
 */
package app.report.ui;

import tiktok.video.app.ui.report.SubmitReportProblem;

public interface SubmitReportProblemInjector {

    void inject(SubmitReportProblem frag);
}
