/*
 * Passes each follow result's status to the view model's loading status and does nothing else.
 */
package app.profile

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.profile.ProfileViewModel

class FollowUserResultHandler(
    private val model: ProfileViewModel,
) {
    fun handle(resource: Resource<*>) {
        model.setLoadingStatus(resource.status)
    }
}
