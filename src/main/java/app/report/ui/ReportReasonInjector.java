/*
 * Injection entry point that ReportReasonBaseFragment reaches by casting its generated component.
 */
package app.report.ui;

import tiktok.video.app.ui.report.ReportReasonFragment;

public interface ReportReasonInjector {

    void inject(ReportReasonFragment frag);
}
