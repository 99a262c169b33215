/*
 * Gives the comments bottom sheet its Hilt dependencies: the fragment context is wrapped through
 * FragmentComponentManager and a component is built lazily. CommentsFragment is injected exactly
 * once when the sheet is attached. Both onAttach overloads call initContextWrapper and then
 * inject, and inject reaches generatedComponent. getContext, onGetLayoutInflater and the ViewModel
 * factory all go through Hilt-aware wrappers, so any code that asks the fragment for a context or
 * factory receives the injected variant.
 */
package app.comment.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import tiktok.video.app.ui.comment.CommentsFragment;

import app.hilt.viewmodel.ViewModelFactories;

public abstract class BaseCommentsBottomSheet extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once the wrapper exists it is returned even if
    // the base context has since gone away.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because calling the overridden getContext here would recurse back
      // into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    // Both onAttach overloads reach this method, so the flag keeps injection to a single pass.
    if (!injected) {
      // The cast assumes the concrete subclass is CommentsFragment; any other subclass fails with
      // ClassCastException.
      injected = true;
      ((CommentsFragmentInjector) generatedComponent()).inject((CommentsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile, so a thread that skips the lock still
    // sees a fully built manager.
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
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if the sheet is reattached to a different activity than the one its existing wrapper
    // points at.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this sheet receive the Hilt-wrapped context instead of the raw one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parent, this));
  }

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
}
