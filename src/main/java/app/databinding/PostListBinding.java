/*
 * Abstract binding holding four views of a list screen: a close icon, a confirm button, a
 * container and a RecyclerView. A static inflate builds the concrete binding from a fixed layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class PostListBinding extends ViewDataBinding {

    public final MaterialButton btnConfirm;
    public final ConstraintLayout container;
    public final ImageView btnClose;
    public final RecyclerView recyclerView;
    public static final int VIEW_TYPE = 0;

    public PostListBinding(Object obj, View view, int i, ImageView imageView, MaterialButton materialButton, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        // super receives the binding component, the root view and the count of observed fields.
        super(obj, view, i);
        this.btnClose = imageView;
        this.btnConfirm = materialButton;
        this.container = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static PostListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, a given root only lends
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, 2131558479, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
