/*
 * Click listener that does one of two things, chosen at construction: reload the sound list or
 * reset a tab view. The type value decides how the stored target is cast.
 */
package app.sound;

import android.view.View;

import tiktok.video.app.util.view.AnimatedTabView;

public final class SoundTabClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Must be a SoundListFragment when type is 0 and an AnimatedTabView otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * The arguments come in the order target, then type, which is the reverse of the field order.
     */
    public SoundTabClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 0 targets a SoundListFragment, any other type an AnimatedTabView
    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            AnimatedTabView tabView = (AnimatedTabView) this.target;
            // Moves the tab view back to position 0.
            tabView.setCurretPosution(0);
            return;
        }
        SoundListFragment fragment = (SoundListFragment) this.target;
        int i = SoundListFragment.INITIAL_INDEX;
        // Asks the fragment's view model to load sounds again for the list type the fragment
        // reports.
        fragment.getViewModel().loadSounds(fragment.getListType());
    }
}
