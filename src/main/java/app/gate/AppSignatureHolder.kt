/*
 * One class acts as a signature holder, a single-segment index and an API callback, and each role
 * reads the shared payload through a cast. The String constructor stores a non-empty hash that
 * toJson writes out, while the no-argument constructor stores an empty ConcurrentHashMap. The
 * segment methods describe one segment that starts at zero and lasts the whole period, and
 * getSegmentUrl returns payload as the URI. The callback methods forward results and errors to
 * payload as a ResultListener.
 */
package app.gate

import auth.ApiCallback
import auth.ApiResponse
import auth.ResultListener
import com.google.android.gms.common.internal.Preconditions
import dash.SegmentIndex
import errors.StatusMapper
import java.util.concurrent.ConcurrentHashMap
import manifest.SegmentUri
import org.json.JSONException
import org.json.JSONObject

class AppSignatureHolder(@JvmField val payload: Any?) : SegmentIndex, ApiCallback {

    constructor(appSignatureHash: String) : this(appSignatureHash as Any?) {
        Preconditions.checkNotEmpty(appSignatureHash)
    }

    constructor() : this(ConcurrentHashMap<Any, Any>())

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply { put("appSignatureHash", payload as String?) }
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807
    }

    override fun getSegmentUrl(segmentNum: Long): SegmentUri? {
        return payload as SegmentUri?
    }

    override fun onSuccess(response: Any?) {
        // The payload must be a ResultListener here, or the cast throws.
        val apiResponse = response as ApiResponse
        (payload as ResultListener).onResult(apiResponse.result)
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    override fun onFailure(error: String) {
        val status = StatusMapper.toStatus(error)
        (payload as ResultListener).onError(status)
    }
}
