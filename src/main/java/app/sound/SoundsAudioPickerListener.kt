package app.sound

import android.view.View
import tiktok.video.app.ui.sound.SoundsFragment

class SoundsAudioPickerListener(private val fragment: SoundsFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        // Restricts the document picker to audio MIME types of any subtype.
        fragment.pickAudioLauncher.launch(arrayOf("audio/*"))
    }
}
