package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Holds the single chip view; it binds no variables of its own.
 */
public abstract class ChipBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final Chip chip;

    static {
        DEFAULT_ID = 0;
    }

    public ChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
    }
}
