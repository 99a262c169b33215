/*
 * Hilt injection hook for the search screen: inject casts the given component to
 * SearchFragmentInjector and hands it this fragment, cast to SearchFragment.
 */
package search;

import app.search.SearchFragmentInjector;
import tiktok.video.app.ui.search.SearchFragment;

/**
 * Base for SearchFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class BaseFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((SearchFragmentInjector) component).injectSearchFragment((SearchFragment) this);
    }
}
