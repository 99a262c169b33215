/*
 * Keeps all Hilt state of a plain Fragment in a HiltFragmentHost, and the subclass supplies only
 * inject.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of a fragment whose generated base the first commit lacks: a subclass only says how
 * its injector injects it.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object>, HiltFragmentHost.Injection {
    private final HiltFragmentHost host = new HiltFragmentHost(this);

    public HiltFragment() {
    }

    /**
     * Passes a layout id to Fragment, whose default onCreateView inflates it.
     */
    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return host.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns Hilt's wrapper around the host context, which is built on first use and kept
        // after detach.
        return host.getContext(super.getContext());
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Checks that a re-attach comes from the same activity, then continues with the normal
        // attach path.
        host.onAttach(activity, super.getContext(), this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs on the first attach only, and later attaches reuse the fields already
        // set.
        host.onAttach(super.getContext(), this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return host.wrap(super.onGetLayoutInflater(savedInstanceState));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the default factory, so viewModels() can build
        // Hilt-injected view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
