/*
 * Entry point that only extends HiltViewModelFactory.ViewModelEntryPoint and adds nothing to it.
 */
package app.hilt.viewmodel;

public interface ViewModelFactoryComponentEntry extends HiltViewModelFactory.ViewModelEntryPoint {
}
