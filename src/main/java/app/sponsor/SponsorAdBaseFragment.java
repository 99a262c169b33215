/*
 * Both constructors match the fragment's, and the second takes a content layout id. inject hands
 * SponsorAdFragment to MainFragmentInjector's video item player entry, casting both.
 */
package app.sponsor;

import app.main.MainFragmentInjector;

/**
 * Base class that wires dependency injection into the sponsored ad page on attach.
 */
public abstract class SponsorAdBaseFragment extends app.hilt.HiltFragment {
    public SponsorAdBaseFragment() {
    }

    public SponsorAdBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void inject(Object component) {
        ((MainFragmentInjector) component).injectVideoItemPlayerFragment(((SponsorAdFragment)this));
    }
}
