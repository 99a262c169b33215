/*
 * Forwards the selected tab's type to the view model's selectTab.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.util.view.Tab

class TabSelectedHandler(val fragment: HashtagDetailFragment) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        fragment.viewModel.selectTab(tab.tabType)
    }
}
