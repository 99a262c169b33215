/*
 * Applies a video resource to the item view model. The status always updates the loading state,
 * but the video is replaced only on SUCCESS, so any other status keeps the current video.
 */
package app.fragment.injection

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.VideoItemViewModel
import tiktok.video.app.ui.video.model.Video

class SetVideoCoroutine2(private val viewModel: VideoItemViewModel){
    operator fun invoke(
        resource: Resource<Video>
    ) {
        viewModel.apply {
            setLoadingStatus(resource.status)
            if (resource.status == Status.SUCCESS) mutableVideo.value =
                resource.data
        }

    }
}
