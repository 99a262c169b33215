/*
 * Reading the property returns the stored tag, or null when it is missing or not a function.
 * Because of erasure, the cast checks only for a one-argument function.
 */
package app.extensions

import android.view.View
import tiktok.video.app.R

/**
 * The view's click action: setting it installs it as the click listener (null removes it); the
 * action is kept in a view tag so it can be read back.
 */
@Suppress("UNCHECKED_CAST")
var View.onClicked: ((View) -> Unit)?
    get() = getTag(R.id.on_clicked) as? (View) -> Unit
    set(action) {
        setTag(R.id.on_clicked, action)
        // The action is wrapped in a new OnClickListener. A listener set on the view directly
        // leaves this tag unchanged.
        setOnClickListener(action?.let { View.OnClickListener(it) })
    }
