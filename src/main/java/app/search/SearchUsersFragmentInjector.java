/*
 * The fragment component implements this to fill a SearchUserFragment's injected members.
 */
package app.search;

/**
 * Lets the generated fragment component inject the user search results.
 */
public interface SearchUsersFragmentInjector {
    void injectSearchUserFragment(SearchUserFragment fragment);
}
