package views

import android.view.View

fun bindClick(view: View, action: (View) -> Unit) = ViewClickBinder.bindClick(view, action)
