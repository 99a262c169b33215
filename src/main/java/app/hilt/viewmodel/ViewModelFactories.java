package app.hilt.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;
import java.util.Set;

import app.lifecycle.StateLifecycleOwner;

import components.ViewModelBuilder;

import entrypoints.EntryPointLookup;

/**
 * Builds the view-model factories for activities and fragments from Hilt entry points.
 */
public final class ViewModelFactories {

    public static ViewModelProvider.Factory createActivityFactory(ComponentActivity componentActivity, ViewModelProvider.Factory delegateFactory) {
        HiltFactoryComponent component = ((ActivityEntryPoint) EntryPointLookup.get(componentActivity, ActivityEntryPoint.class)).getComponent();
        Objects.requireNonNull(component);
        // An activity with no intent passes null extras, so the default state starts empty.
        return component.createFactory(componentActivity, componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null, delegateFactory);
    }

    public static ViewModelProvider.Factory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        HiltFactoryComponent component = ((FragmentEntryPoint) EntryPointLookup.get(fragment, FragmentEntryPoint.class)).getComponent();
        Objects.requireNonNull(component);
        // The fragment field f_4 is passed as the default state Bundle.
        return component.createFactory(fragment, fragment.f_4, delegateFactory);
    }

    public interface ActivityEntryPoint {
        HiltFactoryComponent getComponent();
    }

    public interface FragmentEntryPoint {
        HiltFactoryComponent getComponent();
    }

    /**
     * Holds what every factory needs. hiltViewModelKeys holds the class names this factory
     * handles.
     */
    public static final class HiltFactoryComponent {
        public final Application application;
        public final ViewModelBuilder entryPoint;
        public final Set<String> hiltViewModelKeys;

        public HiltFactoryComponent(Application application, Set<String> set, ViewModelBuilder entryPoint) {
            this.application = application;
            this.hiltViewModelKeys = set;
            this.entryPoint = entryPoint;
        }

        /**
         * A caller's delegate is kept as given. With none, h0_2 is built over the application,
         * owner and bundle.
         */
        public final ViewModelProvider.Factory createFactory(StateLifecycleOwner stateLifecycleOwner, Bundle bundle, ViewModelProvider.Factory delegateFactory) {
            if (delegateFactory == null) {
                delegateFactory = new h0_2(this.application, stateLifecycleOwner, bundle);
            }
            return new HiltViewModelFactory(stateLifecycleOwner, bundle, this.hiltViewModelKeys, delegateFactory, this.entryPoint);
        }
    }
}
