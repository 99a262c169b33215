/*
 * Base binding for a report screen: it stores the root, an error view, a back image, the list and
 * a divider, and exposes a view-model slot that subclasses set. The constructor also takes two
 * text views that it does not keep. inflate builds the report reason layout with the default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.report.ReportViewModel;

public abstract class AbstractReportBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final View divider;
    public final tiktok.video.app.util.view.ErrorView errorView;
    public final ImageView ivBack;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * Assigned by ReportBinding's setViewModel and read during its binding passes to decide which
     * of the error view, loader and list is visible.
     */
    public ReportViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, tiktok.video.app.util.view.ErrorView errorView
        , ImageView imageView, RecyclerView recyclerView, View divider, TextView title
        , TextView title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.ivBack = imageView;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * ReportBinding's implementation also registers the model for change tracking, so the model's
     * observable fields trigger rebinding.
     */
    public abstract void setViewModel(ReportViewModel viewModel);

    public static AbstractReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_report_reason, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
