package app.wiring;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new p_2 on every get(), resolving each dependency from its provider at that moment.
 */
public final class ServiceFactory implements pe.a_2 {
    public final pe.a_2<Context> contextProvider;
    public final pe.a_2<r5.e_2> storeProvider;
    public final pe.a_2<y5.d_2> sourceProvider;
    public final pe.a_2<v_2> engineProvider;
    public final pe.a_2<Executor> executorProvider;
    public final pe.a_2<z5.a_2> policyProvider;
    public final pe.a_2<a6.a_2> queueProvider;
    public final pe.a_2<a6.a_2> retryProvider;
    public final pe.a_2<y5.c_2> settingsProvider;

    public ServiceFactory(pe.a_2<Context> contextProvider, pe.a_2<r5.e_2> storeProvider, pe.a_2<y5.d_2> sourceProvider, pe.a_2<v_2> engineProvider, pe.a_2<Executor> executorProvider, pe.a_2<z5.a_2> policyProvider, pe.a_2<a6.a_2> queueProvider, pe.a_2<a6.a_2> retryProvider, pe.a_2<y5.c_2> settingsProvider) {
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

    @Override // pe.a_2
    public Object get() {
        // Arguments must stay in p_2's constructor order. queueProvider and retryProvider share
        // type a6.a_2, so swapping them still compiles.
        return new p_2(this.contextProvider.get(), this.storeProvider.get(), this.sourceProvider.get(), this.engineProvider.get(), this.executorProvider.get(), this.policyProvider.get(), this.queueProvider.get(), this.retryProvider.get(), this.settingsProvider.get());
    }
}
