/*
 * Gives the report-a-problem screen its Hilt dependencies: both onAttach overloads wrap the
 * fragment context and then inject ReportAProblemFragment once. The component is built lazily
 * under a lock. getContext, the layout inflater and the default ViewModel factory all return
 * Hilt-aware wrappers, so the view and its view models see injected dependencies.
 */
package reportproblem;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment;

import app.hilt.viewmodel.ViewModelFactories;

public abstract class BaseReportProblemFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public BaseReportProblemFragment() {
  }

  public BaseReportProblemFragment(int contentLayoutId) {
    // Passing the layout id lets Fragment's default onCreateView inflate that layout.
    super(contentLayoutId);
  }

  @Override public Context getContext() {
    // Null only while unattached and before any wrapper exists; after that the cached wrapper
    // keeps being returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext() because the overridden getContext would call back into this
      // method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    // Set before injecting, so a second onAttach call does not inject again.
    if (!injected) {
      injected = true;
      ((ReportProblemInjector) generatedComponent())
          .inject((ReportAProblemFragment) this);
    }
  }

  @Override public final Object generatedComponent() {
    // componentManager is volatile, so the unlocked first check never sees a half-built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity still holds the old wrapper, and this check
    // rejects it.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the standard factory so view models created through it can also receive Hilt-provided
    // dependencies.
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation then uses a context tied to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
}
