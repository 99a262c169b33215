/*
 * Component hook through which BaseFragment injects a VideoListFragment.
 */
package app.fragment.injection;

public interface BaseFragmentInjector {
    void injectBaseFragment(VideoListFragment fragment);
}
