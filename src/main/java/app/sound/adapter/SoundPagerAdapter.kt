/*
 * Supplies the three ViewPager2 tabs of the sound screen, each a SoundListFragment for one list
 * type: 0 trending, 1 favorite, 2 local.
 */
package app.sound.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sound.SoundListFragment
import tiktok.video.app.ui.sound.SoundListType

class SoundPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches in createFragment, because any other position throws.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SoundListFragment.newInstance(SoundListType.TRENDING)
            1 -> SoundListFragment.newInstance(SoundListType.FAVORITE)
            2 -> SoundListFragment.newInstance(SoundListType.LOCAL)
            else -> throw IllegalStateException("Invalid tab position for sounds")
        }
    }
}
