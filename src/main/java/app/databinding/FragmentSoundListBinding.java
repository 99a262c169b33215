/*
 * Inflates the sound list layout and keeps direct references to its views, looked up by id once in
 * bind. No data is bound here; callers fill the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tiktok.video.app.R;
import tiktok.video.app.util.view.ErrorView;

/**
 * View binding of fragment_sound_list, one tab of the sounds picker: the list, its progress, empty
 * and error views.
 */
public final class FragmentSoundListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvSounds;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ErrorView errorView;

    private FragmentSoundListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSounds,
            @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull ErrorView errorView) {
        this.rootView = rootView;
        this.rvSounds = rvSounds;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent's layout params are applied while adding
        // the view is left to the next step.
        View root = inflater.inflate(R.layout.fragment_sound_list, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoundListBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException. Each child is
        // looked up by its id under that root.
        return new FragmentSoundListBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.rvSounds), rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.emptyView), rootView.findViewById(R.id.errorView));
    }
}
