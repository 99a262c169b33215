package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds typed references to the views of a settings screen; only the four switches, title, frame
 * and action button are kept, the rest of the constructor's views are accepted but dropped.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    public final SwitchMaterial firstSwitch;

    public final TextView titleText;

    public final SwitchMaterial secondSwitch;

    public final SwitchMaterial thirdSwitch;

    public final SwitchMaterial fourthSwitch;

    public final FrameLayout frameLayout;

    public final MaterialButton actionButton;

    public static final int NO_VALUE = 0;

    /**
     * Parameter order must match the bindings array built by the subclass; the int is passed
     * straight to the base class together with the component.
     */
    public SettingsBindingBase(Object bindingComponent, View view, int i, MaterialTextView materialTextView, ImageView imageView, SwitchMaterial switchMaterial, TextView textView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, SwitchMaterial switchMaterial2, ImageView imageView3, ImageView imageView4, SwitchMaterial switchMaterial3, SwitchMaterial switchMaterial4, LinearLayoutCompat linearLayoutCompat2, FrameLayout frameLayout, MaterialButton materialButton) {
        super(bindingComponent, view, i);
        this.firstSwitch = switchMaterial;
        this.titleText = textView;
        this.secondSwitch = switchMaterial2;
        this.thirdSwitch = switchMaterial3;
        this.fourthSwitch = switchMaterial4;
        this.frameLayout = frameLayout;
        this.actionButton = materialButton;
    }
}
