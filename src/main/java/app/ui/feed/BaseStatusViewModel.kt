/*
 * ViewModel base that exposes a loading status and a content status as data-binding properties and
 * shows retry snackbars. Each setter stores the value and then calls notifyChange. notifyChange
 * reports the given property id to every callback held in the lazily created
 * PropertyChangeRegistry, and adding or removing callbacks goes through that same registry. The
 * snackbar is tied to a view held only weakly, with a toast used when that view is gone.
 */
package app.ui.feed

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import app.util.showToast
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.data.core.Status

abstract class BaseStatusViewModel(
    @JvmField val context: Application
) : AndroidViewModel(context), Observable {

    object ChangeRegistryFactory : () -> PropertyChangeRegistry {
        override fun invoke(): PropertyChangeRegistry {
            return PropertyChangeRegistry()
        }
    }

    val changeRegistry by lazy(ChangeRegistryFactory)

    @JvmField var loadingStatus: Status =
        Status.LOADING

    fun getLoadingStatus(): Status = loadingStatus

    open fun setLoadingStatus(status: Status) {
        loadingStatus = status
        // binding property id
        notifyChange(50)
    }

    @JvmField var contentStatus: Status =
        Status.SUCCESS

    fun getContentStatus(): Status = contentStatus

    open fun setContentStatus(status: Status) {
        contentStatus = status
        // binding property id
        notifyChange(32)
    }

    /**
     * Held weakly so the ViewModel does not keep the view alive.
     */
    var anchorView: WeakReference<View>? = null

    var snackbar: Snackbar? = null

    fun getString(resId: Int): String = context.getString(resId)

    /**
     * With no live anchor view, falls back to a plain toast of the message and returns early.
     */
    fun showRetrySnackbar(message: String, action: () -> Unit) {
        Timber.d(">>>>>>>> showing retry snackbar")
        val anchorView = anchorView?.get() ?: run {
            showToast(context, message)
            return
        }
        // An existing snackbar is reused only if it is anchored to this same view; otherwise a new
        // indefinite one is made on it.
        snackbar = snackbar?.takeIf { it.anchorView === anchorView } ?: Snackbar.make(
            anchorView,
            message,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.run {
            setText(message)
            val actionText = getString(R.string.retry)
            setAction(actionText, RetryListener(action, this))
            setAnchorView(anchorView)
            // A snackbar already showing is dismissed first, and is shown again 300 ms later
            // through a post on the anchor view.
            if (isShown) dismiss()
            anchorView.postDelayed({ show() }, 300)
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.remove(callback)
    }

    fun notifyChange(propertyId: Int) {
        changeRegistry.notifyCallbacks(this, propertyId, null)
    }
}
