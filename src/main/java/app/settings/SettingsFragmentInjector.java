/*
 * The settings base fragment casts its component to this type before it injects SettingsFragment.
 */
package app.settings;

import tiktok.video.app.ui.settings.SettingsFragment;

/**
 * Lets the generated fragment component inject the settings screen.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
