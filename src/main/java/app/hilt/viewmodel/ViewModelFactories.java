/*
 * Builds a HiltViewModelFactory for an activity or a fragment. Each entry method gets a
 * HiltFactoryComponent from the owner's entry point and picks the owner's default state Bundle.
 * The component then creates the factory, adding a SavedStateViewModelFactory delegate when the
 * caller gives none.
 */
package app.hilt.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Set;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.EntryPoints;

public final class ViewModelFactories {

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity componentActivity, ViewModelProvider.Factory delegateFactory) {
        // EntryPoints.get resolves the interface from the activity's component; requireNonNull
        // then rejects a null component with NullPointerException.
        HiltFactoryComponent component = ((ActivityEntryPoint) EntryPoints.get(componentActivity, ActivityEntryPoint.class)).getComponent();
        Objects.requireNonNull(component);
        // The intent's extras become the default state; an activity with no intent gets a null
        // Bundle.
        return component.createFactory(componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null, delegateFactory);
    }

    public static ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        HiltFactoryComponent component = ((FragmentEntryPoint) EntryPoints.get(fragment, FragmentEntryPoint.class)).getComponent();
        Objects.requireNonNull(component);
        // The fragment's arguments are passed as the default state Bundle.
        return component.createFactory(fragment, fragment.getArguments(), delegateFactory);
    }

    public interface ActivityEntryPoint {
        HiltFactoryComponent getComponent();
    }

    public interface FragmentEntryPoint {
        HiltFactoryComponent getComponent();
    }

    /**
     * Holds the application, the set of Hilt view model class names and the component builder. The
     * last two go unchanged into every factory it creates.
     */
    public static final class HiltFactoryComponent {
        public final Application application;
        public final ViewModelComponentBuilder entryPoint;
        public final Set<String> hiltViewModelKeys;

        public HiltFactoryComponent(Application application, Set<String> set, ViewModelComponentBuilder entryPoint) {
            this.application = application;
            this.hiltViewModelKeys = set;
            this.entryPoint = entryPoint;
        }

        /**
         * A caller's delegate is kept as given. With none, a SavedStateViewModelFactory is built over the application,
         * owner and bundle.
         */
        public final ViewModelProvider.Factory createFactory(SavedStateRegistryOwner stateLifecycleOwner, Bundle bundle, ViewModelProvider.Factory delegateFactory) {
            if (delegateFactory == null) {
                delegateFactory = new SavedStateViewModelFactory(this.application, stateLifecycleOwner, bundle);
            }
            // The owner serves as the saved-state registry for the inner factory and, when no
            // delegate was given, for the default delegate as well.
            return new HiltViewModelFactory(stateLifecycleOwner, bundle, this.hiltViewModelKeys, delegateFactory, this.entryPoint);
        }
    }
}
