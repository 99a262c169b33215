package app.di;

/**
 * This abstract type combines the worker-level component interfaces.
 */
public abstract class BaseHiltWorker implements ke.b_2.c_2, me.a_2 {}
