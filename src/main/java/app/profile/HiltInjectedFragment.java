/*
 * Connects a ProfileFragment subclass to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment once through the generated component,
 * which it creates lazily under componentLock. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views and lookups made from them go through the fragment's component. Default
 * ViewModel creation is routed through ViewModelFactories.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.feed.LoginFragment2;

import tiktok.video.app.ui.profile.ProfileFragment;

import app.hilt.viewmodel.ViewModelFactories;

public abstract class HiltInjectedFragment extends LoginFragment2 implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while no host context and no wrapper exist; once created, the wrapper
        // keeps being returned even after the host context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        // The wrapper is built once from the current host context, and later calls keep it.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    public void injectFragment() {
        // The injected flag makes injection happen at most once per instance, however many times
        // attach runs.
        if (!injected) {
            injected = true;
            ProfileFragmentInjector injector = (ProfileFragmentInjector) generatedComponent();
            // Both casts must hold: the component must implement ProfileFragmentInjector, and this
            // must be a ProfileFragment, or a ClassCastException is thrown here.
            injector.injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock once set, and the second check inside
        // the lock keeps two racing threads from each building a manager.
        if (componentManager == null) {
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
        ContextWrapper cw = componentContext;
        // Fails when a wrapper already exists for a different activity, that is when one fragment
        // instance is attached to a new host; wrapping and injection then run, and on repeat
        // attaches both are no-ops.
        Preconditions.checkState(cw == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory are created through ViewModelFactories
        // around the superclass's default factory.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // This overload wraps and injects like the Activity one, without the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped so inflated views receive the fragment's component context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
