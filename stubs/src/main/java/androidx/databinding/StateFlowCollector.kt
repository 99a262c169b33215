// Stand-in for androidx.databinding:databinding-ktx (see ViewDataBindingKtx): the coroutine half.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] while [owner] is started and runs [onChange] for every value. */
fun collectWhileStarted(owner: LifecycleOwner, flow: Flow<Any?>, onChange: Runnable): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onChange.run() }
        }
    }
