/*
 * Member-injection entry point that the Hilt component implements for CreateUsernameFragment.
 */
package app.login.callbacks;

import tiktok.video.app.ui.login.CreateUsernameFragment;

public interface CreateUsernameInjector {
  void inject(CreateUsernameFragment fragment);
}
