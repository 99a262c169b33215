/*
 * Touch listener whose behaviour is picked by type. Type 0 feeds every event to the
 * VideoItemFragment's gesture detector and consumes it. Any other type sets the
 * VideoProgressController's userTouching flag on down, clears it on up or cancel, and leaves the
 * event unconsumed.
 */
package app.fragment.injection;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.compat.resources.VideoProgressController;
import runtime.Intrinsics;

public final class TouchDispatcher implements View.OnTouchListener {
    public final Object target;
    public final int type;

    public TouchDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                VideoItemFragment videoItemFragment = (VideoItemFragment) target;
                int i = VideoItemFragment.defaultValue;
                Intrinsics.checkNotNullParameter(videoItemFragment, "this$0");
                ((GestureDetector) videoItemFragment.gestureDetector.getValue()).onTouchEvent(motionEvent);
                // Returning true consumes the event, so the view's own touch handling does not
                // run.
                return true;
            default:
                VideoProgressController videoProgressController = (VideoProgressController) target;
                Intrinsics.checkNotNullParameter(videoProgressController, "this$0");
                int actionId = motionEvent.getAction();
                // 0 = down, 1 = up, 3 = cancel
                if (actionId != 0) {
                    if (actionId == 1 || actionId == 3) {
                        videoProgressController.userTouching = false;
                    }
                } else {
                    videoProgressController.userTouching = true;
                }
                // Returning false passes the event on to the view's own handling; a move event (2)
                // leaves the flag unchanged.
                return false;

        }
    }
}
