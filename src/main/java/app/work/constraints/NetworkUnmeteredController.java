/*
 * Matches specs needing UNMETERED, and from API 30 also TEMPORARILY_UNMETERED, so a
 * TEMPORARILY_UNMETERED spec on API 29 is not matched.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import d2.l_2;

import app.work.constraints.c_2;

import m2.p_2;

public class NetworkUnmeteredController extends c_2 {

    public NetworkUnmeteredController(Context context, p2.a_2 taskExecutor) {
        super((k2.e_2) k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean b(p_2 workSpec) {
        l_2 requiredType = workSpec.j.a;
        return requiredType == l_2.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && requiredType == l_2.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean c(Object o) {
        i2.b_2 value = (i2.b_2) o;
        // True when a is false or when c is true; for example, a=true and c=false gives false.
        return !value.a || value.c;
    }
}
