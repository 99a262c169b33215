/*
 * Uses the system resources' density, not an activity's, so any density override a context applies
 * is ignored.
 */
package display

import android.content.res.Resources
import kotlin.math.ceil

object DisplayUtils {
    /** Converts dp to whole pixels with the system density, rounding up: 10 dp at 2.75 gives 28. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = ceil(dp * Resources.getSystem().displayMetrics.density).toInt()
}
