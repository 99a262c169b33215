/*
 * Holds the carousel card's root, its dots TabLayout and its ViewPager2. The constructor is
 * private, so the only way to build one is bind, which looks up both children by id once.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tiktok.video.app.R;

/**
 * View binding of item_explore_carousel: the explore carousel card's pager of slides and the
 * dots under it.
 */
public final class CardPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout dots;

    @NonNull
    public final ViewPager2 playback;

    private CardPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout dots, @NonNull ViewPager2 playback) {
        this.rootView = rootView;
        this.dots = dots;
        this.playback = playback;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPagerBinding bind(@NonNull View rootView) {
        // findChildViewById searches below the root, not the root itself, and returns null for an
        // id it does not find.
        TabLayout dots = ViewBindings.findChildViewById(rootView, R.id.dots);
        ViewPager2 playback = ViewBindings.findChildViewById(rootView, R.id.playback);
        // When both views are missing, the message names only dots, because dots is checked first.
        if (dots == null || playback == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(dots == null ? R.id.dots : R.id.playback));
        }
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
        return new CardPagerBinding((ConstraintLayout) rootView, dots, playback);
    }
}
