/*
 * Despite its name, this abstract type is the view-model component marker, combined with the two
 * entry points that expose view-model factory maps.
 */
package app.di;

public abstract class BaseHiltWorker implements app.hilt.viewmodel.HiltViewModelFactory.ViewModelMapProvider, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {}
