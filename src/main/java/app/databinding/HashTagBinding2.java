/*
 * Fills a hashtag row from a HashTag and a title string. The name view gets the tag and title
 * through CountBinder, the count view gets a formatted videos-count string, and the HashTag id's
 * sign picks which of the count and description views is visible. setHashTag and setTitle each set
 * their own dirty bit and request a rebind. executeBindings snapshots and clears the bits under
 * the lock and rebinds only the views whose inputs changed. No fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import textbinding.CountBinder;
import viewadapters.ViewBindingAdapters;
import tiktok.video.app.ui.hashtag.model.HashTag;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HashTagBinding2 extends HashTagBinding {

    /**
     * Maps the one id-only view to slot 4 (the ShapeableImageView), which has no binding
     * expression. The other slots are found through their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is hashTag, 2 is title and 4 is rebind everything. The constructor resets this
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362513, 4);
    }

    public HashTagBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private HashTagBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)mapBindings[0], (ShapeableImageView)mapBindings[4], (MaterialTextView)mapBindings[1], (MaterialTextView)mapBindings[2], (MaterialTextView)mapBindings[3]);
        this.container.setTag((Object)null);
        this.nameView.setTag((Object)null);
        this.countView.setTag((Object)null);
        this.descriptionView.setTag((Object)null);
        root.setTag(2131362219, (Object)this);
        // Schedules the first pass with both variables null, so the name gets an empty tag and
        // both visibility views get false.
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HashTag hashTag = this.hashTag;
        final String title = this.title;
        int n5 = 0;
        // Any of the three bits rebinds the name. A change to the title alone (flags 2) skips the
        // count and visibility block below.
        final long n4 = mDirtyFlags & 0x7L;
        String tag;
        boolean b;
        String countText;
        boolean b2;
        if (n4 != 0L) {
            if (hashTag != null) {
                tag = hashTag.getTag();
            } else {
                tag = null;
            }
            if (tag == null) {
                n5 = 1;
            } else {
                n5 = 0;
            }
            if (n4 != 0L) {
                // Records the null-tag branch in the local copy only. Bits 8 and 16 do not overlap
                // the 0x5 test that follows.
                mDirtyFlags |= n5 != 0 ? 16L : 8L;
            }
            // Count and visibility depend only on the HashTag, so a change to the title alone
            // leaves them untouched.
            if ((mDirtyFlags & 0x5L) != 0L) {
                int id3;
                String videosCount3;
                if (hashTag != null) {
                    id3 = hashTag.getId();
                    videosCount3 = hashTag.videosCount();
                } else {
                    videosCount3 = null;
                    // A null HashTag counts as id 0, which makes both visibility flags false.
                    id3 = 0;
                }
                // The id's sign picks the views. For example, id 5 shows the count and hides the
                // description, id -3 does the opposite, and id 0 hides both.
                b2 = id3 < 0;
                b = id3 > 0;
                // Formats the videos count into a resource string that takes one argument. A null
                // count is passed as the argument unchanged.
                countText = this.countView.getResources().getString(2131952220, new Object[] { videosCount3 });
            } else {
                countText = null;
                b2 = false;
                b = false;
            }
        } else {
            countText = null;
            tag = null;
            b2 = false;
            b = false;
        }
        final long n6 = 0x7L & mDirtyFlags;
        // an empty string stands in for a missing tag
        final String s = n6 != 0L ? (n5 != 0 ? "" : tag) : null;
        if (n6 != 0L) {
            // Runs on any dirty bit because the name text mixes the tag and the title.
            CountBinder.bindText(this.nameView, s, title);
        }
        if ((mDirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.countView, countText);
            ViewBindingAdapters.bindVisibility(this.countView, b);
            ViewBindingAdapters.bindVisibility(this.descriptionView, b2);
        }
    }
    @Override
    public void setHashTag(final HashTag hashTag) {
        this.hashTag = hashTag;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(27);
        this.requestRebind();
    }


    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(25);
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 27 and 25 are the variable ids for the hashtag and the title. Unknown ids return false
        // without touching state.
        if (27 == variableId) {
            setHashTag((HashTag) variable);
        } else if (25 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
