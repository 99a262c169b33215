/*
 * Member-injection entry point that the Hilt component implements for LoginFragment.
 */
package app.login.callbacks;

import tiktok.video.app.ui.login.LoginFragment;

public interface LoginInjector {
  void inject(LoginFragment fragment);
}
