/*
 * Injection entry point that SelfProfileHiltFragment casts its generated component to, filling a
 * SelfProfileFragment's fields.
 */
package app.profile;

import tiktok.video.app.ui.profile.SelfProfileFragment;

public interface SelfProfileFragmentInjector {
    void injectSelfProfileFragment(SelfProfileFragment fragment);
}
