/*
 * Keeps three fixed int arrays, a shared rd0 created with argument 2, and a singleton instance,
 * all built once when the class loads. The arrays mix platform android.R.attr values with literal
 * numbers. Its one p1_2 method returns the result of chaining zza() and f() on lb_2.b.
 */
package app.di;

import ba.lb_2;

import ia.p1_2;
import ia.q1_2;
import ia.r1_2;

import r9.rd0;

public final class AttrsProvider implements p1_2 {
    public static final int[] chipAttrs;
    public static final int[] colorAttrs;
    public static final int[] gravityAttrs;
    public static final AttrsProvider instance;
    public static final rd0 itemPool = new rd0(2);

    /**
     * Nothing is cached in this object, so each call goes through lb_2.b again and returns
     * whatever that chain yields at that moment.
     */
    @Override
    public final Object zza_2() {
    	q1_2 applicationContextModule = r1_2.b;
        return lb_2.b.zza().f();
    }

    static  {
        int[] textColor =new int[]{
            android.R.attr.textColor, android.R.attr.background, 2130968724, 2130969061};
        colorAttrs = textColor;
        int[] displayGravity = new int[]{
            2130968820, 2130969629, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879
        };
        chipAttrs = displayGravity;
        int gravity = android.R.attr.gravity;
        int[] gravityValues = new int[]{gravity, android.R.attr.background, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969355};

        gravityAttrs = gravityValues;
        instance = new AttrsProvider();

        
    }


}
