package actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.account.AccountFragmentInjector;
import app.hilt.viewmodel.ViewModelFactories;

import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet;

/**
 * Hilt base of the profile settings sheet: wraps the context in the fragment's component and
 * injects the sheet once, through AccountFragmentInjector, on attach.
 */
public abstract class BaseSettingsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper contextWrapper;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public Context getContext() {
		if (super.getContext() == null && this.contextWrapper == null) {
			return null;
		}
		this.initializeContextWrapper();
		return this.contextWrapper;
	}

	public final void initializeContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	public void inject() {
		if (!this.injected) {
			this.injected = true;
			((AccountFragmentInjector) this.generatedComponent()).injectProfileSettingsBottomSheet((ProfileSettingsBottomSheet) this);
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
	public void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = this.contextWrapper;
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
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@NonNull
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
