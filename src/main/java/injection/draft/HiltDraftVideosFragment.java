/*
 * Hilt base for the draft videos fragment, built directly on Fragment. On attach it wraps the host
 * context in a component-aware ContextWrapper and injects the fragment once through a component
 * manager created lazily under componentLock. getContext and onGetLayoutInflater return wrapped
 * contexts, so views and lookups go through the fragment's component, and default ViewModel
 * creation is routed through ViewModelFactories.
 */
package injection.draft;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import tiktok.video.app.ui.video.draft.DraftVideosFragment;

import app.hilt.viewmodel.ViewModelFactories;

public abstract class HiltDraftVideosFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltDraftVideosFragment() {
        super();
    }

    /**
     * The layout id goes to Fragment, whose default onCreateView inflates it.
     */
    public HiltDraftVideosFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Returns null only before any host context or wrapper exists; afterwards the wrapper is
        // returned even once the host context is gone.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        // The wrapper is created once, from the host context at that moment.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
    }

    public void injectFragment() {
        // The injected flag limits injection to once per instance, even across several attaches.
        if (!injected) {
            injected = true;
            DraftVideosFragmentInjector injector = (DraftVideosFragmentInjector) generatedComponent();
            // The component must implement DraftVideosFragmentInjector and this must be a
            // DraftVideosFragment, or a ClassCastException is thrown.
            injector.injectDraftVideosFragment((DraftVideosFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check keeps racing threads from creating two.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = componentContext;
        // Fails when an existing wrapper belongs to a different activity, so one instance cannot
        // move to a new host; wrapping and injection then run.
        Preconditions.checkState(cw == null || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained without an explicit factory are created through ViewModelFactories
        // around the default factory.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Same steps as the Activity overload, without the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives every inflated view the fragment's component context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
