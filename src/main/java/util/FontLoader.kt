package util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractCardBinding
import app.ui.dialog.ShortStringToastRunnable
import app.ui.dialog.ShortToastRunnable
import tiktok.video.app.R

/**
 * Fonts, toasts and the confirmation dialog, for callers that hold a Context.
 */
object FontLoader {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getFont(context: Context, fontId: Int): Typeface? = ResourcesCompat.getFont(context, fontId)

    @JvmStatic
    fun loadFont(context: Context, fontId: Int): Typeface? = getFont(context, fontId)

    /** Shows the string resource [messageId] as a short toast, from any thread. */
    @JvmStatic
    fun showToast(context: Context, messageId: Int) {
        mainHandler.post(ShortToastRunnable(context, messageId))
    }

    @JvmStatic
    fun toast(context: Context, messageId: Int) = showToast(context, messageId)

    @JvmStatic
    fun showMessage(context: Context, messageId: Int) = showToast(context, messageId)

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        mainHandler.post(ShortStringToastRunnable(context, message))
    }

    /** A null message shows an empty toast. */
    @JvmStatic
    fun showText(context: Context, message: String?) = showMessage(context, message ?: "")

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Asks [message] under [heading]; yes runs [yesAction], both buttons close the dialog. */
    @JvmStatic
    fun showDialog(context: Context, iconRes: Int, heading: Int, message: Int, yesAction: () -> Unit) =
        showConfirmationDialog(context, iconRes, message, 0, heading, 0, yesAction)

    /**
     * The confirmation dialog (layout_confirmation_dialog): an icon, a heading, a message and a
     * no and a yes button. A text id of 0 keeps the layout's own text, and 0 as heading hides it.
     */
    @JvmStatic
    fun showConfirmationDialog(
        context: Context,
        iconRes: Int,
        messageRes: Int,
        negativeRes: Int,
        headingRes: Int,
        positiveRes: Int,
        onPositive: () -> Unit
    ): AlertDialog {
        val binding = DataBindingUtil.inflate<AbstractCardBinding>(
            LayoutInflater.from(context), 2131558557, null, false
        )
        if (iconRes != 0) binding.icon.setImageResource(iconRes)
        if (headingRes != 0) binding.labelText.setText(headingRes) else binding.labelText.visibility = View.GONE
        if (messageRes != 0) binding.countText.setText(messageRes)
        if (negativeRes != 0) binding.title?.setText(negativeRes)
        if (positiveRes != 0) binding.subtitle?.setText(positiveRes)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.title?.setOnClickListener { dialog.dismiss() }
        binding.subtitle?.setOnClickListener {
            dialog.dismiss()
            onPositive()
        }
        dialog.show()
        return dialog
    }

    /**
     * The login sheet's policy line: the agreement sentence in Typeface style [textStyle], with
     * the terms of service and the privacy policy in [linkColor] and style [linkStyle].
     */
    @JvmStatic
    fun buildStyledText(context: Context, textStyle: Int, linkColor: Int, linkStyle: Int): CharSequence {
        val terms = context.getString(R.string.login_terms)
        val privacy = context.getString(R.string.login_privacy_policy)
        val text = context.getString(R.string.login_policy_text, terms, privacy)
        val styled = SpannableString(text)
        styled.setSpan(StyleSpan(textStyle), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        for (link in listOf(terms, privacy)) {
            val start = text.indexOf(link)
            if (start < 0) continue
            styled.setSpan(ForegroundColorSpan(linkColor), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            styled.setSpan(StyleSpan(linkStyle), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return styled
    }
}
