/*
 * The fragment component is created lazily on first request. The context wrapper is built from the
 * first non-null base context and then kept. Injection goes through the Injection callback on the
 * first attach, so onAttach must run before injected fields are used. The Activity overload of
 * onAttach adds a check that the fragment was not moved to another activity.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * What Hilt generates into each @AndroidEntryPoint fragment, kept once for the fragment bases this
 * project writes (HiltFragment, HiltBottomSheet): the component manager, the Hilt context wrapper,
 * and one injection per instance.
 */
public final class HiltFragmentHost {
    private final Fragment fragment;
    /**
     * volatile, together with the synchronized getter, makes the manager get created once even
     * when threads race.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Set before inject runs, so a re-attach never injects a second time.
     */
    private boolean injected = false;

    /** Receives the fragment component once, to inject the fragment through its injector. */
    public interface Injection {
        void inject(Object component);
    }

    public HiltFragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public synchronized Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(fragment);
        }
        return componentManager.generatedComponent();
    }

    /** The wrapped context, or null before the fragment has one. */
    public Context getContext(Context base) {
        // Both being null means no attach has happened yet. A wrapper made earlier is returned
        // even when base is now null.
        if (base == null && contextWrapper == null) {
            return null;
        }
        initContext(base);
        return contextWrapper;
    }

    /** Rejects a re-attach to another activity, which would leave the cached wrapper stale. */
    public void onAttach(Activity activity, Context base, Injection injection) {
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        onAttach(base, injection);
    }

    public void onAttach(Context base, Injection injection) {
        initContext(base);
        if (!injected) {
            injected = true;
            injection.inject(generatedComponent());
        }
    }

    public LayoutInflater wrap(LayoutInflater inflater) {
        // A new wrapper is made on every call, around the inflater's own context rather than the
        // cached one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }

    private void initContext(Context base) {
        // The first base is used, and a later different base does not replace the wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(base, fragment);
        }
    }
}
