/*
 * Declares the views of the report-a-problem form and the ReportAProblemViewModel bound to it, for
 * a generated subclass that implements setViewModel. inflate builds fragment_report_a_problem
 * through the data binding library. The constructor receives the layout's views in a fixed order
 * and keeps the ones named as fields, so the screen can read the inputs, category spinner and
 * attachment list and handle the back, submit and cancel controls.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel;

public abstract class ReportProblemBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    protected ReportAProblemViewModel viewModel;
    public final ImageView backBtn;
    public final MaterialButton btnSubmit;
    public final ConstraintLayout clDocument;
    public final ConstraintLayout formLayout;
    public final EditText descriptionInput;
    public final EditText emailInput;
    public final FrameLayout attachMediaSection;
    public final View dividerTop;
    public final View dividerBottom;
    public final RecyclerView attachmentList;
    public final Spinner categorySpinner;
    public final View overlay;
    public final TextView maxFilesText;
    public final TextView tvCancel;

    /**
     * Fields are matched by position, not by type: emailInput is the second EditText, tvCancel the
     * first TextView and maxFilesText the third, so changing the argument order silently rewires
     * these fields.
     */
    public ReportProblemBinding(Object obj, View view, int i, ImageView imageView, MaterialButton materialButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, EditText editText2, EditText editText3, FrameLayout frameLayout, ImageView imageView2, ImageView imageView3, View view2, View view3, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, Spinner spinner, TextView textView, View view4, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.backBtn = imageView;
        this.btnSubmit = materialButton;
        this.clDocument = constraintLayout;
        this.formLayout = constraintLayout2;
        this.descriptionInput = editText;
        this.emailInput = editText2;
        this.attachMediaSection = frameLayout;
        // The two plain views between the image views and the animation are the top and bottom
        // dividers, in that order.
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.attachmentList = recyclerView;
        this.categorySpinner = spinner;
        this.overlay = view4;
        this.maxFilesText = textView3;
        this.tvCancel = textView;
    }

    public abstract void setViewModel(ReportAProblemViewModel reportAProblemViewModel);

    /**
     * Returns the view model stored in the protected field, null until one is assigned.
     */
    public ReportAProblemViewModel getViewModel() {
        return viewModel;
    }

    public static ReportProblemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_report_a_problem, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
