/*
 * Keeps final references to two MaterialButtons and a message TextView from one layout, as handed
 * to the constructor. It declares no variables and no binding logic, so any text or listener on
 * these views must be set through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialButton blockBtn;
    public final TextView message;
    public final MaterialButton cancelBtn;

    static {
        ZERO = 0;
    }

    public ButtonsBinding(Object obj, View view, int i, MaterialButton blockBtn, ImageView imageView, TextView message, MaterialButton cancelBtn) {
        super(obj, view, i);
        this.blockBtn = blockBtn;
        this.message = message;
        this.cancelBtn = cancelBtn;
    }
}
