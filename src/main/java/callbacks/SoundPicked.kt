/*
 * Looks up the document's display name through the content resolver and builds a local Sound from
 * it. It then hands the Sound to the previous back stack entry and pops the picker.
 */
package callbacks

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import app.util.ToastHelper
import tiktok.video.app.ui.sound.SoundsFragment
import tiktok.video.app.ui.sound.model.Sound

/**
 * An audio file picked from the device becomes the sound of the recording: it is handed back to
 * the camera under "arg_sound" (a local sound, id -1, its url the picked document) and the picker
 * closes. Cancelling the picker (no document) changes nothing.
 */
class SoundPicked(private val fragment: SoundsFragment) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        // A null cursor, an empty cursor or a null name all fall back to the uri's last path
        // segment; use closes the cursor.
        val name = fragment.requireContext().contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment
        val sound = Sound(
            -1, name, null, uri.toString(), null, false, -1, null, false,
            0L, 0L, 0L, null, null, null
        )
        // Set before navigateUp, while the screen below is still the previous back stack entry.
        ToastHelper.sendResult(fragment, "arg_sound", sound)
        fragment.findNavController().navigateUp()
    }
}
