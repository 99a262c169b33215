/*
 * Binds a user-badge screen to a UserBadgeViewModel whose loading status decides which of three
 * views shows: the badge card on success, the error view on error, and the loader while loading.
 * Changes arrive as bits in a long dirty-flag word, set by setUserBadgeViewModel, by observed
 * property changes reported to onFieldChange, and by invalidateAll. executeBindings clears the
 * word and reapplies the views those bits touch. The error view's retry listener leads back
 * through onCallbackClick to the view model's loadData.
 */
package app.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;

import callback.ClickListener;

import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.userbadge.UserBadgeViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

import app.ui.feed.BaseStatusViewModel;

public class UserBadgeBinding extends UserBadgeBinding2 implements ClickListener.ClickCallback {
    /**
     * Places the views found by these ids into binding slots 5 to 15; slot 0 is the root layout.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public final Loader loader;
    public final View.OnClickListener retryClickListener;
    /**
     * Bit 1 means the view model was set or replaced, bit 2 means its property 50 changed, and bit
     * 4 requests a full pass with one-time setup. The word starts as all ones until the
     * constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(2131362931, 5);
        idToIndex.put(2131362294, 6);
        idToIndex.put(2131363013, 7);
        idToIndex.put(2131361967, 8);
        idToIndex.put(2131362524, 9);
        idToIndex.put(2131363036, 10);
        idToIndex.put(2131363180, 11);
        idToIndex.put(2131362590, 12);
        idToIndex.put(2131362591, 13);
        idToIndex.put(2131363040, 14);
        idToIndex.put(2131362824, 15);
    }

    public UserBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, idToIndex));
    }

    private UserBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third argument, 1, is the number of observed fields. Slot 0 is the only one, and
        // setUserBadgeViewModel fills it.
        super(bindingComponent, view, 1, (Guideline) bindings[8], (CardView) bindings[1], (Guideline) bindings[6], (ErrorView) bindings[3], (ImageView) bindings[9], (View) bindings[12], (View) bindings[13], (MaterialTextView) bindings[4], (RecyclerView) bindings[15], (Guideline) bindings[5], (Guideline) bindings[7], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[11]);
        this.badgeCardView.setTag((Object) null);
        this.errorView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);

        this.loader = (Loader) bindings[2];

        this.loader.setTag((Object) null);
        this.titleText.setTag((Object) null);
        view.setTag(2131362219, this);
        this.retryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        UserBadgeViewModel userBadgeViewModel = this.viewModel;
        // With no view model set, a retry click does nothing.
        if (userBadgeViewModel != null) {
            userBadgeViewModel.loadData();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        BaseStatusViewModel userBadgeViewModel = this.viewModel;
        Status status = null;
        boolean isSuccess = false;
        boolean isLoading;
        boolean isError;
        // Mask 7 covers all three dirty bits, so any change recomputes the three visibility
        // booleans, even a lone property-50 change.
        long j2 = j & 7;
        if (j2 != 0) {
            if (userBadgeViewModel != null) {
                // With a null view model, status stays null, so all three booleans are false and
                // the card, error view and loader are all hidden.
                status = userBadgeViewModel.loadingStatus;
            }
            isLoading = status == Status.LOADING;
            isSuccess = status == Status.SUCCESS;
            isError = status == Status.ERROR;
        } else {
            isError = false;
            isLoading = false;
        }
        if (j2 != 0) {
            ViewBindingAdapters.setVisible(this.badgeCardView, isSuccess);
            ViewBindingAdapters.setVisible(this.errorView, isError);
            ViewBindingAdapters.setVisible(this.loader, isLoading);
        }
        // One-time view setup, flagged by j().
        if ((j & 4) != 0) {
            // Example: after invalidateAll, j is 4, so both blocks run. A later property-50 change
            // gives j = 2, which redoes visibility but skips this setup.
            this.errorView.setRetryListener(this.retryClickListener);
            this.loader.setSize(80);
            this.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 is observed: the view model registered in setUserBadgeViewModel.
        if (i != 0) {
            return false;
        }
        UserBadgeViewModel userBadgeViewModel = (UserBadgeViewModel) obj;
        // Property id 0 sets bit 1 as a whole-object change and property 50 sets bit 2. Any other
        // id is left unhandled by returning false.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else {
            if (i2 != 50) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model, as setUserBadgeViewModel notifies it.
        if (variableId != 52) return false;
        setUserBadgeViewModel((UserBadgeViewModel) variable);
        return true;
    }

    @Override
    public void setUserBadgeViewModel(UserBadgeViewModel userBadgeViewModel) {
        // Registering first moves observation from any previous view model to this one, so its
        // later property changes reach onFieldChange as field 0.
        updateRegistration(0, userBadgeViewModel);
        this.viewModel = userBadgeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
}
