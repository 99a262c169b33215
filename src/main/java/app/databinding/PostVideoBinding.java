/*
 * Abstract binding for the post-video screen. It keeps the screen's buttons, inputs, switches,
 * radio buttons, lists and labels as final fields, plus a view model that subclasses receive
 * through setViewModel. The long positional constructor copies its arguments into fields and
 * stores several arguments under two names, and the getters further below give the same views the
 * names the fragment uses. A static inflate builds the concrete binding from the
 * fragment_post_video layout with the default binding component. Fields, getters and arguments are
 * tied only by position, so reordering the arguments rebinds views without any error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import tiktok.video.app.ui.video.post.PostVideoViewModel;

public abstract class PostVideoBinding extends ViewDataBinding {
    public final ConstraintLayout adView;
    public final ShapeableImageView avatarImage;
    public final TextView badgeImage;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final View button3;
    public final TextView captionLabel;
    public final ConstraintLayout card1;
    public final ConstraintLayout card2;
    public final ConstraintLayout card3;
    public final ConstraintLayout card6;
    public final ConstraintLayout card7;
    public final EditText captionInput;
    public final MaterialRadioButton privateRadio;
    public final SwitchMaterial commentsSwitch;
    public final ImageView coverImage;
    public final EditText descriptionInput;
    public final SwitchMaterial duetSwitch;
    public final ConstraintLayout footerLayout;
    public final View headerLayout;
    public final ImageView icon2;
    public final ImageView icon4;
    public final ImageView iconImage;
    public final View input2;
    public final RecyclerView mentionRecyclerView;
    public final LinearLayout mentionsSection;
    public final View noDataLayout;
    public final TextView noDataText;
    public final ImageView noInternetImage;
    public final TextView postFollowImage;
    /**
     * Left null by the constructor, unlike the final view fields.
     */
    public PostVideoViewModel postVideoViewModel;
    public final ImageView previewImage;
    public final View progressIndicator;
    public final MaterialRadioButton publicRadio;
    public final RecyclerView recyclerView1;
    public final View spacerView1;
    public final View spacerView2;
    public final RecyclerView suggestionRecyclerView;
    public final TextView text10;
    public final View text2;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView textView2;
    public final EditText titleInput;
    // The names PostVideoBinding2 binds, set in the constructor's last lines.
    public final ConstraintLayout container;
    public final RecyclerView tagsList;
    public final RecyclerView mentionsList;
    public final View topDivider;
    public final View separatorView;
    public final View rightSpacer;
    public final TextView countLabel;
    public final TextView nameLabel;
    public final TextView statusLabel;
    public final TextView timeLabel;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView handleLabel;
    public final TextView infoLabel;
    public final TextView footerLabel;
    public final TextView helperLabel;
    public static final int VIEW_TYPE = 0;

    public abstract void setViewModel(PostVideoViewModel mViewModel);

    public PostVideoBinding(Object obj, View view, int i, MaterialButton materialButton, MaterialButton materialButton2, View view2, View view3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ShapeableImageView shapeableImageView, ImageView imageView13, ImageView imageView14, View view4, View view5, LinearLayout linearLayout, View view6, MaterialRadioButton radioButton, MaterialRadioButton radioButton2, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, View view7, ScrollView scrollView, SwitchMaterial switchMaterial, SwitchMaterial switchMaterial2, View view8, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, View view9, View view10) {
        // Arguments are matched by position, not by type. For example, the seventh
        // ConstraintLayout argument becomes card7, while the ninth, tenth and eleventh become
        // card1, card2 and card3.
        super(obj, view, i);
        this.button1 = materialButton;
        this.button2 = materialButton2;
        this.button3 = view2;
        this.headerLayout = view3;
        this.adView = constraintLayout;
        this.footerLayout = constraintLayout3;
        this.card6 = constraintLayout6;
        this.card7 = constraintLayout7;
        this.card1 = constraintLayout9;
        this.card2 = constraintLayout10;
        this.card3 = constraintLayout11;
        this.captionInput = editText;
        this.descriptionInput = editText2;
        this.coverImage = imageView;
        this.iconImage = imageView2;
        this.previewImage = imageView4;
        this.icon2 = imageView6;
        this.icon4 = imageView10;
        this.avatarImage = shapeableImageView;
        this.noInternetImage = imageView14;
        this.text2 = view4;
        // view5 arrives typed as View, so this cast throws ClassCastException unless the layout
        // supplies an EditText in that position.
        this.titleInput = (EditText) view5;
        this.mentionsSection = linearLayout;
        this.input2 = view6;
        this.privateRadio = radioButton;
        this.publicRadio = radioButton2;
        this.mentionRecyclerView = recyclerView;
        this.suggestionRecyclerView = recyclerView2;
        this.recyclerView1 = recyclerView3;
        this.progressIndicator = view7;
        this.commentsSwitch = switchMaterial;
        this.duetSwitch = switchMaterial2;
        this.noDataLayout = view8;
        this.textView2 = textView2;
        this.captionLabel = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
        this.text6 = textView10;
        this.text8 = textView11;
        this.text9 = textView12;
        this.text10 = textView13;
        this.badgeImage = textView14;
        this.noDataText = textView15;
        this.postFollowImage = textView17;
        this.text7 = textView18;
        this.spacerView1 = view9;
        this.spacerView2 = view10;
        // Most fields from here reuse an argument already stored above. container is card7,
        // tagsList is mentionRecyclerView, mentionsList is recyclerView1, topDivider and
        // separatorView are spacerView2 and spacerView1, rightSpacer is button3, and handleLabel,
        // infoLabel, footerLabel and helperLabel are text4, text5, text6 and text8.
        this.container = constraintLayout7;
        this.tagsList = recyclerView;
        this.mentionsList = recyclerView3;
        this.topDivider = view10;
        this.separatorView = view9;
        this.rightSpacer = view2;
        // countLabel, nameLabel, statusLabel, timeLabel, titleLabel and subtitleLabel are the
        // exceptions: the seventh, eighth, ninth, sixteenth, nineteenth and twentieth TextView
        // arguments are reachable only through these names.
        this.countLabel = textView7;
        this.nameLabel = textView8;
        this.statusLabel = textView9;
        this.timeLabel = textView16;
        this.titleLabel = textView19;
        this.subtitleLabel = textView20;
        this.handleLabel = textView4;
        this.infoLabel = textView5;
        this.footerLabel = textView10;
        this.helperLabel = textView11;
    }

    public static PostVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal uses the default binding component, and the layout is added to root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_post_video, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The names the fragment and its helpers use for the views above.
    public ImageView getIvVideoThumb() { return avatarImage; }

    /**
     * Each getter returns the stored field itself, so callers get the live view. getIvVideoThumb
     * above hands out avatarImage as a plain ImageView.
     */
    public MaterialButton getBtnPostVideo() { return button1; }

    public MaterialButton getBtnSaveToDraft() { return button2; }

    /**
     * The description input is titleInput, the view cast from the fifth plain View argument.
     */
    public EditText getEtDescription() { return titleInput; }

    /**
     * getEtSearch and getSearchInput both return captionInput, so they always refer to the same
     * EditText.
     */
    public EditText getEtSearch() { return captionInput; }

    public EditText getSearchInput() { return captionInput; }

    /**
     * getDetailsLayout returns noDataLayout and getOptionsLayout returns input2. Both are typed as
     * plain View, so callers must cast if they need a subtype.
     */
    public View getDetailsLayout() { return noDataLayout; }

    public View getOptionsLayout() { return input2; }

    public RecyclerView getSuggestionsList() { return suggestionRecyclerView; }

    /**
     * The back, back-search and close icons are coverImage, icon2 and icon4, which are the first,
     * sixth and tenth ImageView arguments.
     */
    public ImageView getIvBack() { return coverImage; }

    public ImageView getIvBackSearch() { return icon2; }

    public ImageView getCloseImage() { return icon4; }

    /**
     * getTvFriends and getTvHashtag return text9 and text10, which are the twelfth and thirteenth
     * TextView arguments.
     */
    public TextView getTvFriends() { return text9; }

    public TextView getTvHashtag() { return text10; }

    /**
     * The four visibility labels use names set at the end of the constructor: countLabel,
     * nameLabel, statusLabel and timeLabel hold the seventh, eighth, ninth and sixteenth TextView
     * arguments.
     */
    public TextView getTvPublic() { return countLabel; }

    public TextView getTvPublicDescription() { return nameLabel; }

    public TextView getTvPrivate() { return statusLabel; }

    public TextView getTvPrivateDescription() { return timeLabel; }

    /**
     * The five section layouts are card1, adView, footerLayout, card6 and card2, which are the
     * ninth, first, third, sixth and tenth ConstraintLayout arguments.
     */
    public ConstraintLayout getClVideoCover() { return card1; }

    public ConstraintLayout getClCategoryHeader() { return adView; }

    public ConstraintLayout getClLanguageHeader() { return footerLayout; }

    public ConstraintLayout getClVisibilityHeader() { return card6; }

    public ConstraintLayout getClPermissionHeader() { return card2; }

}
