/*
 * Declares the one call that injects dependencies into a VideoItemFragment.
 */
package app.fragment.injection;

public interface ComponentInjector {
    void injectVideoItemFragment(VideoItemFragment videoItemFragment);
}
