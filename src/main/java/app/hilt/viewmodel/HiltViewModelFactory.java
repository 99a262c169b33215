/*
 * Chooses, per requested class, between two view model factories. Classes whose names are in
 * viewModelKeys are built by an inner saved-state factory that asks a freshly built view model
 * component for that class's provider, and all other classes go to delegateFactory. createFactory
 * reads the key set and the component builder from an activity's entry point before constructing
 * the factory. The nested entry-point interfaces are how those values and the name-to-provider map
 * are fetched.
 */
package app.hilt.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import androidx.lifecycle.viewmodel.CreationExtras;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final AbstractSavedStateViewModelFactory savedStateFactory;
    /**
     * Holds fully qualified class names; membership decides whether a request goes to
     * savedStateFactory.
     */
    public final Set<String> viewModelKeys;
    public final ViewModelProvider.Factory delegateFactory;

    public interface ViewModelEntryPoint {
        Set<String> getViewModelKeys();

        ViewModelComponentBuilder getViewModelComponent();
    }

    public HiltViewModelFactory(SavedStateRegistryOwner stateLifecycleOwner, Bundle bundle, Set<String> set, ViewModelProvider.Factory delegateFactory, ViewModelComponentBuilder entryPoint) {
        this.viewModelKeys = set;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new AbstractSavedStateViewModelFactory(stateLifecycleOwner, bundle) {

            @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
            public <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle handle) {
                // The same builder is reused for every creation. The handle must be set before
                // build, so the new component and the view model it provides see this request's
                // SavedStateHandle.
                ViewModelComponentBuilder builder = entryPoint;
                Objects.requireNonNull(builder);
                builder.savedStateHandle(handle);
                // The map is keyed by class name; a missing entry leads to the
                // IllegalStateException below.
                Provider<ViewModel> provider = (Provider) ((ViewModelMapProvider) EntryPoints.get(builder.build(), ViewModelMapProvider.class)).getViewModelMap().get(cls.getName());
                if (provider != null) {
                    return (T) ((ViewModel) provider.get());
                }
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
        };
    }

    public static ViewModelProvider.Factory createFactory(Activity activity, SavedStateRegistryOwner stateLifecycleOwner, Bundle bundle, ViewModelProvider.Factory delegateFactory) {
        ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint) EntryPoints.get(activity, ViewModelEntryPoint.class);
        return new HiltViewModelFactory(stateLifecycleOwner, bundle, viewModelEntryPoint.getViewModelKeys(), delegateFactory, viewModelEntryPoint.getViewModelComponent());
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (this.viewModelKeys.contains(cls.getName())) {
            // savedStateFactory.create(cls) supplies a SavedStateHandle and then calls the
            // anonymous create above.
            return this.savedStateFactory.create(cls);
        }
        return this.delegateFactory.create(cls);
    }

    @Override // ViewModelProvider.Factory
    public ViewModel create(Class cls, CreationExtras extras) {
        // The extras form is handed to the interface's default create along with this factory.
        return ViewModelProvider.Factory.super.create(cls, extras);
    }

    public interface ViewModelMapProvider {
        Map<String, Provider<ViewModel>> getViewModelMap();
    }
}
