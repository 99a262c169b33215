/*
 * Maps BaseSearchFragment's hooks onto list paging: performSearch loads the next page, and
 * setupAdapter runs setupTabView.
 */
package app.search

/**
 * Base of the hashtag and sound result pages, which name paging loadNextPage and their set-up
 * setupTabView.
 */
abstract class SearchListFragment : BaseSearchFragment() {
    abstract fun loadNextPage()

    protected abstract fun setupTabView()

    override fun performSearch() = loadNextPage()

    override fun setupAdapter() = setupTabView()
}

/**
 * These are aliases only; each one names a base class that already exists.
 */
typealias SearchBaseFragment = SearchListFragment

typealias BaseSearchUserFragment = BaseSearchFragment
