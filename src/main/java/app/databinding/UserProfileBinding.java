/*
 * Binds a User and a search query to a user row: badge, avatar, follower count, display name and
 * username. setSearchQuery sets dirty bit 0x1, setUser sets 0x2 and invalidateAll sets 0x8;
 * executeBindings then works out only what those bits need. Mask 0xb (any of the three) refreshes
 * the highlighted name texts, while mask 0xa (user or full pass) refreshes badge, avatar and
 * follower count. The badge is chosen in order: popular, then original, then verified, with user
 * fields read only along the branch taken.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import textbinding.CountBinder;
import tiktok.video.app.ui.profile.model.User;
import viewadapters.ViewBindingAdapters;

public class UserProfileBinding extends UserProfileBaseBinding {

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots with no id map; every view is found by binding tag, with slot 0 the root
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[2]
            );
        this.verifiedBadge.setTag(null);
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.displayNameView.setTag(null);
        this.followerCountView.setTag(null);
        this.usernameView.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0xb and 0xa, so the first pass writes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 sets the user, id 25 the search query; any other id returns false.
        if (45 == variableId) {
            setUser((User) variable);
        }
        else if (25 == variableId) {
            setSearchQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@androidx.annotation.Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
    @Override
    public void setSearchQuery(@androidx.annotation.Nullable String SearchQuery) {
        this.mSearchQuery = SearchQuery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchQuery = this.mSearchQuery;
        User user = this.mUser;
        String userUsername = null;
        String userDisplayName = null;
        String userFollowerCount = null;
        String userProfilePic = null;
        boolean userPopular = false;
        boolean hasFollowers = false;
        boolean followerCountMissing = false;

        // Example: after setSearchQuery alone the flags are 0x1, which passes 0xb but not 0xa, so
        // only the two highlighted texts are redone and the badge and avatar are left as they are.
        if ((dirtyFlags & 0xbL) != 0) {

                if (user != null) {
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.displayName
                    userDisplayName = user.getDisplayName();
                }
            // User-dependent reads; with a null user the count is 0, the count string null and
            // popular false.
            if((dirtyFlags & 0xaL) != 0) {
                    long userFollowersCount = 0;

                    if (user != null) {
                        // read user.followersCount
                        userFollowersCount = user.getFollowersCount();
                        // read user.followerCount
                        userFollowerCount = user.followerCount();
                        // read user.popular
                        userPopular = user.getPopular();
                        // read user.profilePic
                        userProfilePic = user.getProfilePic();
                    }
                    // Marker bits: not popular sets 0x400 and 0x10, which are what later allow
                    // user.original to be read and the original-based badge to be built.
                    if(userPopular) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }

                    // read user.followersCount > 0
                    hasFollowers = userFollowersCount > 0;
                    // followerCountMissing only shapes the text below; the count view's visibility
                    // rests on the numeric count.
                    followerCountMissing = userFollowerCount == null;
                    dirtyFlags |= followerCountMissing ? 0x2000L : 0x1000L;
            }
        }

        boolean userOriginal = false;
        Drawable originalBadge = null;
        // 0x410: badge depends on user.original when the user is not popular
        if ((dirtyFlags & 0x410L) != 0) {

                if (user != null) {
                    // read user.original
                    userOriginal = user.getOriginal();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(userOriginal) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                // Non-popular users get one of two badge drawables, picked by user.original.
                originalBadge = AppCompatResources.getDrawable(verifiedBadge.getContext(), userOriginal ? 2131231102 : 2131231155);
            }
        }

        String followerCountText = null;
        if ((dirtyFlags & 0xaL) != 0) {
                // a missing follower count is shown as "0"
                followerCountText = followerCountView.getResources().getString(2131952218, followerCountMissing ? "0" : userFollowerCount);
        }

        Drawable badgeDrawable = null;
        if ((dirtyFlags & 0xaL) != 0) {
                if (userPopular) {
                    // Treating a popular user as original makes the badge visible and keeps 0x100
                    // clear, so user.verified is not read.
                    userOriginal = true;
                }
                // Example: popular uses its own drawable; not popular but original uses the
                // original drawable; otherwise the other drawable from the 0x400 branch is set and
                // visibility rests on user.verified.
                badgeDrawable = userPopular ? AppCompatResources.getDrawable(verifiedBadge.getContext(), 2131231114) : originalBadge;
                if (userOriginal) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
        }
        else {
                // No user change or full pass: no badge state is computed and the badge views are
                // not written.
                userOriginal = false;
        }
        // user.verified is only read when the user is neither popular nor original
        boolean userVerified = (dirtyFlags & 0x100L) != 0 && user != null ? user.getVerified() : false;
        // Visible when popular, original or verified; a null user gives false, hiding the badge.
        boolean badgeVisible = (dirtyFlags & 0xaL) != 0 ? (userOriginal ? true : userVerified) : false;

        if ((dirtyFlags & 0xaL) != 0) {

            this.verifiedBadge.setImageDrawable(badgeDrawable);
            ViewBindingAdapters.setVisible(this.verifiedBadge, badgeVisible);
            // The avatar URL is null for a null user; a fixed placeholder drawable and CENTER_CROP
            // are passed with it.
            ViewBindingAdapters.loadImage(this.avatar, userProfilePic, AppCompatResources.getDrawable(avatar.getContext(), 2131231115), null, null, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.followerCountView, followerCountText);
            // The count text is written even when hidden; e.g. a followersCount of 0 hides the
            // view whatever the string says.
            ViewBindingAdapters.setVisible(this.followerCountView, hasFollowers);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both texts get the current search query, so a query change alone refreshes them.
            CountBinder.setHighlightedText(this.displayNameView, userDisplayName, searchQuery);
            CountBinder.setHighlightedText(this.usernameView, userUsername, searchQuery);
        }
    }
    // dirty flags: 0x1 searchQuery, 0x2 user, 0x8 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
