/*
 * On each click, builds a new popup menu anchored to the more-options icon and shows it. The menu
 * is inflated from options_menu and styled through a ContextThemeWrapper with the overflow popup
 * style. Item clicks go to SoundDetailMenuItemListener.
 */
package app.sound

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.databinding.SoundDetailBinding
import app.menu.SoundDetailMenuItemListener
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundDetailFragment

class SoundDetailMoreOptionsListener(
    private val fragment: SoundDetailFragment,
    private val binding: SoundDetailBinding
) : (View) -> Unit {

    override fun invoke(v: View) = PopupMenu(
        ContextThemeWrapper(fragment.requireContext(), R.style.Widget_Tiktok_PopUpMenu_Overflow),
        binding.ivMoreOption
    ).apply {
        menuInflater.inflate(
            R.menu.options_menu,
            menu
        )

        setOnMenuItemClickListener(SoundDetailMenuItemListener(fragment, 2))
    }.show()
}
