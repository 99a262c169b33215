/*
 * Connects the profile settings sheet to injection: inject receives the component and casts it to
 * AccountFragmentInjector and itself to ProfileSettingsBottomSheet, so either cast throws
 * ClassCastException when the types do not match.
 */
package actions;

import app.account.AccountFragmentInjector;

import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet;

/**
 * Hilt base of the profile settings sheet: wraps the context in the fragment's component and
 * injects the sheet once, through AccountFragmentInjector, on attach.
 */
public abstract class BaseSettingsBottomSheet extends app.hilt.HiltBottomSheet {
    @Override
    public void inject(Object component) {
        ((AccountFragmentInjector) component).injectProfileSettingsBottomSheet((ProfileSettingsBottomSheet) this);
    }
}
