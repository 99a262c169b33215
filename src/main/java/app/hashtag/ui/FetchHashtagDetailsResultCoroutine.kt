/*
 * Applies a fetched hashtag result, storing its data in hashtagState and then running each queued
 * tab action.
 */
package app.hashtag.ui

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.hashtag.HashtagViewModel
import tiktok.video.app.ui.hashtag.model.HashTag

suspend fun HashtagViewModel.handleHashtagDetails(resource: Resource<HashTag>) {
    // Any non-success status changes nothing and leaves queued actions waiting.
    if (resource.status == Status.SUCCESS) {
        hashtagState.value = resource.data
        while (pendingTabActions.isNotEmpty())
            pendingTabActions.pop()?.run()
    }
}
