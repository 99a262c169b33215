/*
 * Component hook for injecting a CompetitionVideoListContainerFragment.
 */
package app.fragment.injection;

import tiktok.video.app.ui.video.CompetitionVideoListContainerFragment;

public interface CompetitionVideoListInjector {
    void injectCompetitionVideoList(CompetitionVideoListContainerFragment fragment);
}
