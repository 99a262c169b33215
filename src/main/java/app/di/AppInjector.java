/*
 * Declares the one callback through which a component injects dependencies into the application
 * object.
 */
package app.di;

import tiktok.video.app.ShararaApp;

public interface AppInjector {
    void inject(ShararaApp app);
}
