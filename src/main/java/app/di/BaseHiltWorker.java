package app.di;

/**
 * This abstract type combines the worker-level component interfaces.
 */
public abstract class BaseHiltWorker implements app.hilt.viewmodel.HiltViewModelFactory.ViewModelMapProvider, dagger.hilt.internal.GeneratedComponent {}
