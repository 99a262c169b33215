/*
 * Abstract binding for a sound list row: it keeps a ConstraintLayout, an avatar, four TextViews
 * and a divider, plus the Sound variable that subclasses set through setSound; setAuthor and
 * setDescription are further abstract setters. inflate builds the item_non_playable_sound layout
 * with the default component, and getSound returns the current Sound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.sound.model.Sound;

public abstract class SoundItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Protected, so only subclasses write it; others read it through getSound.
     */
    protected Sound sound;
    public final ConstraintLayout root;
    public final ShapeableImageView avatar;
    public final TextView nameView;
    public final TextView infoView;
    public final TextView timeView;
    public final TextView countView;
    public final View divider;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The inflated root arrives as view and goes to the superclass, while root is the
     * ConstraintLayout field; keep the two apart when changing the signature.
     */
    public SoundItemBinding(Object bindingComponent, View view, int localFieldCount
        , ConstraintLayout root, ShapeableImageView avatar, TextView nameView
        , TextView infoView, TextView timeView, TextView countView
        , View divider) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.nameView = nameView;
        this.infoView = infoView;
        this.timeView = timeView;
        this.countView = countView;
        this.divider = divider;
    }
    public abstract void setSound(Sound sound);

    // setters
    public abstract void setAuthor(String author);
    public abstract void setDescription(String description);

    public static SoundItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_non_playable_sound, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
    public Sound getSound() {
        return sound;
    }
}
