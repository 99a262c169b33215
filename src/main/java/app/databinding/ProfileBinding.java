/*
 * Abstract data binding for the profile screen. It holds a ProfileViewModel and final references
 * to the app bar, toolbar, avatar and cover images, action icons, stat and text views, a
 * RecyclerView and a TabbedVideoListView. A concrete subclass receives the views through the long
 * constructor and implements setViewModel, while inflate obtains that subclass from the data
 * binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.profile.ProfileViewModel;
import tiktok.video.app.util.view.TabbedVideoListView;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    /**
     * Not final, unlike the view fields: it is null until a subclass's setViewModel stores a model
     * here, and getViewModel reads it directly.
     */
    public ProfileViewModel mViewModel;
    /**
     * Each final view field is assigned exactly once, in the constructor, from the argument of the
     * same name, with one exception, btnMoreAction.
     */
    public final AppBarLayout appBar;
    public final ImageView avatar;
    public final MaterialButton followButton;
    public final AppCompatImageButton btnMoreAction;
    public final ImageView bookmarkIcon;
    public final CoordinatorLayout coordinator;
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;
    public final ImageView coverImage;
    public final ImageView shareIcon;
    public final ImageView menuIcon;
    public final ImageView likeIcon;
    public final ImageView settingsIcon;
    public final ImageView messageIcon;
    public final ImageView editIcon;
    public final ImageView moreIcon;
    public final LinearLayout statsRow;
    public final LinearLayoutCompat tabRow;
    public final LinearLayoutCompat infoRow;
    public final MaterialToolbar toolbar;
    public final RecyclerView videoList;
    public final ShapeableImageView profileAvatar;
    public final MaterialTextView nameText;
    public final MaterialTextView bioText;
    public final MaterialTextView followingCount;
    public final MaterialTextView followersCount;
    public final MaterialTextView likesCount;
    public final TextView usernameText;
    public final MaterialTextView websiteText;
    public final MaterialTextView emailText;
    public final TabbedVideoListView tabbedVideoList;

    /**
     * Several arguments are never stored: messageButton, layout, collapsingToolbar, divider,
     * actionRow, secondaryList, labelText and statText1 to statText5. Many
     * neighbouring arguments share a type, so a swap in the caller's order would still compile but
     * bind the wrong views.
     */
    public ProfileBinding(Object component, View root, int localFieldCount, AppBarLayout appBar,
                         ImageView avatar, MaterialButton followButton, MaterialButton messageButton,
                         AppCompatImageButton backButton, CoordinatorLayout coordinator, ConstraintLayout layout,
                         CollapsingToolbarLayout collapsingToolbar, MaterialDivider divider,
                         FrameLayout contentFrame, FrameLayout overlayFrame, ImageView coverImage, ImageView shareIcon,
                         ImageView menuIcon, ImageView likeIcon, ImageView bookmarkIcon, ImageView settingsIcon,
                         ImageView messageIcon, ImageView editIcon, ImageView moreIcon,
                         LinearLayout statsRow, LinearLayoutCompat tabRow,
                         LinearLayoutCompat infoRow, LinearLayoutCompat actionRow, MaterialToolbar toolbar,
                         RecyclerView videoList, RecyclerView secondaryList, ShapeableImageView profileAvatar,
                         MaterialTextView nameText, MaterialTextView bioText, MaterialTextView followingCount,
                         MaterialTextView statText1, MaterialTextView statText2, MaterialTextView statText3,
                         MaterialTextView statText4, MaterialTextView followersCount, MaterialTextView statText5,
                         MaterialTextView likesCount, TextView labelText, TextView usernameText,
                         MaterialTextView websiteText, MaterialTextView emailText, TabbedVideoListView tabbedVideoList) {
        // localFieldCount is passed straight to ViewDataBinding, where it sizes the observable
        // slots the concrete subclass can register.
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.avatar = avatar;
        this.followButton = followButton;
        // btnMoreAction is filled from the argument named backButton.
        this.btnMoreAction = backButton;
        // Assignment order differs from parameter order, since bookmarkIcon's parameter comes
        // after likeIcon; only the parameter order matters to callers.
        this.bookmarkIcon = bookmarkIcon;
        this.coordinator = coordinator;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.coverImage = coverImage;
        this.shareIcon = shareIcon;
        this.menuIcon = menuIcon;
        this.likeIcon = likeIcon;
        this.settingsIcon = settingsIcon;
        this.messageIcon = messageIcon;
        this.editIcon = editIcon;
        this.moreIcon = moreIcon;
        this.statsRow = statsRow;
        this.tabRow = tabRow;
        this.infoRow = infoRow;
        this.toolbar = toolbar;
        this.videoList = videoList;
        this.profileAvatar = profileAvatar;
        this.nameText = nameText;
        this.bioText = bioText;
        this.followingCount = followingCount;
        this.followersCount = followersCount;
        this.likesCount = likesCount;
        this.usernameText = usernameText;
        this.websiteText = websiteText;
        this.emailText = emailText;
        this.tabbedVideoList = tabbedVideoList;
    }

    /** Inflates fragment_profile; the generated mapper returns ProfileBinding2 for its tag. */
    public static ProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
                                         boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true, and the generic
        // inflateInternal returns the result typed as ProfileBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_profile, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * getViewModel only returns mViewModel, so an implementation must store the model in that
     * field for the getter to see it.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
