package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a bar of count texts; the comment count sits inside commentMetric.
 */
public abstract class StatsBarBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final MaterialTextView commentCount;
    public final LinearLayoutCompat commentMetric;
    public final MaterialTextView favoriteCount;
    public final MaterialTextView favoriteCount2;
    public final MaterialTextView shareCount;
    public final MaterialTextView videoCount;

    /**
     * Parameter order follows the field order, starting with the container.
     */
    public StatsBarBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, MaterialTextView textView, MaterialTextView textView2, MaterialTextView textView3, MaterialTextView textView4, MaterialTextView textView5) {
        super(obj, view, i);
        this.commentMetric = linearLayoutCompat;
        this.commentCount = textView;
        this.favoriteCount = textView2;
        this.favoriteCount2 = textView3;
        this.shareCount = textView4;
        this.videoCount = textView5;
    }
}
