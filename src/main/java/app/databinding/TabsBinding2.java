/*
 * Base binding for a tabbed screen: a TabLayout, a ViewPager2, an image view and the
 * ConstraintLayout that holds them, with no variables. It only stores these views. getVpHome and
 * getIvFilters return two of them under screen-specific names. inflate goes through the data
 * binding library with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The Barrier is taken only so the arguments match the layout's views; it is not stored.
     */
    public TabsBinding2(Object _bindingComponent, View _root,
                        int _localFieldCount
            , Barrier barrier
            , ConstraintLayout root
            , ImageView imageView
            , TabLayout tabLayout
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The home pager, bound as viewPager. */
    public ViewPager2 getVpHome() {
        return viewPager;
    }

    /** The filters button, bound as imageView. */
    public ImageView getIvFilters() {
        return imageView;
    }

    /** Inflates fragment_feed; the generated mapper returns TabsBinding3 for its tag. */
    public static TabsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null if no default component has been set.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_feed, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
