/*
 * Base data binding for a layout made of a single Chip, exposed as the final chip field, with no
 * variables. inflate builds the layout through the data binding library with the default
 * component. ChipBinding2 is a concrete subclass in this package.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Chip chip;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChipBaseBinding(Object _bindingComponent, View _root,
                           int _localFieldCount
            , Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }

    public static ChipBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_selection_chip, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
