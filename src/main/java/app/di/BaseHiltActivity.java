package app.di;

import app.download.ActivityInjector;
import app.camera.actions.CameraActivityInjector;

/**
 * This abstract type combines the activity-level component interfaces and injector interfaces into
 * one.
 */
public abstract class BaseHiltActivity implements ke.a_2.a_3, ke.c_2, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, me.a_2, ActivityInjector, CameraActivityInjector {}
