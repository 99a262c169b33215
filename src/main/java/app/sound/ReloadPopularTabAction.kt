/*
 * Action that asks the sound detail view model to reload its Popular tab.
 */
package app.sound

import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.util.view.Tab

class ReloadPopularTabAction(private val fragment: SoundDetailFragment) : () -> Unit {

    override fun invoke() = fragment.viewModel.reloadTab(Tab.Type.Popular)
}
