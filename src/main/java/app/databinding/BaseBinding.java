/*
 * Abstract data-binding base that only passes the binding component, root view and observed-field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }
    public static final int LAYOUT_ID = 0;

}
