package searchresults

import androidx.fragment.app.Fragment

/**
 * The video results page the fragment component can inject. The search pager pages users,
 * hashtags and sounds only (SearchType has no video), so nothing opens this page.
 */
class SearchVideoFragment : Fragment()
