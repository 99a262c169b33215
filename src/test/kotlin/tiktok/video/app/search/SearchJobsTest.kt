/*
 * Drives the search screen end to end through MainActivity under Robolectric, against the backend
 * data seeded by the base class. Every test enters through openSearch, which taps the discover tab
 * and then the explore screen's search input, and then keeps the SearchFragment it returns. All
 * waits go through settle, which moves the main looper's clock forward in 100 ms steps so that
 * debounced searches can fire. tabShows compares only the adapter's committed list, while rowsShow
 * also waits for layout and bindings and then reads the text on screen. The paging test adds rows
 * to the shared server lists and removes them in finally.
 */
package tiktok.video.app.search

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExploreBindingBase
import app.search.SearchHashtagFragment
import app.search.SearchSoundFragment
import app.search.SearchUserFragment
import app.ui.feed.BindingListAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.search.SearchFragment
import tiktok.video.app.ui.sound.model.Sound
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest : FromTheStart() {
    /**
     * The !! fails at once if the layout has no nav host, but the result is null while the host
     * has no primary fragment, so callers add their own !! or cast.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    private fun MainActivity.openSearch(): SearchFragment {
        findViewById<View>(R.id.discoverFragment).performClick()
        idle()
        // The search input belongs to the explore screen's binding, so current() must already be
        // the explore fragment here; the idle after the tab click lets that navigation commit
        // first.
        DataBindingUtil.getBinding<ExploreBindingBase>(current()!!.requireView())!!.searchInput.performClick()
        idle()
        // The cast fails the test at once if tapping the input did not open the search screen.
        return current() as SearchFragment
    }

    /** Runs the main looper with its clock moving (the search waits out its debounces) until [done] holds. */
    private fun settle(done: () -> Boolean) = awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Waits until the tab of type [T] lists [expected], each row named by [name]. */
    private inline fun <reified T : Fragment> SearchFragment.tabShows(expected: List<String>, crossinline name: (Any) -> String) = settle {
        // Returning false instead of failing keeps settle polling while the pager has not yet made
        // this tab's fragment or its view.
        val tab = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view ?: return@settle false
        // currentList is the list the adapter has committed after its diff, so a match here means
        // the submitted results have landed, not just that they were requested.
        val list = tab.findViewById<RecyclerView>(R.id.rv_search_tab).adapter as BindingListAdapter<*, *>
        // The comparison is ordered, so the right rows in another order still count as not done.
        list.currentList.map { name(it!!) } == expected
    }

    /**
     * Waits until the tab of type [T] lists [expected] and its rows are laid out and bound, then
     * reads each row's name ([nameView]) from the screen.
     */
    private inline fun <reified T : Fragment> SearchFragment.rowsShow(expected: List<String>, nameView: Int, crossinline name: (Any) -> String) {
        // Waits for the data first and the view second, because the adapter's list can change
        // before the RecyclerView lays out and binds its rows.
        tabShows<T>(expected, name)
        val rows = childFragmentManager.fragments.filterIsInstance<T>().first().requireView().findViewById<RecyclerView>(R.id.rv_search_tab)
        // A data-binding row with pending bindings can still show the text of the row it was
        // recycled from, so this waits until no layout is requested, no animation runs and no
        // child has pending bindings; the !! assumes every row was inflated through data binding.
        settle { !rows.isLayoutRequested && !rows.isAnimating && rows.children.none { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.hasPendingBindings() } }
        // Reads the name at each adapter position from the screen, so a reused row that still
        // shows an earlier query's name fails the test; e.g. after "foo" then "a", row 0 must read
        // "#dance" and not "#food".
        assertEquals(expected, expected.indices.map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(nameView).text.toString() })
    }

    private fun SearchFragment.openTab(position: Int) {
        // Clicks the tab's view as a user would, instead of setting the pager's item, and the idle
        // lets the resulting fragment work run.
        binding!!.tabLayout.getTabAt(position)!!.view.performClick()
        idle()
    }

    /** The name each tab shows, null where it shows none. */
    private fun SearchFragment.tabNames() = (0..2).map { i ->
        binding!!.tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_text).takeIf { it.isShown }?.text?.toString()
    }

    /**
     * Only sets the text; the search itself runs after its debounce, so every call is followed by
     * tabShows or rowsShow.
     */
    private fun SearchFragment.type(query: String) = binding!!.searchInput.setText(query)

    /** Job 16: with no query each tab shows the backend's popular list, in its order. */
    @Test
    fun anEmptyQueryShowsThePopularLists() {
        // Nothing is typed, so the users tab, which is selected first, shows the popular users.
        val search = startApp().openSearch()
        search.tabShows<SearchUserFragment>(listOf("alice", "bob", "carol")) { (it as User).username }
        search.openTab(1)
        search.tabShows<SearchHashtagFragment>(listOf("#dance", "#food", "#travel", "#summer", "#music")) { (it as HashTag).tag }
        search.openTab(2)
        search.tabShows<SearchSoundFragment>(listOf("Summer beat", "Kitchen noise", "Calm piano")) { (it as Sound).name!! }
    }

    /**
     * Job 16: the selected tab shows its list's name; a query shows each tab's matches, each row
     * its own (rows of an earlier list come back for a later one); emptying it brings the popular
     * lists back.
     */
    @Test
    fun aQueryShowsEachTabsMatches() {
        val search = startApp().openSearch()
        // Only the selected tab shows its label; tabNames reads a hidden label as null.
        assertEquals(listOf("Users", null, null), search.tabNames())
        // each tab's placeholder icon has its own shape
        assertEquals(3, (0..2).map { (search.binding!!.tabLayout.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.tab_icon).drawable as GradientDrawable).shape }.distinct().size)
        search.openTab(1)
        assertEquals(listOf(null, "Hashtags", null), search.tabNames())
        search.tabShows<SearchHashtagFragment>(listOf("#dance", "#food", "#travel", "#summer", "#music")) { (it as HashTag).tag }
        // Of the five popular hashtags only "#food" contains "foo".
        search.type("foo")
        search.rowsShow<SearchHashtagFragment>(listOf("#food"), R.id.tvHashtagName) { (it as HashTag).tag }
        search.type("a")
        // The list shrinks from one row to two other rows, so the holder that showed "#food" is
        // rebound and must now show "#dance".
        search.rowsShow<SearchHashtagFragment>(listOf("#dance", "#travel"), R.id.tvHashtagName) { (it as HashTag).tag }
        search.openTab(2)
        assertEquals(listOf(null, null, "Sounds"), search.tabNames())
        // The query "a" is still in force on the sounds tab, so "Kitchen noise", which has no "a",
        // is left out of the three popular sounds.
        search.tabShows<SearchSoundFragment>(listOf("Summer beat", "Calm piano")) { (it as Sound).name!! }
        search.type("piano")
        search.rowsShow<SearchSoundFragment>(listOf("Calm piano"), R.id.tvSoundTitle) { (it as Sound).name!! }
        search.type("noise")
        search.rowsShow<SearchSoundFragment>(listOf("Kitchen noise"), R.id.tvSoundTitle) { (it as Sound).name!! }
        // Emptying the query restores the full popular list in the backend's order, "Kitchen
        // noise" included.
        search.type("")
        search.tabShows<SearchSoundFragment>(listOf("Summer beat", "Kitchen noise", "Calm piano")) { (it as Sound).name!! }
        search.openTab(0)
        // The query typed on the users tab replaces the empty one and narrows the three users to
        // "carol".
        search.type("car")
        search.tabShows<SearchUserFragment>(listOf("carol")) { (it as User).username }
    }

    /** Job 16: a query typed on one tab is searched on the next tab shown, also on a tab the pager already made. */
    @Test
    fun aQueryTypedOnOneTabIsSearchedOnTheNextTabShown() {
        val search = startApp().openSearch()
        // Loading the users tab and then the sounds tab makes the pager create the sounds fragment
        // before anything is typed, which is the already-made case the test name covers.
        search.tabShows<SearchUserFragment>(listOf("alice", "bob", "carol")) { (it as User).username }
        search.openTab(2)
        search.tabShows<SearchSoundFragment>(listOf("Summer beat", "Kitchen noise", "Calm piano")) { (it as Sound).name!! }
        search.openTab(1)
        // Typed while the hashtags tab is shown, so the sounds and users tabs get the query only
        // when they are shown next.
        search.type("piano")
        search.openTab(2)
        search.tabShows<SearchSoundFragment>(listOf("Calm piano")) { (it as Sound).name!! }
        search.openTab(0)
        // No user matches "piano", so the users tab must settle on an empty list rather than keep
        // the popular one.
        search.tabShows<SearchUserFragment>(emptyList()) { (it as User).username }
    }

    /** Job 16: a query's results come a page at a time; scrolling the users' or hashtags' list to its end adds the next page. */
    @Test
    fun scrollingToTheEndOfTheResultsAddsTheNextPage() {
        // Twelve copies of the third seeded user, each with its own id and a username fan0 to
        // fan11, so the query "fan" has more matches than one page holds.
        val fans = (0..11).map { i -> server.users[2].toMutableMap().apply { put("id", 9000 + i); put("username", "fan$i") } }
        val tags = (0..11).map { i -> server.hashtags[0].toMutableMap().apply { put("id", 9100 + i); put("tag", "fan$i") } }
        server.users.addAll(fans)
        server.hashtags.addAll(tags)
        try {
            val search = startApp().openSearch()
            search.type("fan")
            // The first page holds ten matches, fan0 to fan9; fan10 and fan11 can only arrive with
            // the next page.
            search.tabShows<SearchUserFragment>((0..9).map { "fan$it" }) { (it as User).username }
            // Scrolling to index 9, the last loaded row, reaches the end of the list, which is
            // what asks for the next page.
            search.childFragmentManager.fragments.filterIsInstance<SearchUserFragment>().first().requireView()
                .findViewById<RecyclerView>(R.id.rv_search_tab).smoothScrollToPosition(9)
            // Ten from the first page plus two from the second gives all twelve names, in order.
            search.tabShows<SearchUserFragment>((0..11).map { "fan$it" }) { (it as User).username }
            search.openTab(1)
            // The hashtags were seeded as "fan0" and so on, but the rows are expected with a
            // leading "#", as the tag comes back from the backend.
            search.tabShows<SearchHashtagFragment>((0..9).map { "#fan$it" }) { (it as HashTag).tag }
            search.childFragmentManager.fragments.filterIsInstance<SearchHashtagFragment>().first().requireView()
                .findViewById<RecyclerView>(R.id.rv_search_tab).smoothScrollToPosition(9)
            search.tabShows<SearchHashtagFragment>((0..11).map { "#fan$it" }) { (it as HashTag).tag }
        } finally {
            // the other tests see the seeded users and hashtags only
            synchronized(server) { server.users.removeAll(fans); server.hashtags.removeAll(tags) }
        }
    }

    /** Taps the first row of the tab of type [T], then comes back to the search screen with the back key. */
    private inline fun <reified T : Fragment> MainActivity.openFirstRowAndComeBack(search: SearchFragment): SearchFragment {
        // The !! below fails if the first row is not yet laid out.
        val rows = search.childFragmentManager.fragments.filterIsInstance<T>().first().requireView().findViewById<RecyclerView>(R.id.rv_search_tab)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Opening a result navigates away from search; the back press is only sent after that, so
        // that it does not close the search screen itself.
        settle { getNavController().currentDestination?.id != R.id.searchFragment }
        onBackPressedDispatcher.onBackPressed()
        idle()
        // Callers reassign their search variable from this, because the fragment shown after
        // coming back may not be the instance they held before.
        return current() as SearchFragment
    }

    /**
     * Job 16: opened results are kept in the history (Room) that the screen lists, newest first; a
     * row searches its keyword again in its tab, its icon deletes it, and clearing empties the rest.
     */
    @Test
    fun openedResultsAreKeptInHistory() {
        val activity = startApp()
        var search = activity.openSearch()
        search.type("bo")
        search.tabShows<SearchUserFragment>(listOf("bob")) { (it as User).username }
        search = activity.openFirstRowAndComeBack<SearchUserFragment>(search)
        search.openTab(1)
        search.type("foo")
        search.tabShows<SearchHashtagFragment>(listOf("#food")) { (it as HashTag).tag }
        search = activity.openFirstRowAndComeBack<SearchHashtagFragment>(search)

        val screen = search.binding!!
        // The history icon opens the history panel, whose list is read below.
        screen.ivHistory.performClick()
        val history = screen.recyclerView
        // One entry for each result that was opened: "bob" first, then "#food".
        settle { history.adapter!!.itemCount == 2 }
        // "No recent searches" and "Clear all" follow the list
        val emptyState = { listOf(screen.tvNoSearch.isShown, screen.tvClearHistory.isShown) }
        assertEquals(listOf(false, true), emptyState())
        // A measure with unspecified specs and a fixed 1000 by 1000 layout gives the list real
        // bounds, so holders exist for positions 0 and 1.
        history.measure(0, 0); history.layout(0, 0, 1000, 1000)
        val row = { i: Int -> history.findViewHolderForAdapterPosition(i)!!.itemView }
        // Newest first: "#food" was opened after "bob", so it heads the list.
        assertEquals(listOf("#food", "bob"), (0..1).map { row(it).findViewById<TextView>(R.id.tv_search).text.toString() })
        val dao = component.searchDaoProvider.get()
        // Reading the DAO directly checks that this order is the stored one and not only how the
        // screen sorts it; first() takes the flow's current snapshot.
        assertEquals(listOf("#food", "bob"), runBlocking { dao.observeAll().first() }.map { it.keyword })

        row(1).performClick()
        // Tapping the "bob" entry hides the history panel, moves the pager to page 0 (the users
        // tab, matching the entry's type) and puts the keyword back in the input.
        assertEquals(listOf(false, 0, "bob"), listOf(screen.flSearchHistory.isVisible, screen.pager.currentItem, screen.searchInput.text.toString()))
        screen.ivHistory.performClick()
        row(0).findViewById<View>(R.id.iv_icon).performClick() // the right icon deletes the entry
        settle { history.adapter!!.itemCount == 1 }
        assertEquals(listOf("bob"), runBlocking { dao.observeAll().first() }.map { it.keyword })
        // Clear all removes the remaining "bob" entry.
        screen.tvClearHistory.performClick()
        settle { history.adapter!!.itemCount == 0 }
        // With the list empty the flags flip: the no-searches text shows and clear all hides.
        assertEquals(listOf(true, false), emptyState())
        assertEquals(0, runBlocking { dao.observeAll().first() }.size)
    }
}
