/*
 * Passes the video id and update data to the view model's repository update.
 */
package app.fragment.injection

import tiktok.video.app.ui.video.UserVideoActionViewModel
import tiktok.video.app.ui.video.model.UpdateVideoData

suspend fun updateVideoCoroutine(viewModel: UserVideoActionViewModel, videoId: Int, updateData: UpdateVideoData) = viewModel.videoRepo.updateVideo(videoId, updateData)
