/*
 * Member-injection entry point that the Hilt component implements for VerifyOtpFragment.
 */
package app.login.callbacks;

import tiktok.video.app.ui.login.VerifyOtpFragment;

public interface VerifyOtpInjector {
  void inject(VerifyOtpFragment fragment);
}
