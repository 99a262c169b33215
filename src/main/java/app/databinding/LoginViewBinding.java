/*
 * Binds a login screen's floating button to a LoginViewModel. The view model is registered as
 * observed field 0, so a property-change notification from it reaches onFieldChange and marks the
 * bindings dirty. executeBindings reads the pending phone, picks enabled or disabled background
 * and icon tint colours from whether the phone is non-blank, and applies them on API 21 and above.
 * Insets are applied to the button only on a full invalidate.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.bindingadapters.BindingAdapters;
import kotlin.text.StringsKt;
import tiktok.video.app.ui.login.LoginViewModel;
import tiktok.video.app.util.view.CountryCodePicker;

public class LoginViewBinding extends AbstractLoginBinding {

    /**
     * Gives slots 2 to 11 to the views that have only an id. Slot 0 is the root and slot 1 is the
     * button, both found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is the view model reference or all of its properties, 2 is its property 23,
     * and 4 is rebind everything.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362419, 2);
        sViewsWithIds.put(2131362418, 3);
        sViewsWithIds.put(2131362420, 4);
        sViewsWithIds.put(2131362416, 5);
        sViewsWithIds.put(2131361981, 6);
        sViewsWithIds.put(2131363087, 7);
        sViewsWithIds.put(2131363055, 8);
        sViewsWithIds.put(2131362305, 9);
        sViewsWithIds.put(2131361985, 10);
        sViewsWithIds.put(2131362056, 11);
    }

    @Override
    public void setViewModel(final LoginViewModel viewModel) {
        // Registers the new view model as observed field 0 before storing it, so its change events
        // reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (variableId == 52) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
    public LoginViewBinding(final DataBindingComponent bindingComponent, final View root) {
        // Twelve slots hold the root, the button and the ten id-table views handed to the super
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LoginViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // The count of 1 tells ViewDataBinding that this binding observes one field, the view
        // model.
        super(bindingComponent,root,1,(AppCompatImageButton) objects[6],(ImageView) objects[10],(FloatingActionButton) objects[1],(CountryCodePicker) objects[11],(EditText) objects[9],(Guideline) objects[5],(Guideline) objects[3],(Guideline) objects[2],(Guideline) objects[4],(MaterialTextView) objects[8],(MaterialButton) objects[7]);
        this.fab.setTag((Object) null);
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        root.setTag(2131362219, (Object) this);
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
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                // Field 0 is the only registered observable. Other field ids are ignored.
                return this.n((LoginViewModel) o, n2);
            }

            default: {
                return false;
            }
        }
    }
    /**
     * Turns the view model's property id into a dirty bit. Returning true asks the framework to
     * rebind.
     */
    private boolean n(final LoginViewModel loginViewModel, final int n) {
        switch (n) {
            // Property id 0 means all properties changed, so it marks the view model bit.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        boolean b = false;
        int color = 0;
        int color2 = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;
        long n2 = 0L;
        // Any of the three bits recomputes the colours. A null view model leaves b false and gives
        // the disabled colours.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                final String phone = viewModel.pendingPhone;
                // A phone of only spaces counts as blank. For example, "  " gives false and "555"
                // gives true.
                b = phone != null && !StringsKt.isBlank(phone);
            }
            if (b) {
                // These bits go only into the local copy and do not feed any later test.
                n2 = 16L;
            } else {
                n2 = 8L;
            }
            long n7=0;
            if(b)
            {
                n7=64L;
            }
            else
            {
                n7=32L;
            }
            mDirtyFlags=mDirtyFlags | n2 | n7;
            // color2 becomes the image tint and color becomes the background tint. Each picks one
            // of two colour resources from b.
            color2 = getColorFromResource(this.fab, b ? 2131100348 : 2131099683);
            color = getColorFromResource(this.fab, b ? 2131100325 : 2131100344);
        }

        // Tint lists are set only on API 21 and above, so older devices keep the button's default
        // tints.
        if ((0x7L & mDirtyFlags) != 0x0L && android.os.Build.VERSION.SDK_INT >= 21) {
            this.fab.setBackgroundTintList(ColorStateList.valueOf(color));
            this.fab.setImageTintList(ColorStateList.valueOf(color2));
        }
        // Insets are applied once per full invalidate, with only the thirteenth flag raised.
        if ((mDirtyFlags&4)!=0)
            BindingAdapters.applyInsets(this.fab,false,false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
    }

}
