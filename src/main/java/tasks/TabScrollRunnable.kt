/*
 * A Runnable that, when it runs, finds the feed fragment's tab strip through the root view's data
 * binding and scrolls it to the selected tab.
 */
package tasks

import androidx.databinding.DataBindingUtil
import app.databinding.TabsBinding2
import tiktok.video.app.ui.feed.FeedFragment

/**
 * Posted on the feed's tab layout once its tabs are added: scrolls the strip so the selected tab
 * (the pager's current page) is in view and its indicator drawn under it, which needs the tabs laid
 * out. The kind is the case number of this task among the app's posted tab tasks.
 */
class TabScrollRunnable(private val fragment: FeedFragment, private val kind: Int) : Runnable {
    override fun run() {
        // The view is gone when the fragment was destroyed before the post ran.
        val root = fragment.view ?: return
        // getBinding gives null when the root has no TabsBinding2 binding, and then nothing
        // scrolls.
        val tabLayout = DataBindingUtil.getBinding<TabsBinding2>(root)?.tabLayout ?: return
        val position = tabLayout.selectedTabPosition
        // A position of -1 means no tab is selected. Offset 0f puts the strip exactly on the tab,
        // and true also updates the tabs' selected text state.
        if (position != -1) tabLayout.setScrollPosition(position, 0f, true)
    }
}
