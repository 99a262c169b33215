/*
 * Holds the view references for a login form with a country picker and a phone input, plus a
 * LoginViewModel variable. Binding that variable is left to a subclass through setViewModel. The
 * constructor receives every view the layout exposes but keeps only five of them as fields, and
 * inflate returns whichever binding the data binding library builds for the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.util.view.CountryCodePicker;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView btnClear;
    public final FloatingActionButton fab;
    public final CountryCodePicker countryPicker;
    public final EditText phoneInput;
    public final MaterialTextView messageView;
    public LoginViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * closeButton, the four guidelines and nextButton are accepted only so the argument list
     * matches the layout's views; none of them is stored, so code that needs them has to look them
     * up from the root.
     */
    public AbstractLoginBinding(Object _bindingComponent, View _root,
                                int _localFieldCount
            , AppCompatImageButton closeButton
            , ImageView imageView
            , FloatingActionButton fab
            , CountryCodePicker countryPicker
            , EditText phoneInput
            , Guideline guideline
            , Guideline guideline1
            , Guideline guideline2
            , Guideline guideline3
            , MaterialTextView messageView
            , MaterialButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // The image view argument is exposed under the name btnClear.
        this.btnClear = imageView;
        this.fab = fab;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.messageView = messageView;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    public static AbstractLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, unlike the other inflate methods here, which pass
        // DataBindingUtil's default one.
        return ViewDataBinding.inflateInternal(inflater, 2131558491, root, attachToRoot, null);
    }
}
