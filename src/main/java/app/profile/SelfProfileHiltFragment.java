/*
 * Adds Hilt wiring for the self-profile subclass of ProfileFragment. It keeps its own context
 * wrapper and injected flag, and its injectFragment override casts the component from
 * generatedComponent to SelfProfileFragmentInjector. Both onAttach variants call the superclass
 * first and then build the wrapper and inject, and getContext and onGetLayoutInflater hand out
 * wrapped contexts.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import tiktok.video.app.ui.profile.ProfileFragment;
import tiktok.video.app.ui.profile.SelfProfileFragment;

public abstract class SelfProfileHiltFragment extends ProfileFragment {
    public ContextWrapper selfComponentContext;
    public boolean selfInjected = false;

    private void initSelfContextWrapper() {
        // Built once from the host context; later calls keep the first wrapper.
        if (selfComponentContext == null) {
            Context superContext = super.getContext();
            selfComponentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    @Override
    public Context getContext() {
        // Null only while there is neither a host context nor a wrapper; after that the wrapper is
        // returned.
        if (super.getContext() == null && selfComponentContext == null) {
            return null;
        }
        initSelfContextWrapper();
        return selfComponentContext;
    }

    @Override
    public void injectFragment() {
        // selfInjected makes this override inject at most once per instance, however often it is
        // called.
        if (!selfInjected) {
            selfInjected = true;
            SelfProfileFragmentInjector injector = (SelfProfileFragmentInjector) generatedComponent();
            // The concrete class must be a SelfProfileFragment, or this cast throws
            // ClassCastException.
            injector.injectSelfProfileFragment((SelfProfileFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = selfComponentContext;
        // Rejects attaching the same instance to a different activity once a wrapper exists;
        // repeat attaches then leave the wrapper and injection as they are.
        Preconditions.checkState(cw == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initSelfContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // This overload wraps and injects without the same-activity check.
        super.onAttach(context);
        initSelfContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rewrapped so inflated views see the component context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
