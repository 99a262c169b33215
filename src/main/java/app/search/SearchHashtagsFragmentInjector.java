/*
 * The fragment component implements this to fill a SearchHashtagFragment's injected members.
 */
package app.search;

/**
 * Lets the generated fragment component inject the hashtag search results.
 */
public interface SearchHashtagsFragmentInjector {
    void injectSearchHashtagFragment(SearchHashtagFragment fragment);
}
