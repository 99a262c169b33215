package app.wiring;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new p_2 on every get(), resolving each dependency from its provider at that moment.
 */
public final class ServiceFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<r5.e_2> storeProvider;
    public final javax.inject.Provider<y5.d_2> sourceProvider;
    public final javax.inject.Provider<v_2> engineProvider;
    public final javax.inject.Provider<Executor> executorProvider;
    public final javax.inject.Provider<z5.a_2> policyProvider;
    public final javax.inject.Provider<a6.a_2> queueProvider;
    public final javax.inject.Provider<a6.a_2> retryProvider;
    public final javax.inject.Provider<y5.c_2> settingsProvider;

    public ServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<r5.e_2> storeProvider, javax.inject.Provider<y5.d_2> sourceProvider, javax.inject.Provider<v_2> engineProvider, javax.inject.Provider<Executor> executorProvider, javax.inject.Provider<z5.a_2> policyProvider, javax.inject.Provider<a6.a_2> queueProvider, javax.inject.Provider<a6.a_2> retryProvider, javax.inject.Provider<y5.c_2> settingsProvider) {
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

    @Override // javax.inject.Provider
    public Object get() {
        // Arguments must stay in p_2's constructor order. queueProvider and retryProvider share
        // type a6.a_2, so swapping them still compiles.
        return new p_2(this.contextProvider.get(), this.storeProvider.get(), this.sourceProvider.get(), this.engineProvider.get(), this.executorProvider.get(), this.policyProvider.get(), this.queueProvider.get(), this.retryProvider.get(), this.settingsProvider.get());
    }
}
