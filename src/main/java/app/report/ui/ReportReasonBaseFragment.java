/*
 * Adds Hilt injection to the report-reason fragment. On attach, it wraps the host context, builds
 * a FragmentComponentManager lazily under a lock, and has the generated component, cast to
 * ReportReasonInjector, inject this fragment. The fragment is cast to ReportReasonFragment, so any
 * concrete subclass must be that type. getContext and onGetLayoutInflater both hand out wrappers
 * built for this fragment, and the default view-model factory passes through the Hilt fragment
 * factory.
 */
package app.report.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tiktok.video.app.ui.report.ReportReasonFragment;

public abstract class ReportReasonBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees the manager only after
     * it is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public boolean injected;

    public ReportReasonBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; once the wrapper exists, it is returned even if the
        // fragment's own context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        // Both onAttach overloads call this, and androidx's onAttach(Context) also calls
        // onAttach(Activity) when the host is an activity, so this flag keeps injection to one
        // run.
        if (!this.injected) {
            // The flag is set before inject, so an inject that throws is not retried.
            this.injected = true;
            ((ReportReasonInjector) this.generatedComponent())
                    .inject((ReportReasonFragment) this);
        }
    }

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

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must wrap this same activity; otherwise checkState
        // throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.hilt.viewmodel.ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ReportReasonBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
