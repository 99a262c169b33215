/*
 * Turns a two-finger gesture on a view into a full-window zoom overlay. When a second pointer goes
 * down, it draws the target into a bitmap and shows it in an ImageView at the same window
 * position, over a dimming background, on the decor view of the Activity held by container. It
 * also hides the target and the system bars. Moves drag the copy, and pinches scale it and darken
 * the background. On release, the copy animates back, and resetRunnable removes the overlay and
 * restores everything. Single, long and double taps go through a GestureDetector to the optional
 * holders and listener.
 */
package app.preview.zoom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import app.bindingadapters.CommonHelpers;

import image.preview.ImageSlot;

import java.util.Objects;

import listeners.ListenerHolder;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import preview.PreviewHolder;

import runtime.Intrinsics;

public class ZoomTouchListener implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Any of these three may be null; each gesture callback checks before use.
     */
    public final DoubleTapListener doubleTapListener;
    public final ListenerHolder longPressHolder;
    public final PreviewHolder previewHolder;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Its target must be an Activity, since getDecorView2 casts to one.
     */
    public ActionHolder container;
    public CommonHelpers host;
    public Interpolator interpolator;
    public View target;
    /**
     * Non-null only from zoom start until resetRunnable runs; the scale callbacks use it to tell
     * whether a zoom is in progress.
     */
    public ImageView zoomedImage;
    /**
     * Created on the first zoom and reused afterwards.
     */
    public View background;

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent event) {
           if (longPressHolder!=null){
            ImageSlot previewImage = (ImageSlot) longPressHolder.value;
            // reads the field so that its class gets initialized
            int ignored = ImageCollectionView.n;
            Intrinsics.checkNotNullParameter(previewImage, "$previewImage");
            previewImage.onLongTap();
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (previewHolder != null){
                ImageSlot previewImage = (ImageSlot) previewHolder.value;
                // reads the field so that its class gets initialized
                int ignored = ImageCollectionView.n;
                Intrinsics.checkNotNullParameter(previewImage, "$previewImage");
                previewImage.onTap();
            }
            return true;
        }
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            DoubleTapListener dtListener = doubleTapListener;
            if (dtListener != null) {
                dtListener.onDoubleTap(target);
            }
            return true;
        }
    };

    /**
     * Runs as the end action of the return animation in onTouch.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // after the reset animation finish, we clean and reset all the made changes and
            // restores other properties
            container.getDecorView2().removeView(background);
            // Removing both overlay views undoes the two addView calls made at zoom start.
            container.getDecorView2().removeView(zoomedImage);
            target.setVisibility(View.VISIBLE);
            zoomedImage = null;
            // Fresh points make sure the next zoom does not inherit coordinates from this one.
            startPoint = new PointF();
            lastPoint = new PointF();
            // Clearing animating lets onTouch accept events again.
            animating = false;
            touchMode = NONE;

            if (zoomListener != null) zoomListener.onZoomReset(target);

            Objects.requireNonNull(host);
            // Flags of 0 undo the fullscreen and hidden-navigation flags set at zoom start.
            container.getDecorView2().setSystemUiVisibility(0);
        }
    };
    /**
     * Pinch factor accumulated during one pinch and clamped to the range 1 to 5.
     */
    public float scale = 1f;
    private static final float MAX_SCALE = 5.f;
    private static final float MIN_SCALE = 1.f;
    private static final int NONE = 0;
    private static final int TOUCH = 1;
    private static final int ZOOM = 2;
    /**
     * Moves from NONE to TOUCH on the first down and from TOUCH to ZOOM on the second down. It
     * returns to NONE on release from TOUCH, or through resetRunnable after ZOOM.
     */
    public int touchMode = NONE;
    public PointF startPoint = new PointF();
    public PointF lastPoint = new PointF();
    public Point origin = new Point();
    public ZoomListener zoomListener;
    public boolean animating = false;

    public ZoomTouchListener(ActionHolder container, View target, CommonHelpers host, Interpolator interpolator, ZoomListener zoomListener, PreviewHolder previewHolder,ListenerHolder longPressHolder, DoubleTapListener doubleTapListener2) {
    this.container = container;
    this.target = target;
    this.host = host;
    this.interpolator =  new AccelerateDecelerateInterpolator();;
    this.scaleDetector = new ScaleGestureDetector(target.getContext(), this);
    this.gestureDetector = new GestureDetector(target.getContext(), gestureListener);
    this.zoomListener = zoomListener;
    this.previewHolder = previewHolder;
    this.longPressHolder = longPressHolder;
    this.doubleTapListener = doubleTapListener2;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (zoomedImage == null) return false;
        // Example: a scale of 1.0 and a factor of 1.3 give 1.3, and 6.0 would be clamped to 5.
        scale *= detector.getScaleFactor();
        scale = Math.max(MIN_SCALE, Math.min(scale , MAX_SCALE));
        zoomedImage.setScaleX(scale);
        zoomedImage.setScaleY(scale);
        // this casts the current scale to a percentage, based on the min and max scales.
        // then it gets a percentage of the alpha from an apha range between 0 and 75%
        int alpha = (int) (255 * Math.min(.75f, ((scale - 1) / 4) * 2));
        // apply the color to the background
        background.setBackgroundColor(Color.argb(alpha, 0, 0, 0));

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Pinch scaling starts only after onTouch has created the zoomed copy on the second
        // pointer.
        return zoomedImage != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // The next pinch accumulates from 1 again, not from the copy's current scale.
        scale = 1f;
    }

    /**
     * Climbs the parent chain until getParent returns null at the root, so no ancestor can take
     * over the touch stream.
     */
    public final void disallowInterceptRecursive(ViewParent parent) {
        parent.requestDisallowInterceptTouchEvent(true);
        if (parent.getParent() != null)
            disallowInterceptRecursive(parent.getParent());
    }

    public boolean onTouch(View view, MotionEvent event){
        // Events are swallowed, but still consumed, while the return animation runs or when three
        // or more pointers are down.
        if (animating || event.getPointerCount() > 2)return true;
                // Both detectors see every event before the state switch, so pinch and tap
                // detection run alongside the drag logic.
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                // Masking strips the pointer-index bits so that the POINTER_DOWN and POINTER_UP
                // actions of any finger match.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        if (touchMode == NONE) {
                            touchMode = TOUCH;
                        } else if (touchMode == TOUCH) {

                            // A second pointer while in TOUCH starts the zoom.
                            touchMode = ZOOM;
                            androidx.activity.n_2.A(lastPoint, event);
                            View sourceView = target;


                            zoomedImage = new ImageView(target.getContext());
                            zoomedImage.setLayoutParams(new ViewGroup.LayoutParams(target.getWidth(), target.getHeight()));

                            // The snapshot has the target's current size; Bitmap.createBitmap
                            // throws if the target's width or height is 0.
                            Bitmap bitmap = Bitmap.createBitmap(sourceView.getWidth(), sourceView.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            sourceView.draw(canvas);

                            zoomedImage.setImageBitmap(bitmap);
                            int[] absoluteLocation = new int[2];
                            // Window coordinates match the decor view's space, so setX and setY
                            // place the copy exactly over the original.
                            sourceView.getLocationInWindow(absoluteLocation);
                            origin = new Point(absoluteLocation[0], absoluteLocation[1]);

                            zoomedImage.setX(origin.x);
                            zoomedImage.setY(origin.y);

                            if (background == null) {
                                background = new View(target.getContext());
                            }
                            // Resource 0 clears any background, so the overlay stays transparent
                            // until onScale sets a dimming colour.
                            background.setBackgroundResource(0);

                            // background is added first so that the zoomed copy draws above it.
                            container.getDecorView2().addView(background);
                            container.getDecorView2().addView(zoomedImage);

                            ViewParent parent = target.getParent();

                            // Stops scrolling parents from intercepting the gesture and stealing
                            // the drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                            if (parent.getParent() != null) disallowInterceptRecursive(parent.getParent());
                            // INVISIBLE keeps the target's layout space, so the surrounding layout
                            // does not shift while the copy is shown.
                            target.setVisibility(View.INVISIBLE);
                            Objects.requireNonNull(host);
                            container.getDecorView2().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            if (zoomListener != null) zoomListener.onZoomStart(target);
                        }
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                            if (touchMode == ZOOM) {
                            androidx.activity.n_2.A(startPoint, event);
                            // Offset from lastPoint, set at zoom start, to the value just written
                            // into startPoint. Example: lastPoint (100,200) and startPoint
                            // (130,190) give an offset of (30,-10).
                            float mX = startPoint.x - lastPoint.x;
                            float mY = startPoint.y - lastPoint.y;

                            // startPoint is overwritten with the new position; with origin
                            // (40,300), the example offset puts the copy at (70,290).
                            startPoint.x = mX + origin.x;
                            startPoint.y = mY + origin.y ;

                            zoomedImage.setX(startPoint.x);
                            zoomedImage.setY(startPoint.y);
                        }
                        break;
                        }

                    // Lifting either finger or a cancel ends the gesture.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // touch events ended(zoomed too or not)
                        if (touchMode == TOUCH) {
                            // A touch that never gained a second pointer just returns to idle.
                            touchMode = NONE;

                        } else if(touchMode == ZOOM) {
                            // zoomed
                            Objects.requireNonNull(host);
                                // Set before the animation starts so onTouch ignores input until
                                // resetRunnable clears it.
                                animating = true;
                                // Returns the copy to the target's window position at scale 1;
                                // resetRunnable runs only when the animation ends.
                                zoomedImage.animate()
                                        .x(origin.x)
                                        .y(origin.y)
                                        .scaleX(1f)
                                        .scaleY(1f)
                                        .setInterpolator(interpolator)
                                        .withEndAction(resetRunnable)
                                        .start();
                        }

                        break;

                }
                // Always consuming the event keeps the rest of the gesture's events arriving at
                // this listener.
                return true;
    }


    }
