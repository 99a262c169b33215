/*
 * Click handler that pops the edit profile screen off its navigation back stack.
 */
package fl

import androidx.navigation.fragment.findNavController
import android.view.View
import tiktok.video.app.ui.profile.edit.EditProfileFragment

class BackClickListener(val fragment: EditProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }
}
