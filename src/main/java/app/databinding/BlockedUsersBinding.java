/*
 * Holds the views of a layout with a back button, a RecyclerView list, an anchor view and a
 * separator, and keeps a view model slot beside them. Subclasses implement setViewModel, and
 * getViewModel returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel;

public abstract class BlockedUsersBinding extends ViewDataBinding {

    public static final int ZERO;
    public final View anchorView;
    public final ImageView backBtn;
    public final RecyclerView list;
    public final FrameLayout separatorView;
    /**
     * Starts null, and only a subclass can fill it because setViewModel is abstract here, so
     * getViewModel returns null until then.
     */
    protected ListBlockedUserViewModel mViewModel;

    static {
        ZERO = 0;
    }

    public BlockedUsersBinding(Object component, View root, int i, View componentView, ImageView image, RecyclerView items, TextView separatorView, FrameLayout frameLayout) {
        super(component, root, i);
        this.anchorView = componentView;
        this.backBtn = image;
        this.list = items;
        this.separatorView = frameLayout;
    }
    public abstract void setViewModel(ListBlockedUserViewModel viewmodel);

    public ListBlockedUserViewModel getViewModel() {
        return mViewModel;
    }
}
