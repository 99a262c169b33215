/*
 * Binds a comments view model to its layout, rewriting only the views whose inputs changed since
 * the last pass. Changes are recorded as bits in mDirtyFlags: setViewModel or a whole-model change
 * sets 1, model field 22 sets 2, model field 50 sets 4, and invalidateAll sets 8. executeBindings
 * takes and clears that mask under the lock. It rebuilds the count text when any of bits 1, 2 or 8
 * is set (mask 11), and the loading and error views when any of bits 1, 4 or 8 is set (mask 13).
 */
package app.databinding;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import viewadapters.ViewBindingAdapters;
import util.NumberFormatter;
import util.FontLoader;
import android.text.style.TypefaceSpan;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.comment.CommentsViewModel;

public class CommentsBinding2 extends CommentsBinding {

    /**
     * Maps layout view ids to their slots in the array that mapBindings fills, so the constructor
     * can pick each view by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit mask of pending changes; every read and write of it happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362828, 4);
        sViewsWithIds.put(2131362507, 5);
        sViewsWithIds.put(2131363073, 6);
        sViewsWithIds.put(2131363149, 7);
        sViewsWithIds.put(2131362606, 8);
        sViewsWithIds.put(2131362529, 9);
        sViewsWithIds.put(2131363118, 10);
        sViewsWithIds.put(2131362183, 11);
        sViewsWithIds.put(2131362124, 12);
        sViewsWithIds.put(2131363145, 13);
        sViewsWithIds.put(2131363144, 14);
        sViewsWithIds.put(2131362495, 15);
        sViewsWithIds.put(2131362432, 16);
        sViewsWithIds.put(2131362827, 17);
        sViewsWithIds.put(2131362523, 18);
        sViewsWithIds.put(2131362116, 19);
        sViewsWithIds.put(2131362299, 20);
        sViewsWithIds.put(2131361940, 21);
        sViewsWithIds.put(2131362542, 22);
        sViewsWithIds.put(2131362757, 23);
    }

    public CommentsBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the view tree into 24 slots; slots 4 to 23 are located through the
        // id map above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, null, sViewsWithIds));
    }

    private CommentsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, at local id 0. The
        // casts must follow the superclass parameter order slot by slot.
        super(dataBindingComponent, view, 1, (Barrier) bindings[21], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[12], (View) bindings[11], (EditText) bindings[20], (Group) bindings[16], (ImageView) bindings[15], (ImageView) bindings[5], (ShapeableImageView) bindings[18], (ImageView) bindings[9], (ImageView) bindings[22], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (ProgressBar) bindings[2], (ProgressBar) bindings[23], (RecyclerView) bindings[17], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[7]);
        // -1 sets every bit, so the binding starts out with work pending; invalidateAll below then
        // replaces the mask with 8.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.loadingProgress.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on its root view under a tag key, so it can be looked up from the
        // view.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override  // app.databinding.CommentsBinding
    public void setViewModel(CommentsViewModel model) {
        // Moves the observer at local field 0 to the new model, so the model's property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            // Bit 1 lies in both masks 11 and 13, so a new model refreshes the count text and both
            // status views.
            this.mDirtyFlags |= 1;
        }
        // 52 is the same variable id that setVariable accepts.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean boolLoading;
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A change flagged while this pass runs
        // sets fresh bits and stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean boolError = false;
        CommentsViewModel vm = this.viewModel;
        SpannedString spn = null;
        // 15 covers all four bits; with none set, nothing is computed and no view is written
        // below.
        if ((dirtyFlags & 15) == 0) {
            boolLoading = false;
        } else {
            // Example: mask 2 (field 22 changed) matches 11 but not 13, so only the text is
            // rebuilt. With a null model spn stays null, and the text view is set to null.
            if ((dirtyFlags & 11) != 0 && vm != null) {
                SpannableStringBuilder textSpan = new SpannableStringBuilder();
                // When loadFont returns null, the count is not appended at all, so the text is
                // only a space followed by the resource string.
                Typeface tf = FontLoader.loadFont(vm.getApplication(), 2131296266);
                if (tf != null) {
                    TypefaceSpan boldFont = new TypefaceSpan(tf);
                    int startPos = textSpan.length();
                    textSpan.append(NumberFormatter.formatCount(Long.valueOf(vm.getPostCount())));
                    // The span runs from startPos to the current end, so it covers exactly the
                    // appended count.
                    textSpan.setSpan(boldFont, startPos, textSpan.length(), 17);
                }
                textSpan.append(" ");
                textSpan.append(vm.getApplication().getString(2131952199, ""));
                // Copies the builder into an immutable SpannedString before it is handed to the
                // text view.
                spn = new SpannedString(textSpan);
            }
            if ((dirtyFlags & 13) != 0) {
                // A null model gives a null status, which leaves both the loading flag and the
                // error flag false.
                Status value = vm != null ? vm.getLoadingStatus() : null;
                boolLoading = value == Status.LOADING;
                if (value == Status.ERROR) {
                    boolError = true;
                }
            } else {
                boolLoading = false;
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // loadingContainer follows the error flag and loadingProgress follows the loading
            // flag.
            ViewBindingAdapters.setVisible(this.loadingContainer, boolError);
            ViewBindingAdapters.setVisible(this.loadingProgress, boolLoading);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, spn);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, replacing any other bits; because 8 lies in both 11 and 13, it
            // alone refreshes every bound view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 52, the view model, is accepted.
        if (52 == variableId) {
            setViewModel((CommentsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the view model, is observed. Field 0 (the whole model) sets bit 1,
        // 22 sets bit 2, and 50 sets bit 4; any other id returns false and marks nothing.
        if (localFieldId != 0) {
            return false;
        }
        CommentsViewModel vm = (CommentsViewModel) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }
}
