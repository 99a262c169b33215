package app.di;

import app.entry.ComponentHost;

/**
 * The view-model-level interfaces also cover application injection and the singleton entry point.
 */
public abstract class BaseHiltViewModel implements dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, me.a_2, AppInjector, ComponentHost.SingletonEntryPoint {}
