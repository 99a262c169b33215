/*
 * The component is cast to this interface to inject SponsorAdFragment through
 * injectVideoItemPlayerFragment.
 */
package app.main;

import app.sponsor.SponsorAdFragment;

/**
 * Lets the generated fragment component inject the sponsored ad page.
 */
public interface MainFragmentInjector {
    void injectVideoItemPlayerFragment(SponsorAdFragment fragment);
}
