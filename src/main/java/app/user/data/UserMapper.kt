/*
 * Converts user data between the network model UserRS, the local UserEntity and the UI User, and
 * also converts whole PagedResponse pages of UserRS. Each mapping copies fields by position, so
 * argument order must match the User and UserEntity constructors exactly. Adding or reordering a
 * field means updating entityToUser, rsToUser and toEntity together.
 */
package app.user.data

import convert.BooleanConverter
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.user.local.model.UserEntity
import tiktok.video.app.data.user.remote.model.UserRS
import tiktok.video.app.ui.profile.model.User

class UserMapper {

    /**
     * Keeps total, nextPageUrl and lastPage unchanged and maps each item through rsToUser.
     */
    fun toUserPage(pagedResponse: PagedResponse<UserRS>) = PagedResponse(
        total = pagedResponse.total,
        nextPageUrl = pagedResponse.nextPageUrl,
        lastPage = pagedResponse.lastPage,
        items = pagedResponse.items.map { userRs ->
            rsToUser(userRs)
        }
    )

    /**
     * The email-verified and disabled flags go through BooleanConverter, while like and view
     * counts are copied without defaults.
     */
    fun entityToUser(userEntity: UserEntity): User {
        return User(
            userEntity.id,
            userEntity.uid,
            userEntity.username,
            userEntity.displayName,
            userEntity.bio,
            userEntity.gender,
            userEntity.email,
            BooleanConverter.toBoolean(userEntity.isEmailVerified),
            userEntity.phoneNumber,
            userEntity.profilePic,
            userEntity.coverImage,
            userEntity.following,
            userEntity.verified,
            userEntity.original,
            userEntity.popular,
            BooleanConverter.toBoolean(userEntity.disabled),
            userEntity.createdAt,
            userEntity.updatedAt,
            userEntity.deletedAt,
            userEntity.followersCount,
            userEntity.followingsCount,
            userEntity.videosCount,
            userEntity.videoLikesCount,
            userEntity.videoViewsCount,
            userEntity.isUserBlock,
            userEntity.canUserUnblock
        )
    }

    /**
     * Unlike entityToUser, missing like and view counts default to 0L here, and the two flags
     * still go through BooleanConverter.
     */
    fun rsToUser(userRS: UserRS): User {
        return User(
            userRS.id,
            userRS.uid,
            userRS.username,
            userRS.displayName,
            userRS.bio,
            userRS.gender,
            userRS.email,
            BooleanConverter.toBoolean(userRS.isEmailVerified),
            userRS.phoneNumber,
            userRS.profilePic,
            userRS.coverImage,
            userRS.following,
            userRS.verified,
            userRS.original,
            userRS.popular,
            BooleanConverter.toBoolean(userRS.disabled),
            userRS.createdAt,
            userRS.updatedAt,
            userRS.deletedAt,
            userRS.followersCount,
            userRS.followingsCount,
            userRS.videosCount,
            userRS.videoLikesCount ?: 0L,
            userRS.videoViewsCount ?: 0L,
            userRS.isUserBlock,
            userRS.canUserUnblock
        )
    }

    /**
     * Here null email-verified and disabled flags default to false directly instead of using
     * BooleanConverter, and null like and view counts default to 0. This mapping never stores null
     * for these four fields.
     */
    fun toEntity(userRS: UserRS) = UserEntity(
        userRS.id, userRS.uid, userRS.username, userRS.displayName, userRS.bio, userRS.gender,
        userRS.email, userRS.isEmailVerified ?: false, userRS.phoneNumber, userRS.profilePic,
        userRS.coverImage, userRS.following, userRS.verified, userRS.original, userRS.popular,
        userRS.disabled ?: false, userRS.createdAt, userRS.updatedAt, userRS.deletedAt,
        userRS.followersCount, userRS.followingsCount, userRS.videosCount,
        userRS.videoLikesCount ?: 0, userRS.videoViewsCount ?: 0, userRS.isUserBlock, userRS.canUserUnblock
    )
}
