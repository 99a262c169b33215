package tiktok.video.app.ui.core

import androidx.annotation.Keep

@Keep
sealed class DeepLinkType {

    @Keep
    object User : DeepLinkType() {
        override val value = "/user/"
    }

    @Keep
    object Video : DeepLinkType() {
        override val value = "/video/"
    }

    @Keep
    object Hashtag : DeepLinkType() {
        override val value = "/hashtag/"
    }

    @Keep
    object Sound : DeepLinkType() {
        override val value = "/sound/"
    }

    @Keep
    object Users : DeepLinkType() {
        override val value = "/users/"
    }

    @Keep
    object Videos : DeepLinkType() {
        override val value = "/videos/"
    }

    @Keep
    object Hashtags : DeepLinkType() {
        override val value = "/hashtags/"
    }

    @Keep
    object Sounds : DeepLinkType() {
        override val value = "/sounds/"
    }

    @Keep
    object Competition : DeepLinkType() {
        override val value = "/competition/"
    }

    @Keep
    object UserBadge : DeepLinkType() {
        /**
         * Unlike the other paths, this one and Settings have no trailing slash.
         */
        override val value = "/user_badge"
    }

    @Keep
    object Settings : DeepLinkType() {
        override val value = "/settings"
    }

    abstract val value: String

    companion object {

        /**
         * Lists every subtype once; a new subtype is not in this list unless it is added here by
         * hand.
         * Built on each read: built with the class, it held null for the subtype whose first use
         * set the class up.
         */
        val DEFAULT get() = listOf(
            User,
            Video,
            Hashtag,
            Sound,
            Users,
            Videos,
            Hashtags,
            Sounds,
            Competition,
            UserBadge,
            Settings
        )
    }
}
