/*
 * Base of SettingsFragment. inject casts both the component and this, so any other subclass throws
 * ClassCastException. Both navigation helpers use the nearest NavHostFragment's controller.
 */
package app.settings.ui;

import app.settings.SettingsFragmentInjector;
import tiktok.video.app.ui.settings.SettingsFragment;

/**
 * Base for SettingsFragment: wraps the context and inflater for Hilt and injects once on attach. It also navigates for the settings rows and leaves the screen after the account is deleted.
 */
public abstract class BaseFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((SettingsFragmentInjector) component).injectSettingsFragment((SettingsFragment) this);
    }

    /** Opens the destination or follows the action [id] of the settings screen. */
    public void navigate(int id) {
        // Throws IllegalStateException outside a NavHostFragment, and IllegalArgumentException for
        // an id the current destination cannot reach.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(id);
    }

    /**
     * After the account is gone (the repository has signed out and dropped the local user), the
     * back stack goes back to the graph's start: the feed, now as a guest.
     */
    public void goAfterLogout() {
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        // With inclusive set to false, the start destination stays and everything above it is
        // popped. If the start is not on the back stack, nothing is popped.
        navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
    }
}
