/*
 * Matches specs whose j.a is METERED, and judges them against the i2.b_2 state from the c field of
 * k2.g_2.a.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import d2.k_2;
import d2.l_2;

import app.work.constraints.c_2;

import m2.p_2;

public class NetworkMeteredController extends c_2 {

    public static final String TAG = k_2.e("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, p2.a_2 taskExecutor) {
        super((k2.e_2) k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean b(p_2 workSpec) {
        return workSpec.j.a == l_2.METERED;
    }

    @Override
    public boolean c(Object o) {
        i2.b_2 value = (i2.b_2) o;
        // Below API 26, c logs under TAG and checks only a. From API 26 on, it is true when a or c
        // is false; for example, a=true and c=false gives true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            k_2.c().a(
                    TAG, "Metered network constraint is not supported before API 26, only checking for"
                            + " connected state.");
            return !value.a;
        }
        return !value.a || !value.c;
    }
}
