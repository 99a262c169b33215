package app.download;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Iterator;
import java.util.List;

import app.databinding.MainActivityBinding;
import mapper.ViewVisibility;
import media.MediaUiTask;

import k1.r_2;

import tiktok.video.app.ui.MainActivity;

/**
 * On every navigation change, syncs the bottom navigation checked item and shows it only on
 * top-level destinations.
 */
public final class DestinationListener implements k1.k_2.b_2 {

   public final MainActivity activity;
    public final List topLevelDestinations;

    public DestinationListener(MainActivity activity, List topLevelDestinations) {
        this.activity = activity;
        this.topLevelDestinations = topLevelDestinations;
    }

    @Override
    public final void a(k1.k_2 controller, r_2 destination, Bundle arguments) {
        MainActivity mainActivity = activity;
        List topLevelDestinations = this.topLevelDestinations;
        int i = MainActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topLevelDestinations, "$topLevelDestinations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
        MainActivityBinding activityBinding = mainActivity.binding;
        // Throws if the binding is not yet set.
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
            r_2 companion = r_2.j;
            // Walks the destination and its parent hierarchy, so items for parent graphs are
            // checked too.
            Iterator iterator = r_2.o(destination).iterator();
            boolean isTraversed = false;
            while (true) {
                if (!iterator.hasNext()) break;
                Object next = iterator.next();
                isTraversed = ((r_2) next).h_3 == item.getItemId();
                if (isTraversed) {
                    isTraversed = true;
                    break;
                }
            }
            // Non-matching items are left unchanged rather than unchecked.
            if (isTraversed) {
                item.setChecked(true);
            }
        }
        boolean contains = false;
        for (Object destinationId : topLevelDestinations) {
            if (((Number) destinationId).intValue() == destination.h_3) {
                contains = true;
                break;
            }
        }
        // Bottom navigation is visible only on top-level destinations.
        if (contains) {
            try {
                ViewVisibility.show(navigationView);
            } catch (IllegalStateException e) {
                mainActivity.log.c(e);
                // If the change cannot happen right now, it is logged and retried on the view's
                // message queue.
                navigationView.post(new UiUpdateTask(navigationView, 0));
            }
        } else {
            try {
                ViewVisibility.hide(navigationView);
            } catch (IllegalStateException e2) {
                mainActivity.log.c(e2);
                navigationView.post(new MediaUiTask(navigationView, 3));
            }
        }
    }
}
