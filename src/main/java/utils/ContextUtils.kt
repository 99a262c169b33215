package utils

import android.content.Context

/**
 * Hands the application context to classes built outside any component, such as the analytics
 * repo that reads system services for every event.
 */
class ContextUtils(val context: Context)
