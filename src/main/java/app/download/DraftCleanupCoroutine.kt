/*
 * Watches the draft list through DraftVideoNamesFlow and, on each emitted list, scans the app's
 * private file names and removes those that match the media rules below.
 */
package app.download

import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.MainActivity
import java.util.regex.Pattern

// Deletes stored media files that no draft video uses.
suspend fun MainActivity.cleanupDrafts() {

    val videosFlow = viewModel.videoRepository.observeVideoDrafts()

    // collectLatest cancels a scan still running when a newer draft list arrives.
    DraftVideoNamesFlow(videosFlow).collectLatest { draftVideoNames ->

        fileList()
            .toSet()
            .forEach { file ->

                val isNotUsed = !draftVideoNames.contains(file)

                // find searches anywhere in the name, ignoring case, so both a.MP4 and b.jpg.bak
                // match; names starting with liteav match regardless of extension.
                val shouldDelete =
                    Pattern
                        .compile("\\w*(jpg|mp4)\\b", Pattern.CASE_INSENSITIVE)
                        .matcher(file)
                        .find()
                            || file.startsWith(
                        "liteav",
                        ignoreCase = true
                    )

                if (isNotUsed && shouldDelete) {
                    // deleteFile takes the same bare name that fileList returns.
                    deleteFile(file)
                }
            }
    }
}

suspend fun DraftCleanupCoroutine(activity: MainActivity) = activity.cleanupDrafts()
