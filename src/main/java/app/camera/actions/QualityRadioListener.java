/*
 * Handles a pick in the recording speed radio group: every button's highlight is cleared, then the
 * checked one is highlighted and its speed level, 0 through 4, is passed to the recorder held by
 * the view model.
 */
package app.camera.actions;

import android.widget.RadioGroup;

import app.databinding.VideoRecordBinding;

import com.tencent.ugc.TXUGCRecord;

import tiktok.video.app.ui.camera.CameraCaptureFragment;

public final class QualityRadioListener implements RadioGroup.OnCheckedChangeListener {
  public final VideoRecordBinding binding;
  public final CameraCaptureFragment fragment;

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      VideoRecordBinding binding = this.binding;
      CameraCaptureFragment fragment = this.fragment;
      // Clearing all five first keeps exactly one button highlighted after each change.
      binding.radioButton1.setBackgroundColor(0);
      binding.radioButton2.setBackgroundColor(0);
      binding.radioButton3.setBackgroundColor(0);
      binding.radioButton4.setBackgroundColor(0);
      binding.radioButton5.setBackgroundColor(0);
      // Button 1 sets speed 0, button 2 speed 1, button 3 speed 2, button 4 speed 3 and button 5
      // speed 4; buttons 2 to 4 share one highlight drawable, while 1 and 5 each have their own.
      switch (checkedId) {
          case 2131362791:
              {
                  binding.radioButton4.setBackgroundResource(2131231120);
                  TXUGCRecord record = fragment.getViewModel().record;
                  // With no recorder yet, only the highlight changes.
                  if (record != null) {
                      record.setRecordSpeed(3);
                  }
                  break;
              }
          // Fastest sets speed 4, one step above fast.
          case 2131362792:
              {
                  binding.radioButton5.setBackgroundResource(2131231121);
                  TXUGCRecord record = fragment.getViewModel().record;
                  if (record != null) {
                      record.setRecordSpeed(4);
                  }
                  break;
              }
          case 2131362796:
              {
                  binding.radioButton2.setBackgroundResource(2131231120);
                  TXUGCRecord record = fragment.getViewModel().record;
                  if (record != null) {
                      record.setRecordSpeed(1);
                  }
                  break;
              }
          case 2131362797:
              {
                  binding.radioButton1.setBackgroundResource(2131231119);
                  TXUGCRecord record = fragment.getViewModel().record;
                  if (record != null) {
                      record.setRecordSpeed(0);
                  }
                  break;
              }
          // Any id not listed, including the -1 sent when the group's check is cleared, highlights
          // button 3 and sets speed 2.
          default:
              {
                  binding.radioButton3.setBackgroundResource(2131231120);
                  TXUGCRecord record = fragment.getViewModel().record;
                  if (record != null) {
                      record.setRecordSpeed(2);
                  }
                  break;
              }
      }
  }

  public QualityRadioListener(VideoRecordBinding videoRecordBinding, CameraCaptureFragment cameraCaptureFragment) {
      this.binding = videoRecordBinding;
      this.fragment = cameraCaptureFragment;
  }
}
