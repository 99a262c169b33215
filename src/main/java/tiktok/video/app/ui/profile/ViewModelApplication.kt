package tiktok.video.app.ui.profile

import android.app.Application
import app.ui.feed.BaseStatusViewModel

/** The Application a profile view model was created with, under the name its methods read. */
val BaseStatusViewModel.application: Application
    get() = context
