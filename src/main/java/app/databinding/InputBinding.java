package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Input row fields; the barrier is passed in but not stored.
 */
public abstract class InputBinding extends ViewDataBinding {

    public final ConstraintLayout constraint;
    public final EditText input;
    public final FrameLayout textFrameLayout;
    public final ImageView inputIcon;
    public final ImageView menuIcon;
    public final ProgressBar progress;

    public InputBinding(Object obj, View view, int i, Barrier barrier, ConstraintLayout constraintLayout, EditText editText, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ProgressBar progressBar) {
        super(obj, view, i);
        this.constraint = constraintLayout;
        this.input = editText;
        this.textFrameLayout = frameLayout;
        this.inputIcon = imageView;
        this.menuIcon = imageView2;
        this.progress = progressBar;
    }

    public static InputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean bool) {
        // The value read here is not used; the layout is inflated without a component.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The literal is the layout resource; the bool follows the usual LayoutInflater
        // attach-to-root meaning.
        return (InputBinding) ViewDataBinding.inflateInternal(inflater, 2131558514, root, bool, null);
    }

    // The layout's views under the names the list screens read: the back icon, the post icon
    // (hidden while a comment is sent) and the comment field.
    public ImageView getIvBack() {
        return inputIcon;
    }

    public ImageView getIvPostComment() {
        return menuIcon;
    }

    public ImageView getIcon() {
        return menuIcon;
    }

    public EditText getEtComment() {
        return input;
    }
}
