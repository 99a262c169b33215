package app.suggested;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hilt.viewmodel.ViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment;

/**
 * Base class that wires dependency injection into the badge application form on attach.
 */
public abstract class HiltUserBadgeDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper contextWrapper;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltUserBadgeDetailFragment() {
	}

	public HiltUserBadgeDetailFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	@Override
	public Context getContext() {
		// Returns null only before the first attach; once the wrapper exists it is returned even
		// after detaching.
		if (super.getContext() == null && this.contextWrapper == null) {
			return null;
		}
		this.initializeContextWrapper();
		return this.contextWrapper;
	}

	/**
	 * Created once and kept for the fragment's lifetime, so later attaches reuse the first
	 * context.
	 */
	public final void initializeContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
		}
	}

	/**
	 * Runs once per instance; the flag is set before injecting, so a re-attach never injects
	 * twice.
	 */
	public void inject() {
		if (!this.injected) {
			this.injected = true;
			((SuggestedUsersFragmentInjector)this.generatedComponent()).injectUserBadgeDetailFragment(((UserBadgeDetailFragment)this));
		}

	}

	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			synchronized(this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.contextWrapper;
		// A retained fragment re-attached to another activity would keep the old wrapper, so this
		// fails fast.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeContextWrapper();
		this.inject();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		this.initializeContextWrapper();
		this.inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get the wrapped context and can resolve fragment-scoped dependencies.
		return LayoutInflater.from((Context) (FragmentComponentManager.createContextWrapper(inflater, this)));
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so injected view models can be created.
		return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
