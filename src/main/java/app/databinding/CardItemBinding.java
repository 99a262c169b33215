/*
 * Holds a card layout's views for data binding but binds no expressions. The constructor finds the
 * root card and three child views through viewIdMap, passes them to ProfileCardBinding and then
 * requests a first rebind. dirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import tiktok.video.app.R;

public class CardItemBinding extends ProfileCardBinding {
    /**
     * Puts the three child view ids in slots 1 to 3 of the array that mapBindings returns; slot 0
     * holds the root card, as the constructor reads it, so 4 slots are requested.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.iconImage, 1);
        CardItemBinding.viewIdMap.put(R.id.iconView, 2);
        CardItemBinding.viewIdMap.put(R.id.nextIcon, 3);
    }

    /**
     * Starts at -1 so that every bit reads as pending until the constructor's invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1L;


    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, CardItemBinding.viewIdMap));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ConstraintLayout) bindings[1],

                (MaterialCardView) bindings[0],
                (ImageView) bindings[3],

                (ImageView) bindings[2]);


        this.card.setTag((Object) null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }



}
