/*
 * Receives a finished video file and, while the fragment is still added and not removing or
 * detached, turns it into a Uri and calls shareVideo in the fragment's lifecycleScope. On API 24
 * and above the Uri comes from FileProvider; older versions use a plain file Uri.
 */
package sharing

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import tiktok.video.app.ui.share.ShareVideoFragment

class FileShareHandler(
  private val fragment: ShareVideoFragment,
  private val packageName: String?
) : (File) -> Unit {
  public override operator fun invoke(outputFile: File) {
    // Only share while the fragment is still attached and not being torn down
    if (fragment.isRemoving || fragment.isDetached || !fragment.isAdded) return
    val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Authority is the app's package name plus ".fileprovider".
      FileProvider.getUriForFile(
        fragment.requireContext(),
        fragment.requireContext().packageName + ".fileprovider",
        outputFile
      )
    } else {
      Uri.fromFile(outputFile)
    }
    fragment.lifecycleScope.launch {
      fragment.shareVideo(fileUri, packageName)
    }
  }
}
