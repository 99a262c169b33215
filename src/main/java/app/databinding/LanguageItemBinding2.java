/*
 * Binds a Language to a list row made of a root layout, an image and two text views. setLanguage
 * stores the language, sets bit 0x1 in dirtyFlags and schedules a rebind; invalidateAll sets bit
 * 0x2. executeBindings reads and clears those bits under a lock and, when either is set, writes
 * the language's native code into one text view and its trimmed name into the other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.feed.model.Language;

public class LanguageItemBinding2 extends LanguageItemBinding {

    /**
     * Maps one view id to binding slot 3, the image view, which carries no binding expression. The
     * other three slots are filled through the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362489, 3);
    }

    /**
     * Bit 0x1 means the language changed and bit 0x2 means a full rebind. It starts at -1 (all
     * bits set) until invalidateAll in the constructor replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public LanguageItemBinding2(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a four-slot array: 0 root, 1 and 2 the text views, 3 the image from
        // VIEW_IDS.
        this(component, view, mapBindings(component, view, 4, null, VIEW_IDS));
    }

    private LanguageItemBinding2(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects) {
        super(
                component,
                view,
                0,
                (ConstraintLayout) objects[0],
                (ShapeableImageView) objects[3],
                (TextView) objects[1],
                (TextView) objects[2]
        );

        // setup
        this.rootLayout.setTag(null);
        // Clears the tags data binding used to locate these views during mapBindings.
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        // Stores the binding on its root view so it can be looked up again from that view.
        view.setTag(2131362219, this);
        // Schedules the first bind with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyBitsSnapshot;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setLanguage that arrives while
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyBitsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        Language languageObj = language;

        // Mask 0x3 matches either a language change (0x1) or a full rebind (0x2). For example,
        // after setLanguage the flags are 0x1 and 0x1 & 0x3 = 1, so both texts are rewritten.
        boolean maskedBits = (dirtyBitsSnapshot & 0x3) != 0;

        String tempName = null;
        String trimmedValue = null;

        if (maskedBits != false) {

            // A null language leaves both strings null, which clears both text views. Only the
            // name is trimmed; the native code is shown as returned.
            tempName = languageObj != null ? languageObj.getNativeCode() : null;
            trimmedValue = languageObj != null ? languageObj.getName() : null;
            trimmedValue = trimmedValue != null ? trimmedValue.trim() : null;
        }

        if (maskedBits != false) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, tempName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeText, trimmedValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28, the language variable, is accepted; for any other id it returns
        // false so the caller knows the value was not applied.
        if (variableId != 28) return false;
        setLanguage((Language) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // Nothing observable is registered by this binding, so a field change never marks it
        // dirty.
        return false;
    }

    @Override
    public void setLanguage(Language language) {
        // The field is set before the dirty bit, so the next executeBindings reads the new
        // language.
        this.language = language;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

}
