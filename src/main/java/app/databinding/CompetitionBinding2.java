/*
 * Binds a CompetitionViewModel to a screen with a title, description, hashtag, cover image, tag
 * and a floating action button. It observes the view model as local field 0 through
 * updateRegistration and its competitionState StateFlow as local field 1, and onFieldChange turns
 * their events into dirty bits. executeBindings takes the bits under the lock and refreshes only
 * the views whose mask is hit: 0x13 for competition data, 0x15 for the title, 0x19 for the button
 * and 0x10 for layout setup.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;
import app.bindingadapters.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import textbinding.CountBinder;
import tiktok.video.app.ui.competition.CompetitionViewModel;
import tiktok.video.app.ui.competition.model.Competition;
import tiktok.video.app.ui.hashtag.model.HashTag;
import tiktok.video.app.util.view.TabbedVideoListView;

public class CompetitionBinding2 extends CompetitionBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public CompetitionBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds));
    }

    private CompetitionBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the view model and slot 1 for
        // the StateFlow.
        super(component, root, 2, (ImageView) bindings[13], (CoordinatorLayout) bindings[0],
                (MaterialTextView) bindings[4], (ExtendedFloatingActionButton) bindings[7],
                (FrameLayout) bindings[16], (ImageButton) bindings[14], (TextView) bindings[5],
                (ImageView) bindings[9], (TabbedVideoListView) bindings[6], (ImageView) bindings[15],
                (CardView) bindings[8], (ShapeableImageView) bindings[3], (MaterialToolbar) bindings[10],
                (FrameLayout) bindings[12], (ConstraintLayout) bindings[11], (TextView) bindings[2],
                (TextView) bindings[1]);
        // All bits are set during construction; invalidateAll at the end resets them to 0x10 and
        // requests the first pass.
        dirtyFlags = -1L;
        coordinatorLayout.setTag(null);
        descriptionView.setTag(null);
        fab.setTag(null);
        hashtagView.setTag(null);
        profileScrollViewWrapper.setTag(null);
        coverImageView.setTag(null);
        tagView.setTag(null);
        titleView.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Places the views with these ids into slots 8 to 16 of the bindings array, matching the
        // casts in the constructor.
        sViewsWithIds.put(2131362991, 8);
        sViewsWithIds.put(2131362498, 9);
        sViewsWithIds.put(2131363008, 10);
        sViewsWithIds.put(2131363010, 11);
        sViewsWithIds.put(2131363009, 12);
        sViewsWithIds.put(2131361934, 13);
        sViewsWithIds.put(2131362375, 14);
        sViewsWithIds.put(2131362882, 15);
        sViewsWithIds.put(2131362373, 16);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CompetitionViewModel viewModel = this.viewModel;
        int tagMissing = 0;
        String title;
        boolean canParticipate;
        String image;
        int imageMissing;
        String description;
        String tag;
        // The labeled block lets the competition branch break out with its values; the reset to
        // null at the end of the block runs whenever mask 0x13 is clear.
        bind: {
            if ((0x1fL & flags) != 0L) {
                // Bit 4 (property 11) or bits 1 and 0x10 refresh the title; bit 8 (property 4)
                // does the same for canParticipate, which reads the competition value rather than
                // competitionState.
                title = (flags & 0x15L) != 0L && viewModel != null ? viewModel.title : null;
                Competition current;
                if ((flags & 0x19L) != 0L && viewModel != null
                        && (current = viewModel.competition.getValue()) != null
                        && current.getCanParticipate()) {
                    canParticipate = true;
                } else {
                    canParticipate = false;
                }
                long dirtyCompetition = flags & 0x13L;
                if (dirtyCompetition != 0L) {
                    StateFlow<Competition> competitionState;
                    if (viewModel != null) {
                        competitionState = viewModel.competitionState;
                    } else {
                        competitionState = null;
                    }
                    // Registers the current flow in slot 1 so its emissions reach onFieldChange;
                    // with no view model it passes null, which drops any earlier registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, competitionState);
                    Competition value;
                    if (competitionState != null) {
                        value = competitionState.getValue();
                    } else {
                        value = null;
                    }
                    HashTag hashtag;
                    if (value != null) {
                        description = value.getDescription();
                        hashtag = value.getHashtag();
                        image = value.getImage();
                    } else {
                        image = null;
                        description = null;
                        hashtag = null;
                    }
                    if (hashtag != null) {
                        tag = hashtag.getTag();
                    } else {
                        tag = null;
                    }
                    if (image == null) {
                        imageMissing = 1;
                    } else {
                        imageMissing = 0;
                    }
                    if (dirtyCompetition != 0L) {
                        // Bits 0x100/0x80 and 0x40/0x20 are scratch bits of this pass recording a
                        // missing or present image and tag; they never reach dirtyFlags.
                        flags |= imageMissing != 0 ? 256L : 128L;
                    }
                    if (tag == null) {
                        tagMissing = 1;
                    }
                    if ((flags & 0x13L) != 0L) {
                        flags |= tagMissing != 0 ? 64L : 32L;
                    }
                    break bind;
                }
            } else {
                title = null;
                canParticipate = false;
            }
            image = null;
            description = null;
            tag = null;
            imageMissing = 0;
        }
        long dirtyCompetition = 0x13L & flags;
        String hashtagText;
        String imageUrl;
        if (dirtyCompetition != 0L) {
            // Example: an image of null and a tag of "art" give imageUrl "" and hashtagText "art";
            // a null tag gives hashtagText "", while tagView below still gets the raw null.
            hashtagText = tagMissing != 0 ? "" : tag;
            imageUrl = imageMissing != 0 ? "" : image;
        } else {
            hashtagText = null;
            imageUrl = null;
        }
        // Flag 0x10 is set only by j(), so this block runs on the first binding pass.
        if ((flags & 0x10L) != 0L) {
            // Applies window insets with two of the flags true, then sets the tab list's bottom
            // margin and tab visibility; none of this depends on data.
            BindingAdapters.applyInsets(coordinatorLayout, false, false, false, false, false, false, false,
                    false, false, false, true, false, true, false, false, false, false);
            profileScrollViewWrapper.setNonDataViewBottomMargin(20);
            profileScrollViewWrapper.setTabVisible(true);
        }
        if (dirtyCompetition != 0L) {
            CountBinder.setText(descriptionView, description);
            CountBinder.setText(hashtagView, hashtagText);
            ViewBindingAdapters.loadImage(this.coverImageView, imageUrl, null, null, null,
                    ImageView.ScaleType.CENTER_CROP);
            CountBinder.setText(tagView, tag);
        }
        if ((0x19L & flags) != 0L) {
            // The button shows only when a view model exists and its competition value allows
            // participation; otherwise it is hidden.
            ViewBindingAdapters.setVisible(fab, canParticipate);
        }
        if ((flags & 0x15L) != 0L) {
            CountBinder.setText(titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * For local field 1 (the StateFlow), an event with id 0 sets bit 2. For local field 0 (the
     * view model), id 0 sets bit 1, 11 sets bit 4 and 4 sets bit 8. Any other id returns false, so
     * the event is ignored and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = true;
        switch (i) {
            default:
                return false;
            case 1:
                StateFlow liveData = (StateFlow) obj;
                if (j == 0) {
                    synchronized (this) {
                        this.dirtyFlags = 2L | this.dirtyFlags;
                    }
                } else {
                    flag = false;
                }
                return flag;
            case 0:
                break;
        }
        CompetitionViewModel competitionViewModel = (CompetitionViewModel) obj;
        if (j == 0) {
            synchronized (this) {
                dirtyFlags = 1L | dirtyFlags;
            }
        } else
        if (j == 11) {
            synchronized (this) {
                dirtyFlags = 4L | dirtyFlags;
            }
        } else
        if (j == 4) {
            synchronized (this) {
                dirtyFlags = 8L | dirtyFlags;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            setViewModel((CompetitionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CompetitionViewModel competitionViewModel) {
        // Moves observation to the new view model in slot 0 before storing it, so later property
        // changes of this object arrive in onFieldChange.
        updateRegistration(0, competitionViewModel);
        viewModel = competitionViewModel;
        // Bit 1 falls in every mask that executeBindings checks, so a new view model refreshes all
        // data views.
        synchronized (this) {
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

}
