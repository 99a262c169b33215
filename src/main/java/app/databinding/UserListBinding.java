package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;
import tiktok.video.app.ui.userlist.UserListViewModel;

/**
 * Base binding for the user list layout, holding its views and view model field while leaving
 * setViewModel to a subclass. inflate builds the layout through the given inflater and wraps its
 * root in UserListBinding2 with no binding component.
 */
public abstract class UserListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public UserListViewModel viewModel;
    public final ImageView icon;
    public final LinearLayout container;
    public final RecyclerView userList;
    public final View separatorView;
    public final MaterialTextView titleText;

    static {
        DEFAULT_ID = 0;
    }

    public UserListBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, View view2, TextView textView, MaterialTextView materialTextView) {
        // i goes to the base class as the number of observable slots.
        super(obj, view, i);
        this.icon = imageView;
        this.container = linearLayout;
        this.userList = recyclerView;
        this.separatorView = view2;
        this.titleText = materialTextView;
    }

    public abstract void setViewModel(UserListViewModel viewModel);

    public static UserListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater.inflate, so true adds the inflated root
        // to parent.
        return new UserListBinding2(null, inflater.inflate(R.layout.fragment_user_list, parent, attachToParent));
    }
}
