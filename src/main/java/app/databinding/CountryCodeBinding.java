/*
 * Base binding for one country-code row: a name view and a dial-code view, bound from a
 * CountryCode variable. setCountryCode is left to a subclass. getCountryCode returns whatever is
 * in the protected countryCode field, which is null until a subclass assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tiktok.video.app.data.core.CountryCode;

public abstract class CountryCodeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView nameView;
    public final TextView dialCodeView;
    protected CountryCode countryCode;

    static {
        DEFAULT_VALUE = 0;
    }

    public CountryCodeBinding(Object _bindingComponent, View _root,
                              int _localFieldCount
            , TextView nameView
            , TextView dialCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.dialCodeView = dialCodeView;
    }

    public abstract void setCountryCode(CountryCode countryCode);

    public static CountryCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, unlike the inflate methods in this package that use
        // DataBindingUtil's default.
        return ViewDataBinding.inflateInternal(inflater, 2131558519, root, attachToRoot, null);
    }

    /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
    public CountryCode getCountryCode() {
        return countryCode;
    }
}
