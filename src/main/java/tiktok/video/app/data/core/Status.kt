/*
 * Lists the three states a result can report: succeeded, failed or loading.
 */
package tiktok.video.app.data.core

import androidx.annotation.Keep

@Keep
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
