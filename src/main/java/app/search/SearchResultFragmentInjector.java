/*
 * The fragment component implements this to fill a SearchSoundFragment's injected members.
 */
package app.search;

/**
 * Lets the generated fragment component inject the sound search results.
 */
public interface SearchResultFragmentInjector {
    void injectSearchSoundFragment(SearchSoundFragment fragment);
}
