/*
 * Handles one item of the popup menu and leaves the others to other handlers.
 */
package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.sound.ShareSoundAction
import kotlinx.coroutines.launch
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundDetailFragment

/**
 * Handles the sound detail's more-options menu: Share opens the chooser with the sound's link.
 * [kind] is the listener's tag from the menu's caller.
 */
class SoundDetailMenuItemListener(
    private val fragment: SoundDetailFragment,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false marks other items as unhandled.
        if (item.itemId != R.id.menu_share_sound) return false
        // The share runs in the fragment's lifecycle scope and stops if the fragment is destroyed.
        fragment.lifecycleScope.launch { ShareSoundAction(fragment)() }
        return true
    }
}
