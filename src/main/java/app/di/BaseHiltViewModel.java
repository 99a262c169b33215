/*
 * Joins AppInjector and ComponentHost.SingletonEntryPoint with the builder entry points for
 * activity-retained and service components, giving one abstract type that can be cast to each.
 */
package app.di;

import app.entry.ComponentHost;

public abstract class BaseHiltViewModel implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AppInjector, ComponentHost.SingletonEntryPoint {}
