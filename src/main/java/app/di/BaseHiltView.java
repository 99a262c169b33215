/*
 * Marks the service component type and adds MainViewInjector, so a service-level component object
 * can also be cast to that injector.
 */
package app.di;

import app.main.MainViewInjector;

public abstract class BaseHiltView implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, MainViewInjector {}
