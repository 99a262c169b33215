package ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import util.FontLoader

/** Asks [message] under [title]; the yes button runs [onPositiveClick]. */
fun Context.showConfirmationDialog(icon: Int, title: Int, message: Int, onPositiveClick: () -> Unit): AlertDialog =
    FontLoader.showConfirmationDialog(this, icon, message, 0, title, 0, onPositiveClick)
