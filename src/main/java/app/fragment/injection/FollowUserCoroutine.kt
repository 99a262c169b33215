package app.fragment.injection

import tiktok.video.app.ui.video.VideoViewModel

// Suspending call made by VideoViewModel.followUser.
internal fun FollowUserCoroutine(
        viewModel: VideoViewModel,
        pageIndex: Int
): suspend () -> Any? = {
    viewModel.userRepository.followUser(pageIndex).body()
}
