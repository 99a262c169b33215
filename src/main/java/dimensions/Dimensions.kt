package dimensions

import display.DisplayUtils

/** This many dp in pixels: 8.dp is 8 dp. */
val Int.dp: Int
    get() = DisplayUtils.dpToPx(this)
