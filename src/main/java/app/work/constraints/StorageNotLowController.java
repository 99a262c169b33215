/*
 * The constructor hands the base class the d field of k2.g_2.a(appContext, taskExecutor); b
 * returns the spec's j.e flag, and c is true when the Boolean value is false.
 */
package app.work.constraints;

import android.content.Context;

import app.work.constraints.c_2;

import m2.p_2;

public class StorageNotLowController extends c_2 {

    public StorageNotLowController(Context appContext, p2.a_2 taskExecutor) {
        super((k2.f_2) k2.g_2.a(appContext, taskExecutor).d);
    }

    @Override
    public boolean c(Object value) {
        return !(Boolean) value;
    }

    @Override
    public boolean b(p_2 workSpec) {
        return workSpec.j.e;
    }
}
