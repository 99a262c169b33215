/*
 * Connects NonPlayableSoundListFragment to Hilt injection. Each attach makes sure a context
 * wrapper bound to this fragment exists, then injects once through the fragment component. That
 * component's manager is created lazily under a lock and shared by all later calls. getContext and
 * the layout inflater expose the wrapper, and view model creation goes through the shared factory
 * helper. inject casts this to NonPlayableSoundListFragment, so only that type may extend this
 * class.
 */
package app.sound;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import tiktok.video.app.ui.sound.NonPlayableSoundListFragment;

public abstract class NonPlayableSoundListFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Lazily created wrapper around the base context; once set it is reused.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation below is seen complete by other threads;
     * componentLock serializes that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when attach runs more than once.
     */
    public boolean injected = false;

    public NonPlayableSoundListFragmentBase() {
        super();
    }

    public NonPlayableSoundListFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Checks that an existing wrapper was made for the activity now being attached; otherwise
        // IllegalStateException is thrown rather than keeping a stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection; repeated calls change nothing because of the
        // null check and the injected flag.
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Matches the base behaviour of returning null before attach, but after the wrapper exists
        // it is always returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            // Marked before the call, so a nested call back into inject is ignored.
            injected = true;
            ((NonPlayableSoundListFragmentInjector) generatedComponent()).injectNonPlayableSoundListFragment((NonPlayableSoundListFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids locking after creation, and the second, inside the lock,
        // stops a concurrent duplicate.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated with a context wrapped around this fragment instead of the inflater's
        // original context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The view model factory comes from the shared helper, which is given this fragment and
        // the default factory.
        return app.hilt.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
