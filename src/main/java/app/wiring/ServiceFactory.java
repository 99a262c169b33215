/*
 * Serves as an injection provider for the transport runtime's Uploader. It keeps nine providers,
 * one for each constructor parameter, and calls none of them until get() runs. Each Uploader
 * therefore receives whatever instance each provider returns at that moment. Whether repeated
 * calls share dependencies depends on those providers, not on this class.
 */
package app.wiring;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Builds a new Uploader on every get(), resolving each dependency from its provider at that moment.
 */
public final class ServiceFactory implements javax.inject.Provider {
    /**
     * Supplies the first Uploader argument; the fields below follow the constructor's argument
     * order.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<BackendRegistry> storeProvider;
    public final javax.inject.Provider<EventStore> sourceProvider;
    public final javax.inject.Provider<WorkScheduler> engineProvider;
    public final javax.inject.Provider<Executor> executorProvider;
    public final javax.inject.Provider<SynchronizationGuard> policyProvider;
    /**
     * This Clock goes in the seventh argument slot and retryProvider in the eighth; only their
     * position tells them apart.
     */
    public final javax.inject.Provider<Clock> queueProvider;
    public final javax.inject.Provider<Clock> retryProvider;
    /**
     * Supplies the ninth and last argument, the client health metrics store.
     */
    public final javax.inject.Provider<ClientHealthMetricsStore> settingsProvider;

    /**
     * Only stores the providers; no dependency is created until get() is called.
     */
    public ServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BackendRegistry> storeProvider, javax.inject.Provider<EventStore> sourceProvider, javax.inject.Provider<WorkScheduler> engineProvider, javax.inject.Provider<Executor> executorProvider, javax.inject.Provider<SynchronizationGuard> policyProvider, javax.inject.Provider<Clock> queueProvider, javax.inject.Provider<Clock> retryProvider, javax.inject.Provider<ClientHealthMetricsStore> settingsProvider) {
        this.contextProvider =  contextProvider;
        this.storeProvider =  storeProvider;
        this.sourceProvider =  sourceProvider;
        this.engineProvider =  engineProvider;
        this.executorProvider =  executorProvider;
        this.policyProvider =  policyProvider;
        this.queueProvider =  queueProvider;
        this.retryProvider =  retryProvider;
        this.settingsProvider =  settingsProvider;
    }

    /**
     * Returns Object because Provider is implemented without a type argument, so callers must cast
     * the result to Uploader.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Arguments must stay in Uploader's constructor order. queueProvider and retryProvider share
        // type Clock, so swapping them still compiles.
        return new Uploader(this.contextProvider.get(), this.storeProvider.get(), this.sourceProvider.get(), this.engineProvider.get(), this.executorProvider.get(), this.policyProvider.get(), this.queueProvider.get(), this.retryProvider.get(), this.settingsProvider.get());
    }
}
