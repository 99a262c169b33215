package app.search

import androidx.fragment.app.Fragment

/** Base of the search result pages (see BaseSearchFragment). */
abstract class BaseFragment : Fragment()
