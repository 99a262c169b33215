/*
 * The fragment component implements this to fill a CompetitionFragment's injected members.
 */
package app.welcome;

import tiktok.video.app.ui.competition.CompetitionFragment;

/**
 * Lets the generated fragment component inject the competition screen.
 */
public interface WelcomeFragmentInjector {
    void injectCompetitionFragment(CompetitionFragment fragment);
}
