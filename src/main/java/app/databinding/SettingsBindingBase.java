/*
 * Abstract holder for a settings layout. It keeps final references to four switches, a delete text
 * view, a frame and an update button, while subclasses pass the views in and do any binding.
 * inflate builds the binding with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsBindingBase extends ViewDataBinding {

    public final SwitchMaterial primarySwitch;

    public final TextView deleteBtn;

    public final SwitchMaterial secondarySwitch;

    public final SwitchMaterial tertiarySwitch;

    public final SwitchMaterial quaternarySwitch;

    public final FrameLayout frameLayout;

    public final MaterialButton updateBtn;

    public static final int NO_VALUE = 0;

    /**
     * Views are taken by position, so a subclass constructor must keep this argument order. The
     * switches become primarySwitch, secondarySwitch, tertiarySwitch and quaternarySwitch in the
     * order they appear among the parameters.
     */
    public SettingsBindingBase(Object bindingComponent, View view, int i, MaterialTextView materialTextView, ImageView imageView, SwitchMaterial switchMaterial, TextView textView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, SwitchMaterial switchMaterial2, ImageView imageView3, ImageView imageView4, SwitchMaterial switchMaterial3, SwitchMaterial switchMaterial4, LinearLayoutCompat linearLayoutCompat2, FrameLayout frameLayout, MaterialButton materialButton) {
        super(bindingComponent, view, i);
        this.primarySwitch = switchMaterial;
        this.deleteBtn = textView;
        this.secondarySwitch = switchMaterial2;
        this.tertiarySwitch = switchMaterial3;
        this.quaternarySwitch = switchMaterial4;
        this.frameLayout = frameLayout;
        this.updateBtn = materialButton;
    }

    public static SettingsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is given by a raw numeric resource id rather than an R field, so the binding
        // follows whatever layout carries that id.
        return ViewDataBinding.inflateInternal(inflater, 2131558509, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
