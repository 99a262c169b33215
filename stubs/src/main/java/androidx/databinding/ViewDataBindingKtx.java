// Stand-in for androidx.databinding:databinding-ktx (ViewDataBindingKtx), which the registry does
// not serve: registers a binding as a collector of a StateFlow, so a new value marks the binding's
// field dirty, the way observable fields and LiveData do in the runtime.
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

public final class ViewDataBindingKtx {
    private ViewDataBindingKtx() {
    }

    private static final CreateWeakListener CREATE_STATE_FLOW_LISTENER =
            (binding, localFieldId, referenceQueue) ->
                    new StateFlowListener(binding, localFieldId, referenceQueue).getListener();

    public static boolean updateStateFlowRegistration(
            ViewDataBinding viewDataBinding, int localFieldId, Flow<?> observable) {
        viewDataBinding.mInStateFlowRegisterObserver = true;
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER);
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false;
        }
    }

    static final class StateFlowListener implements ObservableReference<Flow<Object>> {
        private final WeakListener<Flow<Object>> listener;
        private WeakReference<LifecycleOwner> lifecycleOwnerRef;
        private Job observerJob;

        StateFlowListener(ViewDataBinding binding, int localFieldId,
                          ReferenceQueue<ViewDataBinding> referenceQueue) {
            listener = new WeakListener<>(binding, localFieldId, this, referenceQueue);
        }

        @Override
        public WeakListener<Flow<Object>> getListener() {
            return listener;
        }

        @Override
        public void addListener(Flow<Object> target) {
            LifecycleOwner owner = lifecycleOwnerRef != null ? lifecycleOwnerRef.get() : null;
            if (owner != null) {
                startCollection(owner, target);
            }
        }

        @Override
        public void removeListener(Flow<Object> target) {
            if (observerJob != null) {
                observerJob.cancel(null);
            }
            observerJob = null;
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (lifecycleOwnerRef != null && lifecycleOwnerRef.get() == lifecycleOwner) {
                return;
            }
            if (observerJob != null) {
                observerJob.cancel(null);
            }
            if (lifecycleOwner == null) {
                lifecycleOwnerRef = null;
                return;
            }
            lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
            Flow<Object> target = listener.getTarget();
            if (target != null) {
                startCollection(lifecycleOwner, target);
            }
        }

        private void startCollection(LifecycleOwner owner, Flow<Object> flow) {
            if (observerJob != null) {
                observerJob.cancel(null);
            }
            observerJob = StateFlowCollectorKt.collectWhileStarted(owner, flow, () -> {
                ViewDataBinding binder = listener.getBinder();
                if (binder != null) {
                    binder.handleFieldChange(listener.mLocalFieldId, listener.getTarget(), 0);
                }
            });
        }
    }
}
