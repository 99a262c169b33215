/*
 * Keeps the bottom navigation in step with the current navigation destination. It checks each menu
 * item whose id matches the destination or any of its ancestors. It shows the bar only when the
 * destination is one of the given top-level ids and hides it otherwise. If showing or hiding
 * throws IllegalStateException, the error is logged and a task is posted to the view so the change
 * runs later.
 */
package app.download;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;
import java.util.List;

import app.databinding.MainActivityBinding;
import extensions.ViewExtensionsKt;
import media.MediaUiTask;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import tiktok.video.app.ui.MainActivity;

public final class DestinationListener implements NavController.OnDestinationChangedListener {

   public final MainActivity activity;
    /**
     * Holds destination ids as boxed numbers; they are compared by intValue.
     */
    public final List topLevelDestinations;

    public DestinationListener(MainActivity activity, List topLevelDestinations) {
        this.activity = activity;
        this.topLevelDestinations = topLevelDestinations;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainActivity mainActivity = activity;
        List topLevelDestinations = this.topLevelDestinations;
        int i = MainActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topLevelDestinations, "$topLevelDestinations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        // The binding must be assigned before navigation starts. If it is still null, an
        // uninitialized-property exception is thrown instead.
        MainActivityBinding activityBinding = mainActivity.binding;
        if (activityBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final BottomNavigationView navigationView = activityBinding.bottomNav;
        Menu menu = navigationView.getMenu();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menu, "menu");
        int index = 0;
        // Check every menu item whose id matches the destination or one of its parents.
        for (final int menuSize = menu.size(); index < menuSize; index++) {
            final MenuItem item = menu.getItem(index);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
            // The hierarchy is walked again for every menu item. For example, a destination nested
            // in a graph whose id equals an item's id checks that item, even though the
            // destination's own id differs.
            Iterator iterator = NavDestination.Companion.getHierarchy(destination).iterator();
            boolean isTraversed = false;
            while (true) {
                if (!iterator.hasNext()) break;
                Object next = iterator.next();
                isTraversed = ((NavDestination) next).getId() == item.getItemId();
                if (isTraversed) {
                    isTraversed = true;
                    break;
                }
            }
            // Items that match nothing are left unchanged. No item is unchecked here.
            if (isTraversed) {
                item.setChecked(true);
            }
        }
        boolean contains = false;
        // The loop stops at the first match, so duplicate ids make no difference.
        for (Object destinationId : topLevelDestinations) {
            if (((Number) destinationId).intValue() == destination.getId()) {
                contains = true;
                break;
            }
        }
        if (contains) {
            try {
                ViewExtensionsKt.show(navigationView);
            } catch (IllegalStateException e) {
                mainActivity.getLog().e(e);
                // Kind 0 of UiUpdateTask calls show again on the view's queue.
                navigationView.post(new UiUpdateTask(navigationView, 0));
            }
        } else {
            try {
                ViewExtensionsKt.hide(navigationView);
            } catch (IllegalStateException e2) {
                mainActivity.getLog().e(e2);
                // The hide path posts a MediaUiTask with kind 3 instead of calling hide again
                // directly.
                navigationView.post(new MediaUiTask(navigationView, 3));
            }
        }
    }
}
