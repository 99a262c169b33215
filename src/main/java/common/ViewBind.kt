package common

import android.view.View

/** Runs [clickListener] with the view on each click. */
fun View.bind(clickListener: (View) -> Unit) = setOnClickListener { clickListener(it) }
