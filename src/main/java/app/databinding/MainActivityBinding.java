/*
 * Declares the main screen's views and its MainViewModel variable for a concrete subclass. The
 * subclass supplies the views through the constructor, in the order of its parameters, and
 * implements setViewModel. inflate builds that subclass from the layout through the data binding
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tiktok.video.app.ui.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNav;
    public final ConstraintLayout contentLayout;
    public final FrameLayout fragmentContainer;
    public final ProgressBar progressBar;
    public MainViewModel viewModel;
    public static final int NO_ID = 0;

    public abstract void setViewModel(@Nullable final MainViewModel viewModel);

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // Inflates the layout by its numeric resource id with no parent, without attaching and
        // with no binding component, and returns whatever binding the library creates for that
        // layout.
        return ViewDataBinding.inflateInternal(inflater, 2131558429, null, false, null);
    }

    public MainActivityBinding(final Object bindingComponent, final View view, final int localFieldCount, final BottomNavigationView bottomNav, final ConstraintLayout contentLayout, final FrameLayout fragmentContainer, final ProgressBar progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.bottomNav = bottomNav;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }
}
