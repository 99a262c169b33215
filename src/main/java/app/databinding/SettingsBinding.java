package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;
import app.bindingadapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import textbinding.CountBinder;
import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.settings.SettingsViewModel;

/**
 * Settings screen binding: bit 1 is the view model and bit 2 the first pass.
 */
public class SettingsBinding extends SettingsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public SettingsBinding(DataBindingComponent component, View root) {
        // Twenty-eight slots; indices 5 to 27 come from the id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 28, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (MaterialTextView) bindings[4], (ConstraintLayout) bindings[9],
                (View) bindings[26], (View) bindings[20], (View) bindings[13], (View) bindings[15],
                (View) bindings[24], (View) bindings[18], (View) bindings[22], (View) bindings[10],
                (ImageView) bindings[6], (ShapeableImageView) bindings[1], (ScrollView) bindings[8],
                (View) bindings[5], (TextView) bindings[25], (TextView) bindings[16], (TextView) bindings[19],
                (TextView) bindings[27], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[11],
                (TextView) bindings[2], (TextView) bindings[14], (TextView) bindings[23], (TextView) bindings[17],
                (TextView) bindings[21], (TextView) bindings[7]);
        dirtyFlags = -1L;
        versionView.setTag(null);
        avatarView.setTag(null);
        // The root layout is kept by this class because the base class does not receive it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        emailView.setTag(null);
        displayNameView.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363009, 5);
        sViewsWithIds.put(2131362483, 6);
        sViewsWithIds.put(2131363172, 7);
        sViewsWithIds.put(2131362947, 8);
        sViewsWithIds.put(2131362133, 9);
        sViewsWithIds.put(2131362266, 10);
        sViewsWithIds.put(2131363082, 11);
        sViewsWithIds.put(2131363068, 12);
        sViewsWithIds.put(2131362256, 13);
        sViewsWithIds.put(2131363125, 14);
        sViewsWithIds.put(2131362261, 15);
        sViewsWithIds.put(2131363035, 16);
        sViewsWithIds.put(2131363147, 17);
        sViewsWithIds.put(2131362263, 18);
        sViewsWithIds.put(2131363043, 19);
        sViewsWithIds.put(2131362251, 20);
        sViewsWithIds.put(2131363148, 21);
        sViewsWithIds.put(2131362264, 22);
        sViewsWithIds.put(2131363132, 23);
        sViewsWithIds.put(2131362262, 24);
        sViewsWithIds.put(2131363033, 25);
        sViewsWithIds.put(2131362248, 26);
        sViewsWithIds.put(2131363059, 27);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsViewModel viewModel = this.viewModel;
        String email = null;
        long dirtyUser = 3L & flags;
        String profilePic;
        String displayName;
        if (dirtyUser != 0L) {
            // The user is read as a plain field, so only a new view model or a field 0 change
            // refreshes these views.
            User user = viewModel != null ? viewModel.getUser() : null;
            if (user != null) {
                displayName = user.getDisplayName();
                email = user.getEmail();
                profilePic = user.getProfilePic();
            } else {
                // email already starts as null, so it needs no reset here.
                displayName = null;
                profilePic = null;
            }
        } else {
            displayName = null;
            profilePic = null;
        }
        // Flag 2 is set only by j(), so this block runs on the first binding pass.
        if ((2L & flags) != 0L) {
            // The version label is set only once, on the first pass.
            CountBinder.setText(versionView, "v1.7.5");
            BindingAdapters.applyInsets(rootLayout, false, false, false, false, false, false, false, false,
                    false, false, true, false, true, false, false, false, false);
        }
        if (dirtyUser != 0L) {
            ImageView imageView = avatarView;
            // The drawable is used as the fallback when profilePic is null or fails to load.
            ViewBindingAdapters.loadImage(imageView, profilePic,
                    AppCompatResources.getDrawable(imageView.getContext(), 2131231059), null, null,
                    ImageView.ScaleType.CENTER_CROP);
            CountBinder.setText(emailView, email);
            CountBinder.setText(displayNameView, displayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            default:
                return false;
            case 0:
                break;
        }
        SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
        // Only field 0 of the view model dirties the binding; other fields are ignored.
        if (j == 0) {
            synchronized (this) {
                dirtyFlags = 1L | dirtyFlags;
            }
            return true;
        }
        return flag;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model, as setViewModel notifies it.
        if (variableId != 52) return false;
        setViewModel((SettingsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SettingsViewModel settingsViewModel) {
        updateRegistration(0, settingsViewModel);
        this.viewModel = settingsViewModel;
        synchronized (this) {
            dirtyFlags = 1L | dirtyFlags;
        }
        // Field id 52 tells property listeners the view model changed.
        notifyPropertyChanged(52);
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model's variable id, the one setViewModel announces.
        if (variableId == 52) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
