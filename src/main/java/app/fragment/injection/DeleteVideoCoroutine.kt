/*
 * Forwards a delete for the given video id to the view model's repository.
 */
package app.fragment.injection

import tiktok.video.app.ui.video.UserVideoActionViewModel

suspend fun deleteVideoCoroutine(viewModel: UserVideoActionViewModel, videoId: Int) = viewModel.videoRepo.deleteVideo(videoId)
