package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;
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

    protected User user;
    protected String label;
    public final ShapeableImageView userAvatar;
    public final MaterialTextView userName;
    public final ImageView userVerified;
    public final MaterialTextView userWatermark;

    /** The follow button under the name its adapter reads. */
    public Button getFollowBtn() {
        return followButton;
    }

    /** Inflates the user row (item_user) and binds it. */
    public static UserCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new UserItemBinding(null, inflater.inflate(R.layout.item_user, parent, attachToParent));
    }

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

    /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
    public User getUser() {
        return user;
    }

    /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
    public String getLabel() {
        return label;
    }
}
