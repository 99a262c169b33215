/*
 * Injection entry point that the report-a-problem base fragment casts its component to.
 */
package reportproblem;

import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment;

public interface ReportProblemInjector {
  void inject(ReportAProblemFragment fragment);
}
