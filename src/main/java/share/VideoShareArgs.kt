package share

import tiktok.video.app.ui.video.model.Video

/** Arguments of the share sheet: the video to share, under the key "video". */
data class VideoShareArgs(val video: Video)
