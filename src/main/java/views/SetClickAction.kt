package views

import android.view.View

/** Runs [action] with the view on each click. */
fun View.setClickAction(action: (View) -> Unit) = ViewClickBinder.bind(this, action)
