/*
 * Adds suspend operations for clearing stored users and cache to a UserEntity BatchResolver.
 */
package userdao

import app.flow.BatchResolver
import tiktok.video.app.data.user.local.model.UserEntity

abstract class UserDao : BatchResolver<UserEntity>() {
    abstract suspend fun clearUsers()

    abstract suspend fun clearCache()
}
