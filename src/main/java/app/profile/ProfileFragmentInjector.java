/*
 * Injection entry point the generated component is cast to so a ProfileFragment's fields can be
 * filled.
 */
package app.profile;

import tiktok.video.app.ui.profile.ProfileFragment;

public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
