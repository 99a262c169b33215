/*
 * Abstract data-binding holder for a layout with one Chip, which the constructor stores under both
 * chip and chipSuggestion; inflate builds an instance from a fixed layout id with the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final Chip chip;
    // The chip under the name of its id in item_comment_suggestion.
    public final Chip chipSuggestion;

    static {
        DEFAULT_ID = 0;
    }

    public ChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        // Both names refer to the same Chip object, so state set through either field shows on one
        // view.
        this.chipSuggestion = chip;
    }

    public static ChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, 2131558518, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
