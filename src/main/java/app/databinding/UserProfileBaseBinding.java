/*
 * Abstract base for a user row binding: it keeps the verified badge, avatar and three text views
 * as final fields and leaves setUser and setSearchQuery to a subclass such as UserProfileBinding,
 * which stores into mUser and mSearchQuery.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.profile.model.User;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ImageView verifiedBadge;
    public final ShapeableImageView avatar;
    public final MaterialTextView displayNameView;
    public final MaterialTextView followerCountView;
    public final MaterialTextView usernameView;
    /**
     * Both start null; UserProfileBinding's setters store the values here and mark them dirty.
     */
    public User mUser;
    public String mSearchQuery;

    static {
        DEFAULT_ID = 0;
    }

    public UserProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView verifiedBadge, ShapeableImageView avatar, MaterialTextView displayNameView,
        MaterialTextView followerCountView, MaterialTextView usernameView) {
        // Each view argument is stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.verifiedBadge = verifiedBadge;
        this.avatar = avatar;
        this.displayNameView = displayNameView;
        this.followerCountView = followerCountView;
        this.usernameView = usernameView;
    }

    public abstract void setUser(User user);

    public abstract void setSearchQuery(String searchQuery);
}
