/*
 * Actions offered for a feed item, each paired with its display string resource.
 */
package tiktok.video.app.ui.video.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import tiktok.video.app.R

@Keep
enum class FeedItemAction(@StringRes val stringRes: Int) {
    DOWNLOAD(R.string.download), REPORT(R.string.report), CANCEL(R.string.cancel)
}
