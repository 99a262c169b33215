/*
 * Abstract holder for a progress layout's container, linear progress indicator, title and message
 * views; it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressBindingBase extends ViewDataBinding {

  public final ConstraintLayout progressLayout;

  public final LinearProgressIndicator progressBar;

  public final TextView titleView;

  public final TextView messageView;

  public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout progressLayout, LinearProgressIndicator progressBar, TextView titleView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public static final int NO_ID = 0;

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add the view somewhere itself.
   */
  public static ProgressBindingBase inflate(android.view.LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.layout_download_progress, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
