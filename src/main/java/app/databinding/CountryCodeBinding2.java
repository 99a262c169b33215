/*
 * Binds a CountryCode's name and dial code into two TextViews inside a ConstraintLayout row.
 * Setting the country code marks a dirty bit and schedules a rebind. executeBindings then takes
 * and clears the dirty bits under the lock and writes both strings to the views, or null when no
 * country code is set. No fields are observed, so a change inside a CountryCode object shows only
 * after it is set again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tiktok.video.app.data.core.CountryCode;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountryCodeBinding2 extends CountryCodeBinding {

    /**
     * Dirty bits: 1 means the country code changed and 2 means rebind everything. The constructor
     * replaces this start value through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public CountryCodeBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Three bound views with no id table: root at index 0, name at 1, dial code at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private CountryCodeBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (TextView)mapBindings[1], (TextView)mapBindings[2]);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        // The child views are untagged after mapping, so the framework's tag lookup does not find
        // them again.
        this.dialCodeView.setTag((Object)null);
        this.nameView.setTag((Object)null);
        root.setTag(2131362219, (Object)this);
        // Schedules the first pass, which writes null text to both views while no country code is
        // set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        String dialCode = null;
        String name = null;
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CountryCode countryCode = this.countryCode;
        // Either bit triggers the update. For example, flags 2 after invalidateAll give 2 & 3 = 2,
        // so both views are rewritten.
        final long n2 = mDirtyFlags & 0x3L;
        if (n2 != 0L && countryCode != null) {
            name = countryCode.getName();
            dialCode = countryCode.getDialCode();
        }
        if (n2 != 0L) {
            TextViewBindingAdapter.setText(this.dialCodeView, dialCode);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 13 is the variable id this binding accepts for the country code. Any other id is
        // declined by returning false, so the caller knows it was not handled.
        if (variableId == 13) {
            setCountryCode((CountryCode) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCountryCode(final CountryCode countryCode) {
        this.countryCode = countryCode;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

}
