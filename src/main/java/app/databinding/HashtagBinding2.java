/*
 * Binds a HashtagViewModel to the hashtag screen. The view model is observed in local field 0 and
 * its hashtag StateFlow in local field 1, so their changes reach onFieldChange and become dirty
 * bits, while setViewModel and invalidateAll set bits directly. executeBindings takes and clears
 * the bits under the lock, reads the flow's current HashTag, derives the texts and two visibility
 * flags, and writes only the views whose inputs were dirty. The tag name is read from the view
 * model and the other texts from the HashTag and its first competition. The current-tag text is
 * refreshed on its own bit.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import tiktok.video.app.ui.competition.model.Competition;
import tiktok.video.app.ui.hashtag.HashtagViewModel;
import tiktok.video.app.ui.hashtag.model.HashTag;

public class HashtagBinding2 extends HashtagBinding {

    /**
     * Maps 15 view ids to slots 11 to 25 of the 26-slot array, and slots 0 to 10 are not in this
     * map.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(2131363009, 11);
        viewIndexes.put(2131362548, 12);
        viewIndexes.put(2131362483, 13);
        viewIndexes.put(2131362934, 14);
        viewIndexes.put(2131362513, 15);
        viewIndexes.put(2131362142, 16);
        viewIndexes.put(2131362613, 17);
        viewIndexes.put(2131363186, 18);
        viewIndexes.put(2131362610, 19);
        viewIndexes.put(2131363107, 20);
        viewIndexes.put(2131362614, 21);
        viewIndexes.put(2131363190, 22);
        viewIndexes.put(2131362498, 23);
        viewIndexes.put(2131362499, 24);
        viewIndexes.put(2131361988, 25);
    }

    // Dirty bits: 1 view model, 2 hashtag flow, 4 current tag, 8 initial bind.
    public long mDirtyFlags = -1L;

    public HashtagBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIndexes));
    }

    private HashtagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as local field count reserves the two observation slots used by
        // onFieldChange: 0 for the view model and 1 for the hashtag flow.
        super(bindingComponent, root, 2
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (tiktok.video.app.util.view.TabbedVideoListView) bindings[9]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[22]
        );
        this.competitionLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.tagNameLayout.setTag(null);
        this.tagVideos.setTag(null);
        this.competitionDescription.setTag(null);
        this.tagText.setTag(null);
        this.currentTagText.setTag(null);
        this.tagLabel.setTag(null);
        this.likesCountText.setTag(null);
        this.videosCountText.setTag(null);
        this.viewsCountText.setTag(null);
        // Stores this binding on the root view under the given tag key, so the binding can be
        // found from the view.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit survives. Masks 0xb and 0xd both include it, so every view
            // is written on the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable HashtagViewModel viewModel) {
        // Moves local field 0 onto the new view model, so later property changes of that object
        // reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HashtagViewModel) object, fieldId);
            case 1:
                return onChangeViewModelHashtag((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            setViewModel((HashtagViewModel) variable);
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(HashtagViewModel viewModel, int fieldId) {
        // Field id 0 stands for a change of all properties and re-marks the whole view model.
        // Field id 12 marks only the current-tag bit, so only currentTagText is rebound, and other
        // ids are ignored with false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHashtag(kotlinx.coroutines.flow.StateFlow hashtagFlow, int fieldId) {
        // Any change of the flow arrives with field id 0 and marks the hashtag bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HashtagViewModel viewModel = this.viewModel;
        boolean hidden = false;
        String likesCount;
        List<Competition> competitions;
        int hashtagPresent;
        int competitionsPresent;
        String currentTag;
        String description;
        String videosCount;
        String viewsCount;
        String tag;
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xb is view model, flow and initial bind. A current-tag change alone (bit 4)
            // skips this block and leaves the hashtag values null, but they are not written
            // either, because the view writes below use the same mask.
            long hashtagDirty = dirtyFlags & 0xbL;
            if (hashtagDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow<HashTag> hashtagFlow;
                if (viewModel != null) {
                    hashtagFlow = viewModel.getHashtag();
                } else {
                    hashtagFlow = null;
                }
                // Moves local field 1 onto the view model's current flow, so after a view model
                // swap the new flow is the one watched.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, hashtagFlow);
                HashTag hashtag;
                if (hashtagFlow != null) {
                    // Takes the flow's current value now, and HashTag values emitted later come in
                    // through onChangeViewModelHashtag.
                    hashtag = hashtagFlow.getValue();
                } else {
                    hashtag = null;
                }
                Competition competition;
                if (hashtag != null) {
                    likesCount = hashtag.likesCount();
                    videosCount = hashtag.videosCount();
                    competition = hashtag.firstCompetition();
                    viewsCount = hashtag.viewsCount();
                    tag = hashtag.getTag();
                    competitions = hashtag.getCompetitions();
                } else {
                    likesCount = null;
                    videosCount = null;
                    competition = null;
                    viewsCount = null;
                    tag = null;
                    competitions = null;
                }
                if (hashtag != null) {
                    hashtagPresent = 1;
                } else {
                    hashtagPresent = 0;
                }
                if (hashtagDirty != 0L) {
                    if (hashtagPresent != 0) {
                        // Bits 0x10 and 0x20 record in the local copy whether a HashTag exists,
                        // and 0x20 gates reading the tag name below.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if (competition != null) {
                    description = competition.getDescription();
                } else {
                    description = null;
                }
                if (competitions != null) {
                    competitionsPresent = 1;
                } else {
                    competitionsPresent = 0;
                }
                if ((dirtyFlags & 0xbL) != 0L) {
                    if (competitionsPresent != 0) {
                        // Bits 0x40 and 0x80 likewise record whether the competitions list exists,
                        // and 0x80 gates its size check.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                hashtagPresent = 0;
                likesCount = null;
                description = null;
                videosCount = null;
                competitionsPresent = 0;
                viewsCount = null;
                tag = null;
                competitions = null;
            }
            // Mask 0xd is view model, current tag and initial bind.
            if ((dirtyFlags & 0xdL) != 0L && viewModel != null) {
                currentTag = viewModel.getCurrentTag();
            } else {
                currentTag = null;
            }
        } else {
            hashtagPresent = 0;
            likesCount = null;
            description = null;
            currentTag = null;
            competitionsPresent = 0;
            competitions = null;
            videosCount = null;
            viewsCount = null;
            tag = null;
        }
        boolean tagNameNotEmpty;
        if ((0x20L & dirtyFlags) != 0L) {
            String tagName;
            if (viewModel != null) {
                tagName = viewModel.getTagName();
            } else {
                tagName = null;
            }
            // Example: tag name "dance" has length 5, so tagNameNotEmpty is true, while a null or
            // empty name gives false.
            if ((tagName != null ? tagName.length() : 0) > 0) {
                tagNameNotEmpty = true;
            } else {
                tagNameNotEmpty = false;
            }
        } else {
            tagNameNotEmpty = false;
        }
        // A list that exists but is empty has size 0, so it hides competitionLayout just as a null
        // list does.
        boolean competitionsNotEmpty = (0x80L & dirtyFlags) != 0L
                && (competitions != null ? competitions.size() : 0) > 0;
        long hashtagChanged = dirtyFlags & 0xbL;
        boolean showTagName;
        boolean showCompetitions;
        if (hashtagChanged != 0L) {
            // Example: a HashTag with two competitions and tag name "dance" shows both
            // tagNameLayout and competitionLayout. With no HashTag both are hidden, since hidden
            // stays false.
            showTagName = hashtagPresent == 0 ? false : tagNameNotEmpty;
            showCompetitions = competitionsPresent != 0 ? competitionsNotEmpty : hidden;
        } else {
            showCompetitions = false;
            showTagName = false;
        }
        if (hashtagChanged != 0L) {
            viewadapters.ViewBindingAdapters.visibility(this.competitionLayout, showCompetitions);
            viewadapters.ViewBindingAdapters.visibility(tagNameLayout, showTagName);
            // The description comes from the HashTag's first competition, so it is null when there
            // is none. tagText and tagLabel receive the same tag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(competitionDescription, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tagText, tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tagLabel, tag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(likesCountText, likesCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(videosCountText, videosCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(viewsCountText, viewsCount);
        }
        // Initial bind only: window insets on the root and the tab strip of the video list.
        if ((8L & dirtyFlags) != 0L) {
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(this.tagLayout, false, false, false, false, false, false, false, false, false, false, true, false, true,
                    false, false, false, false);
            tagVideos.setTabVisible(true);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // currentTagText has its own mask, so a field-12 change refreshes it without touching
            // the hashtag views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(currentTagText, currentTag);
        }
    }
}
