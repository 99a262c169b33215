/*
 * Base fragment that builds a dependency component lazily and injects itself once attached. Both
 * onAttach overloads call super, then ensureContextWrapper, then inject, so the wrapper exists
 * before injection and getContext returns it from then on. inject() gets the component from
 * generatedComponent and casts it to ComponentInjector and this fragment to VideoItemFragment, so
 * a subclass that is not one fails there with ClassCastException. Layout inflation and the default
 * ViewModel factory also go through component-aware wrappers.
 */
package app.fragment.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.hilt.viewmodel.ViewModelFactories;
import app.ui.feed.LoginFragment2;
import com.google.android.gms.common.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment extends LoginFragment2 implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    /**
     * volatile so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper over super.getContext() only on first need; after that the same instance is
     * always reused.
     */
    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context super_context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(super_context, this);
        }
    }

    @Override
    public Context getContext() {
        // Before any attach both are null, so null is returned instead of a wrapper built around a
        // null context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }


    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to at most one run.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).injectVideoItemFragment((VideoItemFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked: the unlocked test skips the lock once the manager exists, and the
            // second test under the lock stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;

        // A wrapper left from an earlier attach must resolve to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater u1inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater returned by super so views inflated from it get a context tied to
        // this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(u1inflater, this));
    }
}
