/*
 * Combines Hilt's activity-component markers, the view-model factory entry points for activities,
 * and a builder entry point for fragment components with two activity-level injector interfaces.
 * The result is one abstract type, so a single component object can be cast to each of them.
 */
package app.di;

import app.download.ActivityInjector;
import app.camera.actions.CameraActivityInjector;

public abstract class BaseHiltActivity implements app.hilt.viewmodel.ViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ActivityInjector, CameraActivityInjector {}
