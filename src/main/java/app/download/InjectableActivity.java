/*
 * Base activity that creates its component manager on first use and injects itself when its
 * context becomes available. The listener registered in the constructor calls generatedComponent()
 * and then inject on that component. The default ViewModel factory is also built from this
 * activity, with the framework's factory as the fallback.
 */
package app.download;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {


    public final Object componentLock = new Object();

    /**
     * Volatile so the unsynchronized first null check sees a manager that is fully built.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Read and set only by ActivityContextListener so that injection happens once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Lazily creates the component manager once, guarded by componentLock.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /** The manager Hilt's fragments reach through their host; made by generatedComponent(). */
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            generatedComponent();
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.hilt.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
