/*
 * The fragment component implements this to fill the injected members of the SearchVideoFragment
 * in searchresults.
 */
package app.search;

import searchresults.SearchVideoFragment;

/**
 * Lets the generated fragment component inject the video search results.
 */
public interface SearchVideosFragmentInjector {
    void injectSearchVideoFragment(SearchVideoFragment fragment);
}
