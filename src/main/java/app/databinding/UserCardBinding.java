package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.profile.model.User;

/**
 * Base binding for a user card; the generated subclass fills the views from user and label.
 */
public abstract class UserCardBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    /**
     * The follow button takes no data-bound value, so subclasses leave it untagged.
     */
    public final Button followButton;

    public User user;
    public String label;
    public final ShapeableImageView userAvatar;
    public final MaterialTextView userName;
    public final ImageView userVerified;
    public final MaterialTextView userWatermark;

    public abstract void setLabel(String str);

    public abstract void setUser(User user);

    /**
     * Argument order differs from field order: name, follow button, avatar, watermark, verified
     * icon.
     */
    public UserCardBinding(Object obj, View view, int i, MaterialTextView materialTextView, Button button, ShapeableImageView shapeableImageView, MaterialTextView materialTextView2, ImageView imageView) {
        super(obj, view, i);
        this.userName = materialTextView;
        this.followButton = button;
        this.userAvatar = shapeableImageView;
        this.userWatermark = materialTextView2;
        this.userVerified = imageView;
    }
}
