package app.fragment.injection

import tiktok.video.app.ui.video.VideoViewModel
import tiktok.video.app.ui.video.model.Video

class FollowingVideosPaginator(
    private val viewModel: VideoViewModel,
    private val videos: MutableList<Video>
) {
    suspend operator fun invoke(): List<Video> {
        // A null next page link fails here, so callers must stop paging once the link runs out.
        // VideoService's page read by URL, as PaginateTrendingVideosCoroutine reads trending pages.
        val response = viewModel.videoRepository.getVideosByHashtag(viewModel.followingNextPageUrl!!)
        viewModel.followingNextPageUrl = response.nextPageUrl
        // Appends to the shared list, so the returned list holds every page loaded so far.
        videos.addAll(viewModel.videoMapper.toVideos(response.items))
        return videos
    }
}
