/*
 * Adapts touch-exploration changes to a text field's end icon. When the field's
 * AutoCompleteTextView has no key listener, enabling touch exploration marks owner.this$0.c as not
 * important for accessibility, and disabling it marks it important again. Equality and hash come
 * from the delegate, so two wrappers around the same callback compare equal.
 */
package app.textinput;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.b_2;

import views.ViewHelper;

public final class TouchExplorationListener
    implements AccessibilityManager.TouchExplorationStateChangeListener {

  public final TouchExplorationCallback delegate;

  public TouchExplorationListener(TouchExplorationCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TouchExplorationListener)) return false;
    TouchExplorationListener other = (TouchExplorationListener) o;
    return delegate.equals(other.delegate) ;
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public void onTouchExplorationStateChanged(boolean enabled) {
    // Assumes the delegate is a b_2.g; any other callback type throws ClassCastException.
    b_2.g owner = (b_2.g) delegate;
    TextInputLayout textInputLayout = owner.this$0.a;
    if (textInputLayout != null) {
      // Also throws ClassCastException if the layout's edit text is not an AutoCompleteTextView.
      AutoCompleteTextView editText = (AutoCompleteTextView) textInputLayout.getEditText();
      // Only a non-editable dropdown hands accessibility focus to the end icon
      if (editText != null && (editText.getKeyListener() == null)) {
        // For example, enabled true gives IMPORTANT_FOR_ACCESSIBILITY_NO and enabled false gives
        // IMPORTANT_FOR_ACCESSIBILITY_YES.
        int importance =
            enabled
                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
                : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        ViewHelper.Accessibility.setImportantForAccessibility(owner.this$0.c, importance);
      }
    }
  }
}
