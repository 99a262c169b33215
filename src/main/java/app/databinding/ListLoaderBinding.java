/*
 * Abstract binding holding a list layout's root, error view, loader, header, list and divider for
 * a subclass to fill. It declares no bound variable, so it only gives callers typed access to
 * these views after inflate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public abstract class ListLoaderBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ErrorView errorView;

    public final ImageView ivBack;

    public final LinearLayout headerLayout;

    public final Loader loaderView;

    public final RecyclerView listView;

    public final ConstraintLayout rootLayout;

    public final View dividerView;

    /**
     * A subclass must pass the views in exactly this order, because the mapping into fields
     * depends on position.
     */
    public ListLoaderBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout,
                             ErrorView errorView, ImageView emptyIconView, ImageView iconView,
                             LinearLayout headerLayout, Loader loaderView, RecyclerView listView,
                             View dividerView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        // ivBack receives the emptyIconView argument, not iconView.
        this.ivBack = emptyIconView;
        this.headerLayout = headerLayout;
        this.loaderView = loaderView;
        this.listView = listView;
        this.dividerView = dividerView;
    }

    public static ListLoaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component. The new view is attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131558485, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
