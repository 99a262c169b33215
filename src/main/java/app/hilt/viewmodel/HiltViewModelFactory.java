package app.hilt.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.s_2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.di.AppComponent;
import app.lifecycle.StateLifecycleOwner;

import components.ViewModelBuilder;

import entrypoints.EntryPointLookup;

import extras.CreationExtras;

import inject.Provider;

/**
 * Sends a view-model class to Hilt only when its name is in viewModelKeys; every other class goes
 * to delegateFactory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final androidx.lifecycle.a_2 savedStateFactory;
    public final Set<String> viewModelKeys;
    public final ViewModelProvider.Factory delegateFactory;

    public interface ViewModelEntryPoint {
        Set<String> getViewModelKeys();

        ViewModelBuilder getViewModelComponent();
    }

    public HiltViewModelFactory(StateLifecycleOwner stateLifecycleOwner, Bundle bundle, Set<String> set, ViewModelProvider.Factory delegateFactory, ViewModelBuilder entryPoint) {
        this.viewModelKeys = set;
        this.delegateFactory = delegateFactory;
        // Saved-state factory. Each view model gets a fresh component built around its own
        // SavedStateHandle.
        this.savedStateFactory = new androidx.lifecycle.a_2(stateLifecycleOwner, bundle) {

            @Override // androidx.lifecycle.a_2
            public <T extends k0_2> T e(String key, Class<T> cls, SavedStateHandle handle) {
                AppComponent.ViewModelComponentBuilder builder = (AppComponent.ViewModelComponentBuilder) entryPoint;
                Objects.requireNonNull(builder);
                // Sets the handle on the shared builder before building the component, so it must
                // be set before each creation.
                builder.savedStateHandle = handle;
                // Looks up a provider by the class's full name. The map keys must match
                // Class.getName().
                Provider<k0_2> provider = (Provider) ((ViewModelMapProvider) EntryPointLookup.get(new AppComponent.ViewModelComponent(builder.appComponent, builder.activityRetainedComponent, handle, null), ViewModelMapProvider.class)).getViewModelMap().get(cls.getName());
                if (provider != null) {
                    return (T) ((k0_2) provider.get());
                }
                // A class listed in viewModelKeys but missing from the map is a wiring error, so
                // creation fails right away.
                throw new IllegalStateException(s_2.a(cls, android.support.v4.media.b_2.a("Expected the @HiltViewModel-annotated class '"), "' to be available in the multi-binding of @HiltViewModelMap but none was found."));
            }
        };
    }

    /**
     * Reads both the keys and the component from the activity's entry point.
     */
    public static ViewModelProvider.Factory createFactory(Activity activity, StateLifecycleOwner stateLifecycleOwner, Bundle bundle, ViewModelProvider.Factory delegateFactory) {
        ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint) EntryPointLookup.get(activity, ViewModelEntryPoint.class);
        return new HiltViewModelFactory(stateLifecycleOwner, bundle, viewModelEntryPoint.getViewModelKeys(), delegateFactory, viewModelEntryPoint.getViewModelComponent());
    }

    @Override
    public <T extends k0_2> T a(Class<T> cls) {
        // The names must match exactly. A subclass whose name is not listed falls through to the
        // delegate.
        if (this.viewModelKeys.contains(cls.getName())) {
            return this.savedStateFactory.a(cls);
        }
        return this.delegateFactory.a(cls);
    }

    @Override // ViewModelProvider.Factory
    public k0_2 create(Class cls, CreationExtras extras) {
        // The extras form is handed to o0_2.a along with this factory.
        return o0_2.a(this, cls, extras);
    }

    public interface ViewModelMapProvider {
        Map<String, Provider<k0_2>> getViewModelMap();
    }
}
