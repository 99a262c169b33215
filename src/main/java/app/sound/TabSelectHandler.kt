/*
 * Forwards each selected tab's type to the sound detail view model through selectTab.
 */
package app.sound

import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.util.view.Tab

internal class TabSelectHandler(private val fragment: SoundDetailFragment) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        val tabType = tab.tabType
        fragment.viewModel.selectTab(tabType)
    }
}
