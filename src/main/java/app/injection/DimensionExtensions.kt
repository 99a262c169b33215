package app.injection

import display.DisplayUtils

/** This many dp in pixels for the current display, as the list decorations here measure. */
fun Int.dpToPx(): Int = DisplayUtils.dpToPx(this)
