/*
 * Groups the component's entry points. The nested one exposes the user store to code that is not
 * injected.
 */
package app.entry;

import app.user.data.UserApi;

/**
 * Entry points of the application component.
 */
public interface ComponentHost {

    /**
     * Hands out the user repository that keeps the signed-in user's token.
     */
    interface SingletonEntryPoint {
        UserApi getTokenStore();
    }
}
