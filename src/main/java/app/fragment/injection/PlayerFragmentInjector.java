package app.fragment.injection;

/**
 * Component hook for injecting a TrendingVideosFragment.
 */
public interface PlayerFragmentInjector {
    void injectPlayerFragment(TrendingVideosFragment fragment);
}
