/*
 * Wraps a loaded native ad as a pager entry. Equality and hash combine the ad with its itemId.
 */
package feed

import com.google.android.gms.ads.nativead.NativeAd

class AdListItem(
    val ad: NativeAd,
    override val itemId: Long = System.currentTimeMillis()
) : VideoListItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdListItem) return false
        return ad == other.ad && itemId == other.itemId
    }
    
    override fun hashCode(): Int {
        var result = ad.hashCode()
        result = 31 * result + itemId.hashCode()
        return result
    }
    
    override fun toString(): String = "AdItem(ad=$ad, itemId=$itemId)"
}
