package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device's Android id, the same value login and the push-token upload send as device id; an
 * empty string when the system has none.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
