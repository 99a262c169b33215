/*
 * The constructor passes the base class the c field of k2.g_2.a; b matches specs whose j.a is
 * CONNECTED, and c inspects the i2.b_2 state.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import d2.l_2;

import app.work.constraints.c_2;

import m2.p_2;

public class NetworkConnectedController extends c_2 {

    public NetworkConnectedController(Context context, p2.a_2 taskExecutor) {
        super((k2.e_2) k2.g_2.a(context, taskExecutor).c);
    }

    @Override
    public boolean b(p_2 workSpec) {
        return workSpec.j.a == l_2.CONNECTED;
    }

    @Override
    public boolean c(Object o) {
        i2.b_2 value = (i2.b_2) o;
        // From API 26, c is true unless a and b are both true. For example, a=true and b=false
        // gives true on API 30, but false on API 23, where only a counts.
        if (Build.VERSION.SDK_INT >= 26) {
            return !(value.a && value.b);
        } else {
            return !value.a;
        }
    }
}
