/*
 * Writes the deletion result's status to Timber at debug level.
 */
package injection.draft

import timber.log.Timber
import tiktok.video.app.data.core.Resource

fun logDeleteDraftResult(result: Resource<Unit>) {
    val logger = Timber.Forest
    logger.tag("DraftVideosViewModel")
    logger.d("Status = ${result.status}, data = ")
}
