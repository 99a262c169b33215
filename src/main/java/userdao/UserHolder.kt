package userdao

import tiktok.video.app.ui.profile.model.User

/**
 * The signed-in user in memory, for code that has no injected user source; UserLocalSourceImpl
 * keeps it in step with the stored user (set on login and restore, cleared on logout).
 */
object UserHolder {
    @Volatile
    @JvmStatic
    var user: User? = null
}
