package tiktok.video.app.data.core

import androidx.annotation.Keep

/**
 * A generic class that holds a value with its loading status.
 */
@Keep
data class Resource<T>(val status: Status, val data: T?, val message: String?) {

    /**
     * Factories fix which fields are set for each status: only success carries data, only error
     * carries a message.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String?): Resource<T> {
            return Resource(Status.ERROR, null, msg)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
