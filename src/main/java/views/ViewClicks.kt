package views

import android.view.View

/** Runs [action] with the view on each click. */
fun View.bindClick(action: (View) -> Unit) = ViewClickBinder.bindClick(this, action)

/** Takes the view out of the layout, so its click no longer reaches the user. */
fun View.unbindClick() = ViewClickBinder.unbind(this)
