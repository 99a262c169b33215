/*
 * Holds the views of the record-video screen's two-button layout, so a fragment can inflate it
 * once through inflate and then reach the pick-video and drafts buttons as fields and the layout
 * root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tiktok.video.app.R;

public final class ButtonPairBinding {
    public final Button acceptButton;
    public final Button declineButton;
    public final ConstraintLayout rootView;

    public ButtonPairBinding(ConstraintLayout constraintLayout, Button button, Button button2, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.acceptButton = button;
        this.declineButton = button2;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates fragment_record_video: pick a video (accept) or open the drafts (decline). */
    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root itself, which the cast
        // needs; attaching to the parent at this step would return the parent instead.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_record_video, parent, false);
        if (attachToParent) parent.addView(root);
        return new ButtonPairBinding(root, root.findViewById(R.id.btn_pick_video), root.findViewById(R.id.btn_drafts),
                root.findViewById(R.id.layout_buttons), root.findViewById(R.id.tv_record_title));
    }
}
