package app.di;

/**
 * This abstract type combines the fragment-level component interfaces into one.
 */
public abstract class BaseHiltFragment implements ie.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, me.a_2 {}
