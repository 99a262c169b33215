/*
 * Hilt base for UserVideoListContainerFragment. Attaching creates a fragment-bound context wrapper
 * and builds the component through a lazily created FragmentComponentManager. It then injects the
 * subclass once through UserVideoListInjector. getContext and the layout inflater both hand out
 * contexts wrapped by that manager.
 */
package app.fragment.injection;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tiktok.video.app.ui.video.UserVideoListContainerFragment;

public abstract class UserVideoListBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures at most one injection per instance, even if onAttach runs more than once.
     */
    public boolean injected = false;

    public UserVideoListBase() {
    }

    /**
     * Hands the layout id to Fragment, whose default onCreateView inflates it.
     */
    public UserVideoListBase(int layoutConst) {
        super(layoutConst);
    }

    @Override
    public android.content.Context getContext() {
        // Both contexts null means the fragment was never attached. Otherwise the wrapper is built
        // if needed and returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            android.content.Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * The flag is set before the call so a repeated attach cannot inject twice. The cast ties this
     * base to UserVideoListContainerFragment.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((UserVideoListInjector) generatedComponent()).injectUserVideoListContainerFragment((UserVideoListContainerFragment) this);
        }
    }

    /**
     * The outer volatile check avoids locking. The inner check under componentLock keeps creation
     * to one manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Rejects reattaching this instance to an activity other than the one its cached wrapper
     * resolves to.
     */
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.hilt.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The repeated setup is a no-op if onAttach(Activity) has already run during this attach.
     */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        android.content.Context context = FragmentComponentManager.createContextWrapper(inflater, this);
        return android.view.LayoutInflater.from(context);
    }
}
