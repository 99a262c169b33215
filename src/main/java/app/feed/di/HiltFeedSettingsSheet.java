/*
 * Base bottom-sheet dialog that connects FeedSettingsFragment to Hilt, using the same attach flow
 * as the plain fragment bases. On attach it wraps the host context, builds the fragment component
 * once through FragmentComponentManager, and injects through FeedSettingsInjector. getContext and
 * the layout inflater return wrapped contexts, and ViewModels come from ViewModelFactories. inject
 * casts this to FeedSettingsFragment, so any subclass must be that class. Only a no-argument
 * constructor is offered.
 */
package app.feed.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.hilt.viewmodel.ViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import tiktok.video.app.ui.feed.FeedSettingsFragment;

public abstract class HiltFeedSettingsSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
	/**
	 * Set once, lazily; volatile so the double-checked read is sound.
	 */
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper contextWrapper;
	public final Object componentLock = new Object();
	/**
	 * Ensures injection runs once, even though attaching can enter inject twice.
	 */
	public boolean injected = false;

	public HiltFeedSettingsSheet() {
	}

	@Override
	public Context getContext() {
		// Returns null only while there is no host context and no wrapper yet; afterwards the
		// cached wrapper is returned.
		if (super.getContext() == null && this.contextWrapper == null) {
			return null;
		}
		this.initializeContextWrapper();
		return this.contextWrapper;
	}

	public final void initializeContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			// This is reached only once a host context exists, and it runs at most once per
			// instance.
			this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
		}
	}

	public void inject() {
		if (!this.injected) {
			this.injected = true;
			((FeedSettingsInjector)this.generatedComponent()).injectFeedSettings(((FeedSettingsFragment)this));
		}

	}

	@Override
	public final Object generatedComponent() {
		// The unlocked check skips synchronisation after creation, and the locked check prevents a
		// duplicate manager.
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
		// An existing wrapper must belong to the activity now attaching; otherwise the sheet was
		// retained across activities and the check fails.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.initializeContextWrapper();
		this.inject();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		// super.onAttach(Context) can already have reached onAttach(Activity) and injected; the
		// flag stops a repeat.
		super.onAttach(context);
		this.initializeContextWrapper();
		this.inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The dialog's inflated views get a context wrapped with this sheet.
		return LayoutInflater.from((Context) (FragmentComponentManager.createContextWrapper(inflater, this)));
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// ViewModelFactories builds the factory on top of the framework default.
		return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
