/*
 * Action that asks the sound detail view model to select its Popular tab.
 */
package app.sound

import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.util.view.Tab

class SelectPopularTabAction(private val fragment: SoundDetailFragment) : () -> Unit {

    override fun invoke() = fragment.viewModel.selectTab(Tab.Type.Popular)
}
