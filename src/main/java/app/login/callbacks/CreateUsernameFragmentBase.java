/*
 * Provides Hilt injection for the create-username fragment. It lazily builds one
 * FragmentComponentManager, then on attach injects the concrete CreateUsernameFragment through
 * CreateUsernameInjector. It also hands out a context, inflater and view-model factory tied to
 * that component. Attach has to run before any of this, because the context wrapper is built from
 * the superclass context that attach sets.
 */
package app.login.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import tiktok.video.app.ui.login.CreateUsernameFragment;

public abstract class CreateUsernameFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked creation in generatedComponent gives other threads a fully
   * built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one run even when attach callbacks repeat.
   */
  public boolean injected = false;

  public CreateUsernameFragmentBase() {
  }

  public CreateUsernameFragmentBase(int layoutId) {
    super(layoutId);
  }

  @Override
  public Context getContext() {
    // Returns null only when there is neither a host context nor an earlier wrapper; once built,
    // the wrapper keeps being returned even after the host context is gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a second attach skips injection; the cast fails if
      // this instance is not a CreateUsernameFragment.
      injected = true;
      ((CreateUsernameInjector) generatedComponent()).inject(((CreateUsernameFragment) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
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
    // marks the superclass attach callback as called
    super.onAttach(activity);
    // Fails when the fragment is attached again to an activity other than the one its existing
    // wrapper came from.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass call runs first so that super.getContext() is set before the wrapper is built
    // from it.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for its component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
