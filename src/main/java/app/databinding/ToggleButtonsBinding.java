/*
 * Abstract binding for a bar with two image buttons, a thumbnail and a title text, each also
 * exposed under a second field name; subclasses implement the setters for the enabled and mode
 * flows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the toggle controls; enabled and mode arrive as StateFlow values.
 */
public abstract class ToggleButtonsBinding extends ViewDataBinding {
    /**
     * Not assigned in this class, so both stay null until something stores a flow here.
     */
    public StateFlow<Boolean> mEnabled;
    public StateFlow<Integer> mMode;
    public final ImageButton nextButton;
    public final ImageButton previousButton;
    public final ImageView thumbnail;
    public final MaterialTextView titleView;
    /* The edit screen's names for the bar: the preview time, play, close (cancel) and undo. */
    public final MaterialTextView txtTime;
    public final ImageView btnVideoPlay;
    public final ImageButton btnCancel;
    public final ImageButton btnUndo;

    public ToggleButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton nextButton, ImageButton previousButton, ImageView thumbnail,
        MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        // Aliases: txtTime, btnVideoPlay, btnCancel and btnUndo are the same objects as titleView,
        // thumbnail, previousButton and nextButton.
        this.txtTime = titleView;
        this.btnVideoPlay = thumbnail;
        this.btnCancel = previousButton;
        this.btnUndo = nextButton;
    }

    public abstract void setEnabled(StateFlow<Boolean> enabled);

    public abstract void setMode(StateFlow<Integer> mode);
}
