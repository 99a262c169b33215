/*
 * BaseSettingsBottomSheet casts its component to this interface and passes itself to the method.
 */
package app.account;

import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet;

/**
 * Lets the generated fragment component inject the profile settings sheet.
 */
public interface AccountFragmentInjector {
    void injectProfileSettingsBottomSheet(ProfileSettingsBottomSheet fragment);
}
