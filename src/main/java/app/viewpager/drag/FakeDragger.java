/*
 * Holds a ViewPager2, its RecyclerView, a callback and the state of one fake drag. sendMotionEvent
 * builds a synthetic MotionEvent and adds it to the velocity tracker.
 */
package app.viewpager.drag;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class FakeDragger {

    public final androidx.viewpager2.widget.c_2 callback;

    public final ViewPager2 viewPager;

    public final RecyclerView recyclerView;

    public int pointerId;

    public float dragPosition;

    public long beginTime;

    public int pointerState;

    public VelocityTracker velocityTracker;

    public FakeDragger(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 callback, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }

    // Feeds a synthetic motion event into the velocity tracker.
    public final void sendMotionEvent(long eventDownTime, int action, float y, float xOffset) {
        // beginTime is passed as the down time and eventDownTime as the event time; y is passed as
        // the x coordinate and xOffset as the y coordinate.
        MotionEvent ev = MotionEvent.obtain(beginTime, eventDownTime, action, y, xOffset, 0);
        // velocityTracker must be set before this call, or it throws NullPointerException.
        velocityTracker.addMovement(ev);
        // Recycled right after use, since the tracker has already read the event's data.
        ev.recycle();
    }
}
