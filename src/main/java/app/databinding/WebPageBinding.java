/*
 * Abstract base binding for a web page layout with a root ConstraintLayout, an ImageView, a
 * ProgressBar, an overlay view, a message text and a WebView. The constructor keeps all six as
 * public final fields. inflate builds the binding through inflateInternal with DataBindingUtil's
 * default component, and attaches it to root when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
  public static final int version;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WebView webView;

  static {
    version = 0;
  }

  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, ProgressBar progressBar, View overlayView,
      TextView messageText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.messageText = messageText;
    this.webView = webView;
  }

  public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The data binding mapper chooses the concrete subclass from the layout id. The default
    // component passed here is null when none has been set.
    return ViewDataBinding.inflateInternal(inflater, 2131558515, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
