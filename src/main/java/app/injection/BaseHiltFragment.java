/*
 * Gives a fragment Hilt injection. On attach it wraps the host context, lazily builds the fragment
 * component, and uses that component to inject itself as a UserListFragment, so attaching any
 * other subclass fails at the cast. The wrapped context is what getContext returns and what layout
 * inflation uses, and view models come from a Hilt-aware factory.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.hilt.viewmodel.ViewModelFactories;

import com.google.android.gms.common.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import tiktok.video.app.ui.userlist.UserListFragment;

/**
 * Base fragment that wraps its context for Hilt and injects the user list fragment once it is attached.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once under componentLock; volatile so other threads see the fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes repeated attaches skip injection after the first one.
     */
    public boolean injected = false;

    /**
     * Built once from the first non-null host context and reused on later attaches.
     */
    public ContextWrapper componentContext;

    public BaseHiltFragment() {
        super();
    }

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Before the first attach both are null, so null is returned instead of wrapping a null
        // context.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    /**
     * Lazily wraps the host context so that Hilt can resolve the fragment component from it.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    /**
     * Injects the fragment only once, even if it is attached again.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a later or re-entrant call does nothing.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectUserList((UserListFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On a later attach, the stored wrapper still points at the first activity, so the check
        // fails if the new activity differs.
        if (componentContext != null) {
            Preconditions.checkState(
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
        }

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the same-activity check.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater lets views inflated for this fragment reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
