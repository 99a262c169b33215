/*
 * Base binding for a message compose bar made of an image button, a send button, a text input and
 * an error or help text. The constructor receives ten views, including four guidelines and a
 * space, but keeps only those four in fields. inflate builds the layout with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractComposeBarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final com.google.android.material.button.MaterialButton sendButton;
    public final androidx.appcompat.widget.AppCompatImageButton imageButton;
    public final EditText inputField;
    public final MaterialTextView errorHelpText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractComposeBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageButton imageButton,
        com.google.android.material.button.MaterialButton sendButton, EditText inputField,
        Guideline imageStart, Guideline imageEnd, Guideline sendStart, Guideline sendEnd,
        Space topSpace, MaterialTextView errorHelpText) {
        // The base ViewDataBinding is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.sendButton = sendButton;
        this.inputField = inputField;
        this.errorHelpText = errorHelpText;
    }

    public static AbstractComposeBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A null component means no custom binding component is supplied to inflation.
        return ViewDataBinding.inflateInternal(inflater, 2131558510, root, attachToRoot, null);
    }
}
