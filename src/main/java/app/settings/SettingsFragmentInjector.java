package app.settings;

import tiktok.video.app.ui.settings.SettingsFragment;

/**
 * The fragment component, cast to this, injects SettingsFragment (called once from BaseFragment.inject).
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
