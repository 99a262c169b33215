package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds only the views the screen reads; the progress layout and the two text views passed in are
 * not kept.
 */
public final class PagerViews {
    public final ConstraintLayout container;
    public final ConstraintLayout content;
    public final ImageView image;
    public final ViewPager2 pager;


    public PagerViews(
            ConstraintLayout container,
            ConstraintLayout content,
            ConstraintLayout progressLayout,
            ImageView image,
            TextView progressTextView,
            TextView statusTextView,
            ViewPager2 pager) {
        this.container = container;
        this.content = content;
        this.image = image;
        this.pager = pager;
    }
}
