/*
 * Handed to submitList with each list; it applies any pending page jump, then on first load starts
 * a fake drag driven by the fragment's animator.
 */
package app.video.list

import views.ViewClickBinder

internal class PendingScrollAction(private val fragment: VideoListFragment) : Function0<Unit> {

    override fun invoke() {
        // -1 means no pending page. With page 5 and 5 items it jumps and clears the request; with
        // 3 items the request stays for a later submission.
        val requestedPage = fragment.pageIndex.value.get()
        if (requestedPage != -1) {
            val adapter = fragment.adapter
            // Jump to the requested page only once the adapter holds enough items
            if ((adapter?.itemCount ?: 0) >= requestedPage) {
                fragment.binding?.pager?.setCurrentItem(requestedPage, false)
                fragment.pageIndex.value.set(-1)
            }
        }

        if (fragment.firstLoadFlag.value.get()) {
            // compareAndSet lets only the call that flips loadingFlag from false to true install
            // the touch and update listeners and start the animator.
            if (fragment.loadingFlag.value.compareAndSet(false, true)) {

                val binding = fragment.binding!!

                binding.pager.beginFakeDrag()

                ViewClickBinder.reset(binding.content)
                binding.content.setOnTouchListener(
                    PagerTouchListener(fragment, binding)
                )

                val start = kotlin.jvm.internal.Ref.IntRef()
                fragment.animator.addUpdateListener(
                    PagerUpdateListener(start, fragment)
                )
                fragment.animator.start()
            }
        }
    }

}
