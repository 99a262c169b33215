/*
 * Slides a BottomNavigationView off or onto the bottom of its parent by animating a bitmap
 * snapshot drawn in the parent's overlay, not the view itself. Each method snapshots the view into
 * a BitmapDrawable, adds it to the parent overlay, and drives a ValueAnimator between the view's
 * top and the parent's height, passing the drawable and view to the listener classes. The parent
 * must be a ViewGroup, and each method returns early when the view already has the visibility it
 * would set.
 */
package app.draft.mapper

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.google.android.material.bottomnavigation.BottomNavigationView

import androidx.core.view.drawToBitmap

import app.ui.dialog.AnimationUpdateListener
import app.ui.dialog.AnimationListenerIn
import app.ui.dialog.AnimationUpdateListenerOut
import app.ui.dialog.AnimationListenerOut

import app.logging.AppLogger
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

object BottomNavAnimator : SimpleLock {

    /**
     * No locking is done here, since lock and unlock both have empty bodies.
     */
    override fun lock() {

    }

    override fun unlock() {

    }

    @JvmStatic
    fun hideWithAnimation(v: BottomNavigationView) {
        if (v.visibility == View.GONE)
            return

        // drawToBitmap throws IllegalStateException for a view that is not laid out, so the catch
        // just hides the view without animation and logs the error.
        try {
            val d = BitmapDrawable(v.context.resources, v.drawToBitmap())
            val parent = v.parent as ViewGroup
            d.setBounds(v.left, v.top, v.right, v.bottom)
            parent.overlay.add(d)

            // From here on, the overlay snapshot is what stays on screen.
            v.visibility = View.GONE

            // Runs from the view's top down to the parent's bottom edge; for example, with a
            // parent height of 1920 and a nav top of 1776, it animates 1776 to 1920 over 200 ms
            // after a 100 ms delay.
            val bottomNavMoveAnim =
                ValueAnimator.ofInt(
                    v.top,
                    parent.height
                )
            bottomNavMoveAnim.startDelay = 100
            bottomNavMoveAnim.duration = 200
            bottomNavMoveAnim.interpolator =
                AnimationUtils.loadInterpolator(
                    v.context,
                    android.R.interpolator.fast_out_linear_in
                )
            bottomNavMoveAnim.addUpdateListener(
                AnimationUpdateListener(
                    d,
                    v
                )
            )
            bottomNavMoveAnim.addListener(
                AnimationListenerIn(
                    parent,
                    d
                )
            )
            bottomNavMoveAnim.start()
        } catch (ex: Exception) {
            v.visibility = View.GONE
            AppLogger.broadcast.error(ex)
        }
    }

    @JvmStatic
    fun showWithAnimation(v: BottomNavigationView) {
        if (v.visibility == View.VISIBLE) {
            return
        }
        val parent = v.parent as ViewGroup
        // drawToBitmap and v.top need a laid-out view, so a view that was never laid out is
        // measured at the parent's full width and placed flush with the parent's bottom.
        if (!v.isLaidOut) {
            v.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
            )
            v.layout(
                parent.left,
                parent.height - v.measuredHeight,
                parent.right,
                parent.height
            )
        }
        val d = BitmapDrawable(v.context.resources, v.drawToBitmap())
        // The snapshot starts just below the parent and is one view-height tall, so it begins
        // off-screen.
        d.setBounds(v.left, parent.height, v.right, parent.height + v.height)
        parent.overlay.add(d)


        // The reverse of hide: it runs from the parent's bottom edge up to the view's top over 300
        // ms.
        val bottomNavMoveAnim =
            ValueAnimator.ofInt(
                parent.height,
                v.top
            )
        bottomNavMoveAnim.startDelay = 100
        bottomNavMoveAnim.duration = 300
        bottomNavMoveAnim.interpolator =
            AnimationUtils.loadInterpolator(
                v.context,
                android.R.interpolator.linear_out_slow_in
            )
        bottomNavMoveAnim.addUpdateListener(
            AnimationUpdateListenerOut(
                d,
                v
            )
        )
        bottomNavMoveAnim.addListener(
            AnimationListenerOut(parent,d,v)
        )
        bottomNavMoveAnim.start()

    }
}
