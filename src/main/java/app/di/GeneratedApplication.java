/*
 * Application base class that owns the Hilt application component and injects the app during
 * startup. The component manager is built with a supplier that creates an AppComponent around an
 * ApplicationContextModule wrapping this application. generatedComponent() hands back the
 * manager's component. onCreate casts that component to AppInjector and injects before the
 * framework's onCreate runs.
 */
package app.di;

import android.app.Application;

import tiktok.video.app.ShararaApp;

public abstract class GeneratedApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * ApplicationComponentManager calls this supplier the first time the component is asked for
     * and returns the same instance afterwards, so every caller shares one AppComponent.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() { // from class: app.di.GeneratedApplication.1
        @Override
        public Object get() {
            // GeneratedApplication.this is passed rather than the anonymous supplier, so the
            // module receives the real Application as its context.
            return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(GeneratedApplication.this));
        }
    });

    @Override // me.b_2
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate(), so a subclass that calls super.onCreate() first has
     * its injected fields set once that call returns. The cast to ShararaApp throws
     * ClassCastException if any other subclass extends this class.
     */
    @Override // android.app.Application
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((ShararaApp) this);
        super.onCreate();
    }
}
