/*
 * The restore comes before commitCallback, so the callback already sees the restored scroll
 * position.
 */
package app.ui.feed

import android.os.Parcelable

/**
 * Runs once [BindingListAdapter.submitList]'s new list is committed: puts back the scroll state
 * saved before the diff, then calls the caller's callback.
 */
class SubmitCallback(
    private val commitCallback: (() -> Unit)?,
    private val adapter: BindingListAdapter<*, *>,
    private val layoutState: Parcelable?,
) : Runnable {
    override fun run() {
        // Skipped when no state was saved, or when the recycler view reference, its target or its
        // layout manager is null.
        layoutState?.let { adapter.recyclerView?.get()?.layoutManager?.onRestoreInstanceState(it) }
        commitCallback?.invoke()
    }
}
