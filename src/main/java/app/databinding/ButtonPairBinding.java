package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain view holder for two buttons; the second layout and the TextView passed in are not kept.
 */
public final class ButtonPairBinding {
    public final Button acceptButton;
    public final Button declineButton;
    public final ConstraintLayout rootView;

    public ButtonPairBinding(ConstraintLayout constraintLayout, Button button, Button button2, ConstraintLayout constraintLayout2, TextView textView) {
        this.rootView = constraintLayout;
        this.acceptButton = button;
        this.declineButton = button2;
    }
}
