package injection.draft

import logging.AppLogger
import tiktok.video.app.data.core.Resource

fun logDeleteDraftResult(result: Resource<Unit>) {
    val logger = AppLogger.logger
    logger.tag("DraftVideosViewModel")
    // The data part of the message is always left empty.
    logger.log("Status = ${result.status}, data = ")
}
