/*
 * Inflates the post button layout and wraps its FrameLayout root. Only the root is kept; no child
 * view is looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tiktok.video.app.R;

/**
 * View binding of post_button, the post button MainActivity lays over the bottom navigation's
 * middle item.
 */
public final class PostButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PostButtonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply. attachToParent then adds the view
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.post_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PostButtonBinding((FrameLayout) root);
    }
}
