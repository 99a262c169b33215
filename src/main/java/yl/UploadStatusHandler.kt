/*
 * Copies each upload resource's status into the view model's loading state, then returns the same
 * resource unchanged.
 */
package yl

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel

class UploadStatusHandler(
    private val viewModel: UserBadgeDetailViewModel
) {
    suspend operator fun invoke(resource: Resource<*>): Resource<*> {
        viewModel.setLoadingStatus(resource.status)
        return resource
    }
}
