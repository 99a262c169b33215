/*
 * Download completion callback: passes a non-null file to the owner's onFinished, then dismisses
 * the owner's dialog if still referenced, logging failures.
 */
package app.download

import timber.log.Timber
import java.io.File

class GenerateDismissCallback(_owner: VideoDownloader) : (File?) -> Unit {
    private val owner = _owner

    override fun invoke(file: File?) {
        file?.let {
            owner.onFinished?.invoke(it)
        }
        try {
            owner.dialogRef?.get()?.dismiss()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
