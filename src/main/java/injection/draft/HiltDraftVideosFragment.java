package injection.draft;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import checks.StateChecks;

import components.ComponentProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import tiktok.video.app.ui.video.draft.DraftVideosFragment;

import app.hilt.viewmodel.ViewModelFactories;

/**
 * Hilt base for the drafts fragment; concrete subclasses must be DraftVideosFragment or
 * injection's cast fails.
 */
public abstract class HiltDraftVideosFragment extends Fragment implements ComponentProvider {
    public ContextWrapper componentContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltDraftVideosFragment() {
        super();
    }

    /**
     * Passes the layout id to the fragment so it can inflate it by default.
     */
    public HiltDraftVideosFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context R0() {
        // Returns null only while detached and before any wrapper was made.
        if (super.R0() == null && componentContext == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    /**
     * Keeps the first wrapper; a later attach does not rebuild it.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context superContext = super.R0();
            componentContext = new ViewComponentManager$FragmentContextWrapper(superContext, this);
        }
    }

    /**
     * Both attach callbacks reach this, so the flag keeps injection to once.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            DraftVideosFragmentInjector injector = (DraftVideosFragmentInjector) generatedComponent();
            injector.injectDraftVideosFragment((DraftVideosFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field so only one component manager is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.j();
    }

    @Override
    public void n1(Activity activity) {
        // sets the base Fragment's callback flag directly instead of calling the superclass
        E = true;
        ContextWrapper cw = componentContext;
        // Reattaching to a different activity than the wrapper's fails this check.
        StateChecks.checkState(cw == null || dagger.hilt.android.internal.managers.f_2.b(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public n0_2.b_2 o() {
        // Hilt ViewModel factory wraps the default one as fallback.
        return ViewModelFactories.createFragmentFactory(this, super.o());
    }

    @Override
    public void o1(Context context) {
        super.o1(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater u1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.u1(savedInstanceState);
        // Inflated views resolve dependencies through a fragment-bound context.
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, this)
        );
    }
}
