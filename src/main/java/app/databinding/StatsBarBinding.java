/*
 * Declares a row layout and five text views of the profile settings sheet under metric-style
 * names, with getters that give the sheet's row names for the same views. inflate inflates
 * bottomsheet_profile_settings and wraps the result in StatsBinding with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;

public abstract class StatsBarBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final MaterialTextView commentCount;
    public final LinearLayoutCompat commentMetric;
    public final MaterialTextView favoriteCount;
    public final MaterialTextView favoriteCount2;
    public final MaterialTextView shareCount;
    public final MaterialTextView videoCount;

    /**
     * The row layout comes first, then the five text views in order; each getter below returns one
     * of these fields unchanged, so getTvLogout is favoriteCount2 and getTvShareProfile is
     * videoCount.
     */
    public StatsBarBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat, MaterialTextView textView, MaterialTextView textView2, MaterialTextView textView3, MaterialTextView textView4, MaterialTextView textView5) {
        super(obj, view, i);
        this.commentMetric = linearLayoutCompat;
        this.commentCount = textView;
        this.favoriteCount = textView2;
        this.favoriteCount2 = textView3;
        this.shareCount = textView4;
        this.videoCount = textView5;
    }

    // The profile settings sheet's names for its rows (fields in the generated alphabetical order).
    public LinearLayoutCompat getLlBadge() {
        return commentMetric;
    }

    public MaterialTextView getTvDrafts() {
        return commentCount;
    }

    public MaterialTextView getTvEditProfile() {
        return favoriteCount;
    }

    public MaterialTextView getTvLogout() {
        return favoriteCount2;
    }

    public MaterialTextView getTvSettings() {
        return shareCount;
    }

    public MaterialTextView getTvShareProfile() {
        return videoCount;
    }

    public static StatsBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new StatsBinding(null, inflater.inflate(R.layout.bottomsheet_profile_settings, parent, attachToParent));
    }
}
