package app.feed.di

import androidx.navigation.fragment.findNavController
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.feed.FeedCategoriesFragment
import app.util.ToastHelper

suspend fun observeUpdates(flow: Flow<Boolean>, fragment: FeedCategoriesFragment) =
    flow.collectLatest { success ->
        if (success) {
            ToastHelper.showToast(fragment, fragment.b1(2131951759))
            // The broadcast is skipped when R0() returns null.
            fragment.R0()?.sendBroadcast(Intent("action_refresh_feed"))
            fragment.findNavController().navigateUp()
        } else {
            ToastHelper.showToast(fragment, fragment.b1(2131952228))
        }
    }
