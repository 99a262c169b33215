/*
 * Adds Hilt injection to the submit-report-problem fragment, on top of LoginFragment2. On attach,
 * it wraps the host context, builds a FragmentComponentManager lazily with double-checked locking,
 * and injects the fragment once through the component cast to SubmitReportProblemInjector. Any
 * concrete subclass must be a SubmitReportProblem, or that cast fails. Context, layout inflater
 * and view-model factory all come back wrapped for this fragment.
 */
package app.report.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.feed.LoginFragment2;

import tiktok.video.app.ui.report.SubmitReportProblem;

public abstract class SubmitReportProblemBaseFragment extends LoginFragment2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the lock-free first read in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper contextWrapper;
    public boolean injected;

    public SubmitReportProblemBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // Null only before the first attach; after that, the cached wrapper is returned.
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
        // androidx's onAttach(Context) also calls onAttach(Activity) for activity hosts, so both
        // overloads reach here and this flag stops a second inject.
        if (!this.injected) {
            // Set before inject, so a failed inject is not attempted again.
            this.injected = true;
            ((SubmitReportProblemInjector) this.generatedComponent())
                    .inject((SubmitReportProblem) this);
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
        // A wrapper left from an earlier attach must point at the same activity, or checkState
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
