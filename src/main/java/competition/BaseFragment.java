/*
 * Hands this fragment to the component's competition-fragment injector; the casts throw unless the
 * component and the fragment are of those exact types.
 */
package competition;

import app.welcome.WelcomeFragmentInjector;
import tiktok.video.app.ui.competition.CompetitionFragment;

/**
 * Hilt base of CompetitionFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class BaseFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((WelcomeFragmentInjector) component).injectCompetitionFragment((CompetitionFragment) this);
    }
}
