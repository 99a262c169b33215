/*
 * Contract that the activity's generated component is cast to for injecting MainActivity.
 */
package app.download;

import tiktok.video.app.ui.MainActivity;

public interface ActivityInjector {
  public void inject(MainActivity activity);
}
