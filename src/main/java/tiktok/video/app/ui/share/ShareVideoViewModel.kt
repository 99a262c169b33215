/*
 * Holds the analytics sender and user API for the share screen.
 */
package tiktok.video.app.ui.share

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEventSender
import app.user.data.UserApi

class ShareVideoViewModel(val analyticsRepo: AnalyticsEventSender, val userRepo: UserApi) : ViewModel()
