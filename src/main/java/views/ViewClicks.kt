package views

import android.view.View

/** Runs [action] with the view on each click. */
fun View.bindClick(action: (View) -> Unit) = ViewClickBinder.bindClick(this, action)
