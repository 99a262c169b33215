/*
 * Holds the views of a playable-sound list item and the Sound they show. The constructor stores
 * twelve views in final fields. setSound is abstract, so a subclass writes mSound and binds it,
 * while getSound reads that field back. inflate builds the binding from the item_playable_sound
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.sound.model.Sound;

public abstract class SoundItemBinding3 extends ViewDataBinding {

    /**
     * Constant fixed at zero by the static block.
     */
    public static final int ZERO;

    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final ShapeableImageView thumbnailImage;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView durationView;
    public final TextView countView;
    public final TextView timeView;
    public final View separator;

    /**
     * Written by a subclass's setSound and returned by getSound; it stays null until a sound is
     * set.
     */
    protected Sound mSound;

    static {
        ZERO = 0;
    }

    public SoundItemBinding3(
            Object component,
            View view,
            int i,
            MaterialButton actionButton,
            ConstraintLayout contentLayout,
            View divider,
            ImageView coverImageView,
            ImageView avatarImageView,
            ShapeableImageView shapedImageView,
            TextView titleTextView,
            TextView artistTextView,
            TextView durationTextView,
            TextView countTextView,
            TextView timeTextView,
            View separator) {
        // The views are stored only after the super call. Each parameter goes to exactly one
        // field, so swapping the argument order at a call site would put the wrong widget behind a
        // field name.
        super(component, view, i);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.coverImage = coverImageView;
        this.avatarImage = avatarImageView;
        this.thumbnailImage = shapedImageView;
        this.titleView = titleTextView;
        this.artistView = artistTextView;
        this.durationView = durationTextView;
        this.countView = countTextView;
        this.timeView = timeTextView;
        this.separator = separator;
    }

    public abstract void setSound(Sound sound);

    public Sound getSound() {
        return mSound;
    }

    public static SoundItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default DataBindingComponent, so the returned binding is built by
        // whatever subclass data binding registers for this layout.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_playable_sound, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
