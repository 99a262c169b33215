/*
 * Abstract base binding for a layout with a close button, an action button, a follow button, a
 * MotionLayout and a status text. The constructor receives eleven views, including a floating
 * action button, two dividers, a fragment container and two more texts, but keeps only five of
 * them as fields. Only those five can be reached through the binding. inflate creates the binding
 * through inflateInternal with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public static final int version;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialTextView statusText;

  static {
    version = 0;
  }

  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, MaterialButton actionButton,
      FloatingActionButton fab, MaterialButton followButton, MotionLayout motionLayout,
      MaterialDivider divider, MaterialDivider divider2,
      FragmentContainerView container, MaterialTextView timeText, MaterialTextView nameText,
      MaterialTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.followButton = followButton;
    this.motionLayout = motionLayout;
    this.statusText = statusText;
  }

  /** Inflates fragment_login (2131558487), the login sheet this binding's views belong to. */
  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // A null component means no DataBindingComponent is handed to the binding. The inflate methods
    // in the other files pass DataBindingUtil's default component instead. The mapper picks the
    // concrete class from the layout id.
    return ViewDataBinding.inflateInternal(inflater, 2131558487, root, attachToRoot, null);
  }
}
