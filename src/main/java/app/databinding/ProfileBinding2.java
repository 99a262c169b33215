/*
 * Keeps a profile screen's views in step with a ProfileViewModel and three StateFlows it exposes:
 * the user, the user's videos and the pinned videos. setViewModel registers the view model on slot
 * 1 and sets bit 2; executeBindings registers each flow on its slot (0, 2 or 3), reads its current
 * value and writes the views. A later emission comes back through onFieldChange, which sets that
 * flow's dirty bit (1, 4 or 8) and so triggers the next pass. Bit 16 is a full invalidation, and
 * larger bits are branch flags recorded during a single pass.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import viewadapters.ViewBindingAdapters;
import tiktok.video.app.data.core.Resource;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.profile.ProfileViewModel;
import tiktok.video.app.ui.profile.model.User;
import tiktok.video.app.ui.video.model.Video;
import tiktok.video.app.util.view.TabbedVideoListView;

public class ProfileBinding2 extends ProfileBinding {

    /**
     * Maps ids of views without binding expressions to slots 20 to 42 so mapBindings can fill
     * them; slots 0 to 19 hold the views this binding writes.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    /**
     * Every bit starts set until the constructor's invalidateAll replaces them with bit 16.
     */
    public long mDirtyFlags = -1L;

    /*
     * The names this binding gives the bound views (tags binding_0 to binding_19), taken from the
     * base fields in the same constructor order. bioText and usernameText hide the base fields of
     * those names, which hold slots 9 and 42 and are not bound here.
     */
    final ImageView otherProfileIcon = avatar;
    final CoordinatorLayout rootLayout = coordinator;
    final ImageView verifiedBadge = coverImage;
    final ImageView originalBadge = shareIcon;
    final ImageView popularBadge = menuIcon;
    final ImageView coverImageView = likeIcon;
    final ImageView pinnedIcon = settingsIcon;
    final ImageView verifiedIcon = editIcon;
    final LinearLayout emptyVideosView = statsRow;
    final RecyclerView pinnedVideosList = videoList;
    final ShapeableImageView profileImageView = profileAvatar;
    final MaterialTextView bioText = nameText;
    final MaterialTextView followerCountText = super.bioText;
    final MaterialTextView followingCountText = followingCount;
    final MaterialTextView pinnedVideosTitle = followersCount;
    final MaterialTextView likeCountText = likesCount;
    final MaterialTextView usernameText = websiteText;
    final MaterialTextView usernameTitle = emailText;
    final TabbedVideoListView videoListView = tabbedVideoList;

    static {
        viewIdsMap.put(2131361920, 20);
        viewIdsMap.put(2131362199, 21);
        viewIdsMap.put(2131362395, 22);
        viewIdsMap.put(2131363085, 23);
        viewIdsMap.put(2131362145, 24);
        viewIdsMap.put(2131362608, 25);
        viewIdsMap.put(2131363092, 26);
        viewIdsMap.put(2131362215, 27);
        viewIdsMap.put(2131362609, 28);
        viewIdsMap.put(2131363093, 29);
        viewIdsMap.put(2131362610, 30);
        viewIdsMap.put(2131363095, 31);
        viewIdsMap.put(2131361997, 32);
        viewIdsMap.put(2131363098, 33);
        viewIdsMap.put(2131362837, 34);
        viewIdsMap.put(2131362675, 35);
        viewIdsMap.put(2131362560, 36);
        viewIdsMap.put(2131361998, 37);
        viewIdsMap.put(2131362535, 38);
        viewIdsMap.put(2131363118, 39);
        viewIdsMap.put(2131362402, 40);
        viewIdsMap.put(2131362557, 41);
        viewIdsMap.put(2131363176, 42);
    }

    public ProfileBinding2(DataBindingComponent bindingComponent, View view) {
        // One walk of the inflated tree fills a 43-slot array, and the private constructor casts
        // each slot to the type the base class expects at that position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 43, null, viewIdsMap));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 passed up is the number of observable slots: user flow, view model, user videos
        // flow and pinned flow.
        super(bindingComponent, view, 4, (AppBarLayout) bindings[20], (ImageView) bindings[16],
                (MaterialButton) bindings[12], (MaterialButton) bindings[32],
                (AppCompatImageButton) bindings[37], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[24],
                (CollapsingToolbarLayout) bindings[21], (MaterialDivider) bindings[27], (FrameLayout) bindings[22],
                (FrameLayout) bindings[40],
                (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[38],
                (ImageView) bindings[13], (ImageView) bindings[41], (ImageView) bindings[4], (ImageView) bindings[36],
                (LinearLayout) bindings[19],
                (LinearLayoutCompat) bindings[25], (LinearLayoutCompat) bindings[28], (LinearLayoutCompat) bindings[30],
                (MaterialToolbar) bindings[35], (RecyclerView) bindings[15], (RecyclerView) bindings[34],
                (ShapeableImageView) bindings[2],
                (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[23], (MaterialTextView) bindings[26], (MaterialTextView) bindings[29],
                (MaterialTextView) bindings[31], (MaterialTextView) bindings[14], (MaterialTextView) bindings[33],
                (MaterialTextView) bindings[11], (TextView) bindings[39], (TextView) bindings[42],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[17], (TabbedVideoListView) bindings[18]);
        // Field initializers run after the super constructor, so the aliases already point at the
        // views when their layout tags are cleared here.
        otherProfileIcon.setTag(null);
        followButton.setTag(null);
        rootLayout.setTag(null);
        verifiedBadge.setTag(null);
        originalBadge.setTag(null);
        popularBadge.setTag(null);
        coverImageView.setTag(null);
        pinnedIcon.setTag(null);
        verifiedIcon.setTag(null);
        emptyVideosView.setTag(null);
        pinnedVideosList.setTag(null);
        profileImageView.setTag(null);
        bioText.setTag(null);
        followerCountText.setTag(null);
        followingCountText.setTag(null);
        pinnedVideosTitle.setTag(null);
        likeCountText.setTag(null);
        usernameText.setTag(null);
        usernameTitle.setTag(null);
        videoListView.setTag(null);
        // Stores the binding on the root view under a fixed key; invalidateAll then schedules the
        // first full pass.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    private boolean onChangeViewModelFeatures(kotlinx.coroutines.flow.StateFlow<User> LiveData2, int fieldId) {
        // Slot 0 (the user flow): field id 0 means the value itself changed and sets bit 1; any
        // other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPinnedVideosFlow(kotlinx.coroutines.flow.StateFlow<List<Video>> LiveData2, int fieldId) {
        // Slot 3, the pinned list: a value change sets bit 8, which every pinned-section mask
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserVideosFlow(kotlinx.coroutines.flow.StateFlow<Resource<List<Video>>> LiveData2, int fieldId) {
        // Slot 2, the user videos resource: a value change sets bit 4, part of mask 0x16.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelV(ProfileViewModel ProfileViewModel, int fieldId) {
        // Slot 1, the view model itself: sets bit 2, the same bit setViewModel sets, so both paths
        // recompute everything that depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long preTouchFlags;
        // Snapshot and clear under the lock, so changes arriving during the pass set bits for the
        // next pass rather than being lost.
        synchronized (this) {
            preTouchFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel viewModel = this.mViewModel;
        boolean followingOrSelf = true;
        String noText = null;
        kotlinx.coroutines.flow.StateFlow<User> userFlow;
        boolean isSelfProfile;
        User user;
        String coverImage;
        boolean following;
        String likeCount;
        boolean userBlock;
        String bio;
        int coverImageNull;
        int followingCountNull;
        int followerCountNull;
        int likeCountNull;
        int bioNotNull;
        Resource userVideos;
        int videosLoaded;
        boolean hasPinnedVideos;
        Drawable editIcon;
        String trimmedUsername;
        boolean original;
        boolean popular;
        boolean notBlocked;
        String trimmedBio;
        String profilePic;
        String followingCount;
        String followerCount;
        boolean notSelfProfile;
        boolean verified;
        // 0x1f covers all five input bits; when none is set the read phase is skipped and every
        // derived value keeps its default.
        if ((0x1fL & preTouchFlags) != 0L) {
            // 0x13 means the user flow, the view model or full invalidation changed, so every
            // user-derived value is recomputed.
            long userMask = preTouchFlags & 0x13L;
            if (userMask != 0L) {
                if (viewModel != null) {
                    userFlow = viewModel.getUser();
                    isSelfProfile = viewModel.isSelfProfile();
                } else {
                    userFlow = null;
                    isSelfProfile = false;
                }
                // Re-registers slot 0 on each recompute so the binding observes whichever user
                // flow the current view model returns, including a switch to another flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userFlow);
                if (userMask != 0L) {
                    // 0x1000 marks the own profile and 0x800 someone else's; only 0x800 is tested
                    // later, to enable the block and unblock handling of the button.
                    if (isSelfProfile) {
                        preTouchFlags |= 0x1000L;
                    } else {
                        preTouchFlags |= 0x800L;
                    }
                }
                if (userFlow != null) {
                    user = userFlow.getValue();
                } else {
                    user = null;
                }
                String username;
                if (user != null) {
                    coverImage = user.getCoverImage();
                    following = user.getFollowing();
                    followingCount = user.followingCount();
                    username = user.getUsername();
                    original = user.getOriginal();
                    profilePic = user.getProfilePic();
                    followerCount = user.followerCount();
                    likeCount = user.likeCount();
                    verified = user.getVerified();
                    popular = user.getPopular();
                    userBlock = user.isUserBlock();
                    bio = user.getBio();
                } else {
                    // A null flow or null user makes every string null and every flag false, which
                    // later becomes zero counts, an empty cover URL and hidden badges.
                    coverImage = null;
                    followingCount = null;
                    username = null;
                    profilePic = null;
                    followerCount = null;
                    likeCount = null;
                    bio = null;
                    following = false;
                    original = false;
                    verified = false;
                    popular = false;
                    userBlock = false;
                }
                if ((preTouchFlags & 0x13L) != 0L) {
                    if (following) {
                        preTouchFlags |= 0x40000L;
                    } else {
                        preTouchFlags |= 0x20000L;
                    }
                }
                if ((preTouchFlags & 0x2000L) != 0L) {
                    if (following) {
                        preTouchFlags |= 0x100000L;
                    } else {
                        preTouchFlags |= 0x80000L;
                    }
                }
                // On another user's profile, 0x400000 marks isUserBlock true so canUserUnblock is
                // read further down; 0x200000 marks the plain case.
                if ((preTouchFlags & 0x800L) != 0L) {
                    if (userBlock) {
                        preTouchFlags |= 0x400000L;
                    } else {
                        preTouchFlags |= 0x200000L;
                    }
                }
                // Null-ness of the cover and the counts is kept as ints and flag pairs here; the
                // substitution of "0" and "" happens after the read phase.
                if (coverImage == null) {
                    coverImageNull = 1;
                } else {
                    coverImageNull = 0;
                }
                if (followingCount == null) {
                    followingCountNull = 1;
                } else {
                    followingCountNull = 0;
                }
                if (followerCount == null) {
                    followerCountNull = 1;
                } else {
                    followerCountNull = 0;
                }
                if (likeCount == null) {
                    likeCountNull = 1;
                } else {
                    likeCountNull = 0;
                }
                notBlocked = !userBlock;
                if (bio != null) {
                    bioNotNull = 1;
                } else {
                    bioNotNull = 0;
                }
                if ((preTouchFlags & 0x13L) != 0L) {
                    preTouchFlags |= coverImageNull != 0 ? 67108864L : 33554432L;
                }
                if ((preTouchFlags & 0x13L) != 0L) {
                    preTouchFlags |= followingCountNull != 0 ? 1024L : 512L;
                }
                if ((preTouchFlags & 0x13L) != 0L) {
                    preTouchFlags |= followerCountNull != 0 ? 16777216L : 8388608L;
                }
                if ((preTouchFlags & 0x13L) != 0L) {
                    preTouchFlags |= likeCountNull != 0 ? 1073741824L : 536870912L;
                }
                if ((preTouchFlags & 0x13L) != 0L) {
                    if (bioNotNull != 0) {
                        preTouchFlags |= 0x10000L;
                    } else {
                        preTouchFlags |= 0x8000L;
                    }
                }
                // Username and bio are trimmed for display, while the untrimmed bio is kept for
                // the visibility test below.
                trimmedUsername = username != null ? username.trim() : null;
                trimmedBio = bio != null ? bio.trim() : null;
                // 0x12 is the view model or full invalidation; own-profile status comes from the
                // view model, not from the user flow.
                if ((preTouchFlags & 0x12L) != 0L) {
                    notSelfProfile = !isSelfProfile;
                } else {
                    notSelfProfile = false;
                }
            } else {
                userFlow = null;
                user = null;
                coverImage = null;
                followingCount = null;
                trimmedUsername = null;
                profilePic = null;
                followerCount = null;
                likeCount = null;
                bio = null;
                trimmedBio = null;
                isSelfProfile = false;
                following = false;
                original = false;
                verified = false;
                popular = false;
                userBlock = false;
                coverImageNull = 0;
                followingCountNull = 0;
                followerCountNull = 0;
                likeCountNull = 0;
                notBlocked = false;
                bioNotNull = 0;
                notSelfProfile = false;
            }
            // 0x16 is the view model, the user videos flow or full invalidation.
            long videosMask = preTouchFlags & 0x16L;
            if (videosMask != 0L) {
                kotlinx.coroutines.flow.StateFlow<Resource<List<Video>>> userVideosFlow;
                if (viewModel != null) {
                    userVideosFlow = viewModel.getUserVideos();
                } else {
                    userVideosFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, userVideosFlow);
                if (userVideosFlow != null) {
                    userVideos = userVideosFlow.getValue();
                } else {
                    userVideos = null;
                }
                // Only Status.SUCCESS counts as loaded; a null resource or any other status gives
                // 0 and flag 0x20, which keeps the empty-state view hidden.
                if ((userVideos != null ? userVideos.getStatus() : null) == Status.SUCCESS) {
                    videosLoaded = 1;
                } else {
                    videosLoaded = 0;
                }
                if (videosMask != 0L) {
                    if (videosLoaded != 0) {
                        preTouchFlags |= 0x40L;
                    } else {
                        preTouchFlags |= 0x20L;
                    }
                }
            } else {
                userVideos = null;
                videosLoaded = 0;
            }
            // 0x1a is the view model, the pinned flow or full invalidation. Example: a null list
            // or an empty one gives false, a list of 2 videos gives true.
            if ((preTouchFlags & 0x1aL) != 0L) {
                kotlinx.coroutines.flow.StateFlow<List<Video>> pinnedVideosFlow;
                if (viewModel != null) {
                    pinnedVideosFlow = viewModel.getPinnedVideos();
                } else {
                    pinnedVideosFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, pinnedVideosFlow);
                List<Video> pinnedVideos;
                if (pinnedVideosFlow != null) {
                    pinnedVideos = pinnedVideosFlow.getValue();
                } else {
                    pinnedVideos = null;
                }
                if ((pinnedVideos != null ? pinnedVideos.size() : 0) > 0) {
                    hasPinnedVideos = true;
                } else {
                    hasPinnedVideos = false;
                }
            } else {
                hasPinnedVideos = false;
            }
            // The edit icon loads from the view model's Application only on the own profile;
            // otherwise it is null, leaving the button without an icon.
            if ((preTouchFlags & 0x12L) != 0L && viewModel != null && viewModel.isSelfProfile()) {
                Application application = viewModel.context;
                editIcon = androidx.core.content.ContextCompat.getDrawable(application, 2131231268);
            } else {
                editIcon = null;
            }
        } else {
            userFlow = null;
            userVideos = null;
            user = null;
            editIcon = null;
            trimmedUsername = null;
            coverImage = null;
            followingCount = null;
            followerCount = null;
            profilePic = null;
            likeCount = null;
            bio = null;
            trimmedBio = null;
            isSelfProfile = false;
            videosLoaded = 0;
            hasPinnedVideos = false;
            original = false;
            following = false;
            userBlock = false;
            coverImageNull = 0;
            followingCountNull = 0;
            followerCountNull = 0;
            likeCountNull = 0;
            bioNotNull = 0;
            verified = false;
            popular = false;
            notBlocked = false;
            notSelfProfile = false;
        }
        boolean canUserUnblock;
        // Only on another user's profile with isUserBlock true is the user read again for
        // canUserUnblock; with a view model present the flow is fetched afresh.
        if ((preTouchFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                userFlow = viewModel.getUser();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userFlow);
            if (userFlow != null) {
                user = userFlow.getValue();
            }
            if (user != null) {
                canUserUnblock = user.getCanUserUnblock();
            } else {
                canUserUnblock = false;
            }
        } else {
            canUserUnblock = false;
        }
        long userMask = preTouchFlags & 0x13L;
        String likeCountValue;
        // Missing counts display as "0" and a missing cover URL becomes "". Example: followerCount
        // null shows "0", likeCount "12" passes through unchanged.
        if (userMask != 0L) {
            if (followingCountNull != 0) {
                followingCount = "0";
            }
            if (followerCountNull != 0) {
                followerCount = "0";
            }
            if (coverImageNull != 0) {
                coverImage = "";
            }
            likeCountValue = likeCountNull != 0 ? "0" : likeCount;
        } else {
            coverImage = null;
            followingCount = null;
            followerCount = null;
            likeCountValue = null;
        }
        boolean videosEmpty;
        // 0x40 means the videos resource was SUCCESS. Example: SUCCESS with an empty list gives
        // true, SUCCESS with null data gives false.
        if ((preTouchFlags & 0x40L) != 0L) {
            List data;
            if (userVideos != null) {
                data = (List) userVideos.getData();
            } else {
                data = null;
            }
            if (data != null) {
                videosEmpty = data.isEmpty();
            } else {
                videosEmpty = false;
            }
        } else {
            videosEmpty = false;
        }
        // Needs a non-null bio (0x10000) whose untrimmed length is above zero.
        boolean bioNotEmpty = (preTouchFlags & 0x10000L) != 0L && (bio != null ? bio.length() : 0) > 0;
        // Unless the videos inputs changed and are loaded, the empty-state flag is forced false.
        if ((preTouchFlags & 0x16L) == 0L || videosLoaded == 0) {
            videosEmpty = false;
        }
        // The bio shows only after a user recompute with a bio that is both non-null and
        // non-empty.
        boolean showBio = userMask != 0L ? bioNotNull == 0 ? false : bioNotEmpty : false;
        // Only another user's profile (0x800) can reach the unblock label, and canUserUnblock
        // survives only when isUserBlock is true; 0x4000 marks the unblock case, 0x2000 the follow
        // case.
        long blockMask = preTouchFlags & 0x800L;
        if (blockMask != 0L) {
            if (!userBlock) {
                canUserUnblock = false;
            }
            if (blockMask != 0L) {
                if (canUserUnblock) {
                    preTouchFlags |= 0x4000L;
                } else {
                    preTouchFlags |= 0x2000L;
                }
            }
        } else {
            canUserUnblock = false;
        }
        String followButtonText;
        // In the follow case the current user is read again and the label is one of two strings
        // chosen by the following state.
        if ((preTouchFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                userFlow = viewModel.getUser();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userFlow);
            if (userFlow != null) {
                user = userFlow.getValue();
            }
            if (user != null) {
                following = user.getFollowing();
            }
            if ((preTouchFlags & 0x13L) != 0L) {
                preTouchFlags |= following ? 262144L : 131072L;
            }
            if ((preTouchFlags & 0x2000L) != 0L) {
                preTouchFlags |= following ? 1048576L : 524288L;
            }
            followButtonText = this.followButton.getResources().getString(following ? 2131951976 : 2131951973);
        } else {
            followButtonText = null;
        }
        // The unblock string replaces the follow label; without 0x800 (own profile or no user
        // change) the label is null.
        if ((preTouchFlags & 0x800L) != 0L) {
            if (canUserUnblock) {
                followButtonText = this.followButton.getResources().getString(2131952336);
            }
        } else {
            followButtonText = null;
        }
        long buttonMask = preTouchFlags & 0x13L;
        // The own profile always shows one fixed string; other profiles use followButtonText.
        String buttonText = buttonMask != 0L
                ? isSelfProfile ? this.followButton.getResources().getString(2131951873) : followButtonText
                : noText;
        int backgroundColor;
        int strokeColor;
        // followingOrSelf is true when following or on the own profile, giving a transparent
        // background and a separate stroke color. Example: another user not followed gives false,
        // so background and stroke share one color and the button looks filled.
        if (buttonMask != 0L) {
            if (!following) {
                followingOrSelf = isSelfProfile;
            }
            if (buttonMask != 0L) {
                long flagsWithStyle;
                long styleFlag;
                if (followingOrSelf) {
                    flagsWithStyle = preTouchFlags | 0x100L;
                    styleFlag = 268435456L;
                } else {
                    flagsWithStyle = preTouchFlags | 0x80L;
                    styleFlag = 134217728L;
                }
                preTouchFlags = flagsWithStyle | styleFlag;
            }
            MaterialButton button = this.followButton;
            backgroundColor = followingOrSelf
                    ? ViewDataBinding.getColorFromResource(button, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(button, 2131100325);
            strokeColor = followingOrSelf
                    ? ViewDataBinding.getColorFromResource(this.followButton, 2131100348)
                    : ViewDataBinding.getColorFromResource(this.followButton, 2131100325);
        } else {
            strokeColor = 0;
            backgroundColor = 0;
        }
        // On a view model change or full pass: otherProfileIcon shows only on others' profiles,
        // the edit icon is applied, and the root layout's insets take notSelfProfile as one flag,
        // one other flag fixed true.
        if ((preTouchFlags & 0x12L) != 0L) {
            ViewBindingAdapters.setVisible(this.otherProfileIcon, notSelfProfile);
            this.followButton.setIcon(editIcon);
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true,
                    false, notSelfProfile, false, false, false, false);
        }
        if ((preTouchFlags & 0x13L) != 0L) {
            // View.setBackgroundTintList exists from API 21, hence the guard; the text and stroke
            // color are applied on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.followButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, buttonText);
            this.followButton.setStrokeColor(ColorStateList.valueOf(strokeColor));
            ViewBindingAdapters.setVisible(this.verifiedBadge, verified);
            ViewBindingAdapters.setVisible(this.originalBadge, original);
            ViewBindingAdapters.setVisible(this.popularBadge, popular);
            // The cover and profile images each pass the same URL for both URL arguments with
            // their own placeholder, center-cropped; a missing cover arrives as "".
            ImageView view = this.coverImageView;
            ViewBindingAdapters.loadImage(view, coverImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), 2131231293), coverImage, null,
                    ImageView.ScaleType.CENTER_CROP);
            ViewBindingAdapters.setVisible(this.verifiedIcon, verified);
            ImageView profileView = this.profileImageView;
            ViewBindingAdapters.loadImage(profileView, profilePic, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileView.getContext(), 2131231115),
                    profilePic, null, ImageView.ScaleType.CENTER_CROP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, trimmedBio);
            ViewBindingAdapters.setVisible(this.bioText, showBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerCountText, followerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingCountText, followingCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, likeCountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, trimmedUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTitle, trimmedUsername);
            // The tabbed video list is visible whenever isUserBlock is false, including for a null
            // user.
            ViewBindingAdapters.setVisible(this.videoListView, notBlocked);
        }
        if ((preTouchFlags & 0x1aL) != 0L) {
            // The pinned icon, list and title share one visibility, so the section appears or
            // hides as a whole.
            ViewBindingAdapters.setVisible(this.pinnedIcon, hasPinnedVideos);
            ViewBindingAdapters.setVisible(this.pinnedVideosList, hasPinnedVideos);
            ViewBindingAdapters.setVisible(this.pinnedVideosTitle, hasPinnedVideos);
        }
        if ((preTouchFlags & 0x16L) != 0L) {
            ViewBindingAdapters.setVisible(this.emptyVideosView, videosEmpty);
        }
        // Runs only on full invalidation, such as the first pass, so later data changes never
        // touch the tab.
        if ((preTouchFlags & 0x10L) != 0L) {
            this.videoListView.setTabVisible(false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies every mask tested in executeBindings, so the next pass
            // recomputes all views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        // Dispatches by observable slot: 0 user flow, 1 view model, 2 user videos, 3 pinned
        // videos; any other slot returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeViewModelPinnedVideosFlow((kotlinx.coroutines.flow.StateFlow) object, i2);
                }
                return onChangeViewModelUserVideosFlow((kotlinx.coroutines.flow.StateFlow) object, i2);
            }
            return onChangeViewModelV((ProfileViewModel) object, i2);
        }

        return onChangeViewModelFeatures((kotlinx.coroutines.flow.StateFlow) object, i2);
    }

    @Override
    public void setViewModel(ProfileViewModel ProfileViewModel) {
        // Registers the new view model on slot 1 in place of the old one before storing it, so its
        // changes set bit 2; the flows are registered later in executeBindings.
        updateRegistration(1, ProfileViewModel);
        this.mViewModel = ProfileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the viewModel variable, the id setViewModel reports.
        if (variableId == 52) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
