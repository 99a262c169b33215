/*
 * Abstract binding for a report form. It keeps the submit button, the form layout, three text
 * inputs, a group, an icon, a loader, a divider and a text view as public fields, plus the
 * ReportViewModel that setViewModel binds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.report.ReportViewModel;
import tiktok.video.app.util.view.Loader;

public abstract class ReportBindingBase extends ViewDataBinding {

  public final MaterialButton btnSubmitReport;

  public final ConstraintLayout formLayout;

  public final EditText reasonInput;

  public final EditText detailsInput;

  public final EditText contactInput;

  public final Group grpPhone;

  public final ImageView ivBack;

  public final Loader loader;

  public final View divider;

  public final MaterialTextView tvGuidelines;

  protected ReportViewModel reportViewModel;

  public ReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout formLayout, EditText reasonInput,
      EditText detailsInput, EditText contactInput, Group optionsGroup, ImageView iconView,
      Loader loader, View divider, MaterialTextView headerView, MaterialTextView titleView,
      MaterialTextView footerView, TextView statusView) {
    // The parameters keep generic names while the fields use id-style names: submitButton becomes
    // btnSubmitReport, optionsGroup becomes grpPhone, iconView becomes ivBack and titleView
    // becomes tvGuidelines.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitReport = submitButton;
    this.formLayout = formLayout;
    this.reasonInput = reasonInput;
    this.detailsInput = detailsInput;
    this.contactInput = contactInput;
    this.grpPhone = optionsGroup;
    this.ivBack = iconView;
    this.loader = loader;
    this.divider = divider;
    this.tvGuidelines = titleView;
  }

  public abstract void setViewModel(ReportViewModel reportViewModel);

  /**
   * Returns the stored view model, or null until one is assigned.
   */
  public ReportViewModel getViewModel() {
    return reportViewModel;
  }

  /**
   * Creates the concrete binding for fragment_submit_report through the default binding component.
   */
  public static ReportBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_submit_report, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static final int NO_ID = 0;
}
