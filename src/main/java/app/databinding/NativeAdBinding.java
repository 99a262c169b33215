/*
 * Holds the views of a native ad layout and exposes them in two ways: as fields named by their
 * order, and through getters named after the ad parts that a sponsored ad page fills. inflate
 * builds the binding from the fragment_ad_mobs_ad layout with the default binding component. The
 * layout has no data variables, so the class works only as a typed lookup of views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class NativeAdBinding extends ViewDataBinding {

    public final MaterialTextView firstText;

    public final ImageView iconImage;

    public final MaterialTextView secondText;

    public final AppCompatRatingBar ratingBar;

    public final MaterialTextView thirdText;

    public final MaterialTextView fourthText;

    public final MaterialTextView fifthText;

    public final MediaView mediaView;

    public final MaterialButton actionButton;

    public final NativeAdView nativeAdView;

    public static final int NO_VALUE = 0;

    /**
     * Fields are filled by position. The i argument goes to ViewDataBinding as the number of
     * observable fields.
     */
    public NativeAdBinding(Object bindingComponent, View view, int i, MaterialTextView materialTextView, MaterialTextView materialTextView2, ImageView imageView, MaterialTextView materialTextView3, AppCompatRatingBar appCompatRatingBar, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MediaView mediaView, MaterialButton materialButton, NativeAdView nativeAdView, Barrier barrier) {
        super(bindingComponent, view, i);
        this.firstText = materialTextView2;
        this.iconImage = imageView;
        this.secondText = materialTextView3;
        this.ratingBar = appCompatRatingBar;
        this.thirdText = materialTextView4;
        this.fourthText = materialTextView5;
        this.fifthText = materialTextView6;
        this.mediaView = mediaView;
        this.actionButton = materialButton;
        this.nativeAdView = nativeAdView;
    }

    /**
     * With attachToRoot true the inflated root is added to root at once; with false, root only
     * supplies the layout parameters.
     */
    public static NativeAdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_ad_mobs_ad, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The names the sponsored ad page uses for the views above, after their ids.
    public MaterialTextView getHeadlineText() { return fifthText; }

    /**
     * Each getter returns the field itself, so anything set through either name reaches the same
     * view. The mapping is fixed: for example, the headline is fifthText, the body is firstText
     * and the store view is fourthText.
     */
    public MaterialTextView getBodyText() { return firstText; }

    public ImageView getAdIconImageView() { return iconImage; }

    public MaterialTextView getAdPriceTextview() { return secondText; }

    public MaterialTextView getAdStoreTextview() { return fourthText; }

    public MaterialTextView getAdSponsoredTextview() { return thirdText; }

    public AppCompatRatingBar getAdRatingBar() { return ratingBar; }

    public MaterialButton getCallToActionButton() { return actionButton; }
}
