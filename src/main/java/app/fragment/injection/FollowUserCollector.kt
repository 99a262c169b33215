package app.fragment.injection

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status

// Passes the follow result to the callback; an error reports false
class FollowUserCollector(private val callback: (Boolean) -> Unit) {
    /**
     * Only SUCCESS and ERROR reach the callback; any other status is ignored, and a success with
     * null data counts as false.
     */
    fun onResult(result: Resource<Boolean>) {
        when (result.status) {
            Status.SUCCESS ->
                callback(result.data ?: false)
            Status.ERROR -> callback(false)
            else -> Unit
        }
    }
}
