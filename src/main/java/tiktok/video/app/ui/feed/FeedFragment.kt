/*
 * Hosts the home feed as a ViewPager2 of pages tied to a TabLayout through TabLayoutMediator,
 * opening on page 1 without animation. Reflection reaches into ViewPager2's inner RecyclerView to
 * raise its touch slop eightfold, so a swipe needs a longer drag before it turns the page. A tab
 * listener records the current position and switches the tab label's font: medium for a selected
 * or reselected tab, regular for the tab being left. The listener is added in onViewCreated and
 * removed in onDestroyView before the binding is cleared.
 */
package tiktok.video.app.ui.feed

import app.feed.adapter.FeedPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed.adapter.FeedTabStrategy as TaggedCallbackAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.bind
import app.databinding.TabsBinding2
import app.feed.di.FeedNavigateClick
import app.feed.di.HiltFeedFragment
import tasks.TabScrollRunnable
import tiktok.video.app.R
import timber.log.Timber
import java.lang.reflect.Field

class FeedFragment : HiltFeedFragment() {
    private val logger = Timber.tag("FeedFragment")
    private var binding: TabsBinding2? = null
    /**
     * Starts at 1 to match the page opened in onViewCreated; a null tab leaves it unchanged.
     */
    private var currentTab = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TabsBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.vpHome.adapter = FeedPagerAdapter(this)
        // Keeps one page on each side of the current one built off screen.
        binding!!.vpHome.offscreenPageLimit = 1
        // A touch slop of 10 becomes 80; if the RecyclerView cannot be read, the call is skipped
        // and the default slop stays.
        binding!!.vpHome.meRecyclerView?.multiplyTouchSlop(8)
        binding!!.ivFilters.bind(FeedNavigateClick(this))
        // Attached before setCurrentItem, so the tab selection follows the jump to page 1.
        TabLayoutMediator(binding!!.tabLayout, binding!!.vpHome, TaggedCallbackAdapter(this, 4)).attach()
        binding!!.tabLayout.addOnTabSelectedListener(tabListener)
        binding!!.vpHome.setCurrentItem(1, false)
        binding!!.tabLayout.post(TabScrollRunnable(this, 2))
    }

    /**
     * Initialized with the fragment, so it already exists when onViewCreated registers it. Child 1
     * of a tab's view is taken as its label, and a tab whose child is not a TextView is left
     * unchanged.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            currentTab = tab?.position ?: currentTab
            logger.i("onTabSelected = ${tab?.position}")
            (tab?.view?.getChildAt(1) as? TextView)
                ?.let {
                    it.context?.let { context ->
                        ResourcesCompat.getFont(context, R.font.poppinsmedium)
                    }?.apply(it::setTypeface)
                }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            (tab?.view?.getChildAt(1) as? TextView)
                ?.let {
                    it.context?.let { context ->
                        ResourcesCompat.getFont(context, R.font.poppins)
                    }?.apply(it::setTypeface)
                }

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            (tab?.view?.getChildAt(1) as? TextView)
                ?.let {
                    it.context?.let { context ->
                        ResourcesCompat.getFont(context, R.font.poppinsmedium)
                    }?.apply(it::setTypeface)
                }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener needs the binding, so this has to happen before the binding is
        // cleared.
        binding!!.tabLayout.removeOnTabSelectedListener(tabListener)
        binding = null
    }

    private val ViewPager2.meRecyclerView: RecyclerView?
        get() {
            try {
                // Reads ViewPager2's private field "mRecyclerView" by reflection; any exception, including a
                // failed cast, is logged and yields null.
                val field: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                field.isAccessible = true
                val recycleView =
                    field[this@meRecyclerView] as RecyclerView
                return recycleView
            } catch (e: Exception) {
                Timber.e(e)
            }
            return null
        }

    // Scales the RecyclerView's touch slop so a swipe has to travel further before paging starts.
    private fun RecyclerView.multiplyTouchSlop(factor: Int) {
        try {
            val field: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            field.isAccessible = true
            // Multiplies the private Int field "mTouchSlop" in place; errors are logged and leave it
            // unchanged.
            field[this@multiplyTouchSlop] = field.get(this@multiplyTouchSlop) as Int * factor
        } catch (e: Exception) {
            Timber.e(e)
        }

    }
    companion object {
        const val initialIndex = 0
    }
}
