/*
 * Pairs a file being uploaded with its current progress value.
 */
package tiktok.video.app.data.video.remote.model

import androidx.annotation.Keep
import java.io.File

@Keep
data class CurrentUpload(
    val file: File,
    val progress: Int,
)
