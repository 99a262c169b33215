/*
 * Despite its name, this abstract type gathers the activity-retained component marker with the
 * entry points for building activity components and for the activity-retained lifecycle.
 */
package app.di;

public abstract class BaseHiltFragment implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {}
