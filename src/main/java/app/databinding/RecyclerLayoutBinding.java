/*
 * Declares the close button, confirm button, main content layout and list of a sheet layout, as
 * the base that FeedSettingsBinding2 fills from its mapped views. inflate builds the layout from a
 * numeric layout id with the default binding component.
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

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final MaterialButton btnConfirm;
    public final ImageView btnClose;
    public final ConstraintLayout mainContent;
    public final RecyclerView recyclerView;

    /**
     * Arguments come in the order FeedSettingsBinding2 passes them: close image, confirm button,
     * root layout, list, then two text views.
     */
    public RecyclerLayoutBinding(Object obj, View view, int i, ImageView imageView, MaterialButton materialButton, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.btnClose = imageView;
        this.btnConfirm = materialButton;
        this.mainContent = constraintLayout;
        this.recyclerView = recyclerView;
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, 2131558481, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
