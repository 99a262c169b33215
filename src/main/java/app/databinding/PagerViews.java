/*
 * A plain holder for a videos layout's root, content area, image and ViewPager2. bind fills it
 * through findViewById lookups, and it does no binding or observation of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import tiktok.video.app.R;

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

    /**
     * Returns the same view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return container;
    }

    /** Finds the views of fragment_videos under its root. */
    public static PagerViews bind(View view) {
        // The root cast fails if the view is not a ConstraintLayout, and a child whose type
        // differs from its parameter throws ClassCastException; an id not found under view gives
        // null.
        return new PagerViews(
                (ConstraintLayout) view,
                view.findViewById(R.id.videos_content),
                view.findViewById(R.id.videos_progress_layout),
                view.findViewById(R.id.videos_image),
                view.findViewById(R.id.videos_progress_text),
                view.findViewById(R.id.videos_status_text),
                view.findViewById(R.id.videos_pager));
    }
}
