package app.fragment.injection;

import tiktok.video.app.ui.video.UserVideoActionBottomSheet;

/**
 * Component hook for injecting a UserVideoActionBottomSheet.
 */
public interface UserVideoActionInjector {
    void injectUserVideoActionSheet(UserVideoActionBottomSheet fragment);
}
