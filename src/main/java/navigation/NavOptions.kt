package navigation

import androidx.navigation.NavOptions

/** The options search results open their screens with: the app's default fades. */
fun getNavOptions(): NavOptions = defaultNavOptions()
