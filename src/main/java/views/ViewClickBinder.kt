package views

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Click and visibility helpers for views: the click ones hand the clicked view to the action,
 * show puts a view back in the layout and hide takes it out.
 */
object ViewClickBinder {

    /** Runs [action] with the view on each click. */
    @JvmStatic
    fun bind(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun onClick(view: View, action: (View) -> Unit) = bind(view, action)

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Unit) = bind(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = bind(view, action)

    /** Shows the view. */
    @JvmStatic
    fun bind(view: View) = show(view)

    /** Takes the view out of the layout. */
    @JvmStatic
    fun unbind(view: View) = hide(view)

    @JvmStatic
    fun reset(view: View) = hide(view)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view (the country picker starts gone), focuses it and opens the keyboard. */
    @JvmStatic
    fun showKeyboard(view: View) {
        show(view)
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard and takes the view out again. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
        hide(view)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
