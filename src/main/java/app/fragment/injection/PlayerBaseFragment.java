/*
 * Hilt base for TrendingVideosFragment. Its constructor sets the lock and the injected flag. On
 * attach it wraps the host context through FragmentComponentManager, lazily builds the component
 * under componentLock, and injects the subclass once through PlayerFragmentInjector. getContext
 * then returns the cached wrapper, and onGetLayoutInflater wraps its inflater similarly.
 */
package app.fragment.injection;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PlayerBaseFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public PlayerBaseFragment() {
        super();

        // Must be set in the constructor, because generatedComponent synchronizes on it and would
        // fail on null.
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public android.content.Context getContext() {
        // Returns null only before any attach. After that, the cached wrapper is returned even
        // when the framework context is null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Builds from super.getContext(); the overridden getContext calls back here.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            android.content.Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * The flag is set first, so attaching again does not inject again. The cast limits this base
     * to TrendingVideosFragment.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PlayerFragmentInjector) this.generatedComponent()).injectPlayerFragment(((TrendingVideosFragment) this));
        }
    }


    /**
     * Creates the manager once using double-checked locking, then returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Rejects an attach to a different activity than the one the existing wrapper belongs to.
     */
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState((this.contextWrapper == null) || (FragmentComponentManager.findActivity(this.contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        this.injectIfNeeded();
    }


    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.hilt.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * AndroidX routes through onAttach(Activity) when the host has an activity, so these guarded
     * calls may do nothing.
     */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);

        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        android.content.Context context = FragmentComponentManager.createContextWrapper(inflater, this);
        return android.view.LayoutInflater.from(context);
    }
}
