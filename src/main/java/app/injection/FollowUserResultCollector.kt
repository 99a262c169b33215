/*
 * Turns a follow result into a callback: success passes the returned flag, error passes false, and
 * any other status does nothing.
 */
package app.injection

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status

fun followUserResultCollector(t: Resource<Boolean>, onFollowClick: (isFollow: Boolean) -> Unit) {
    if (t.status == Status.SUCCESS) {
        onFollowClick(t.data as Boolean)
    }else if (t.status == Status.ERROR) {
        onFollowClick(false)
    }
}
