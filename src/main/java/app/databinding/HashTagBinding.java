/*
 * Base binding for a hashtag list item with name, count and description text views, bound from two
 * variables: a HashTag and a title string. Both setters are abstract. getHashTag and getTitle read
 * the protected fields, which stay null until a subclass assigns them. inflate uses the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.hashtag.model.HashTag;

public abstract class HashTagBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout container;
    public final MaterialTextView nameView;
    public final MaterialTextView countView;
    public final MaterialTextView descriptionView;
    protected HashTag hashTag;
    protected String title;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The ShapeableImageView is accepted but not stored, so code that needs it has to look it up
     * from the root.
     */
    public HashTagBinding(Object _bindingComponent, View _root,
                          int _localFieldCount
            , ConstraintLayout root
            , ShapeableImageView image
            , MaterialTextView nameView
            , MaterialTextView countView
            , MaterialTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The ConstraintLayout parameter named root is exposed as container, not under its
        // parameter name.
        this.container = root;
        this.nameView = nameView;
        this.countView = countView;
        this.descriptionView = descriptionView;
    }

    public abstract void setTitle(String title);

    public abstract void setHashTag(HashTag hashTag);

    public static HashTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through; when it is true the inflated root is added to
        // parent immediately.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_hashtag, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
    public HashTag getHashTag() {
        return hashTag;
    }

    /** Read by the adapters as a property, so that their writes go through the setter and rebind. */
    public String getTitle() {
        return title;
    }
}
