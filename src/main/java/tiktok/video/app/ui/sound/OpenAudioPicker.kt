/*
 * Opens the system document picker for the given MIME types and asks, through EXTRA_LOCAL_ONLY,
 * that only files stored on the device be offered.
 */
package tiktok.video.app.ui.sound

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class OpenAudioPicker : ActivityResultContracts.OpenDocument() {
  override fun createIntent(context: Context, input: Array<String>): Intent {
        val intent = super.createIntent(context, input)
    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
      return intent
    }
}
