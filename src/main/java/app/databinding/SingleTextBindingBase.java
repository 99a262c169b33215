/*
 * Abstract holder for a single MaterialTextView, with an inflate helper that builds the binding
 * from a raw layout resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBindingBase extends ViewDataBinding {

    public final MaterialTextView textView;

    public static final int NO_VALUE = 0;

    public SingleTextBindingBase(Object bindingComponent, View view, int i, MaterialTextView materialTextView) {
        super(bindingComponent, view, i);
        this.textView = materialTextView;
    }

    public static SingleTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null binding component is passed here, where the other inflate helpers pass the
        // default one.
        return ViewDataBinding.inflateInternal(inflater, 2131558550, root, attachToRoot, null);
    }
}
