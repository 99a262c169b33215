/*
 * Click handler for a card's follow button that reports UserAction.ProfileClick, with the bound
 * user and position, to the adapter's onItemAction if one is set.
 */
package app.profile.adapter

import android.view.View
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import ol.UserAction
import kotlin.Unit
import tiktok.video.app.ui.profile.model.User

class FollowClickAction(
    val adapter: UserListAdapter,
    val user: User,
    val position: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View): Unit {
        adapter.onItemAction?.invoke(UserAction.ProfileClick, user, position)
        return Unit
    }
}
