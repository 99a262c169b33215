package fl

import android.view.View
import androidx.emoji2.text.c_2
import tiktok.video.app.ui.profile.edit.EditProfileFragment

class BackClickListener(val fragment: EditProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Leaves the edit screen without saving anything.
        c_2.e(fragment).s()
    }
}
