/*
 * The fragment component implements this to fill a SearchFragment's injected members.
 */
package app.search;

import tiktok.video.app.ui.search.SearchFragment;

/**
 * Lets the generated fragment component inject the search screen.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment fragment);
}
