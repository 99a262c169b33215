/*
 * Abstract data binding for the watermark layout that keeps only its TextView; inflate uses the
 * library's default component, and getTextView returns the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final TextView text;

    public TitleBinding(Object component, View root, int localFieldCount, TextView text, ImageView position) {
        super(component, root, localFieldCount);
        this.text = text;
    }

    public static TitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true; the library chooses the concrete
        // binding for layout_watermark.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.layout_watermark, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** The username text, under the name the watermark's caller uses. */
    public TextView getTextView() { return text; }
}
