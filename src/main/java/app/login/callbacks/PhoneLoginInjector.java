/*
 * Member-injection entry point that the Hilt component implements for PhoneLoginFragment.
 */
package app.login.callbacks;

import tiktok.video.app.ui.login.PhoneLoginFragment;

public interface PhoneLoginInjector {
  void inject(PhoneLoginFragment fragment);
}
