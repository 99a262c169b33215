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
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Wraps the context this fragment hands out so the component can be reached from it, and makes
 * sure the fragment is injected once.
 */
public abstract class HiltFragment extends LoginFragment2 implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Builds the wrapper over super.R0() only on first need; after that the same instance is
     * always reused.
     */
    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context super_context = super.R0();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super_context, this);
        }
    }

    @Override
    public Context R0() {
        // Returns null only while there is neither a base context nor a wrapper; otherwise always
        // the wrapper.
        if (super.R0() == null && this.componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }


    public void inject() {
        // Both n1 and o1 call this, so the flag keeps injection to at most one run.
        if (!injected) {
            injected = true;
            ((ComponentInjector) j()).injectVideoItemFragment((VideoItemFragment) this);
        }
    }

    @Override
    public final Object j() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the second check stops two threads from each creating one.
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
    public void n1(Activity activity) {
        this.E = true;
        ContextWrapper contextWrapper = this.componentContext;

        // An existing wrapper that belongs to a different activity fails here rather than keep a
        // stale context.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory o() {
        return ViewModelFactories.createFragmentFactory(this, super.o());
    }

    @Override
    public void o1(Context context) {
        super.o1(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater u1(Bundle bundle) {
        LayoutInflater u1inflater = super.u1(bundle);
        // Inflaters are wrapped too, so views inflated here see the component context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(u1inflater, this));
    }
}
