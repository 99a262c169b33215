/*
 * Reacts to the music trim range slider: the two thumb values are sent to the editor as the
 * music's start and end, shown as a selected duration label, and saved in the view model as the
 * music start and end times.
 */
package app.camera.actions;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.databinding.VideoEditBinding;

import com.google.android.material.slider.RangeSlider;
import com.tencent.ugc.TXVideoEditer;

import java.util.List;

import app.util.CustomTypefaceSpan;

import tiktok.video.app.ui.camera.VideoEditFragment;

public final class TrimRangeSliderListener implements RangeSlider.OnChangeListener {
  public final VideoEditFragment fragment;

  @Override
  public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
      VideoEditFragment fragment = this.fragment;
      // The slider is expected to have two thumbs; index 0 is the start and index 1 the end.
      List<Float> values = slider.getValues();
      Float startTime = values.get(0);
      Float endTime = values.get(1);
      TXVideoEditer editer = fragment.getViewModel().videoEditer;
      if (editer != null) {
          // Float values are cut to whole longs, so 1500.7 becomes 1500.
          editer.setBGMStartTime((long) startTime.floatValue(), (long) endTime.floatValue());
      }
      VideoEditBinding binding = fragment.binding;
      TextView durationText = binding.selectedDurationText;
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append("Selected duration : ");
      Context context = fragment.getContext();
      // Without a context or the font, the label shows only its prefix with no time.
      if (context != null) {
          Typeface typeface = ResourcesCompat.getFont(context, 2131296266);
          if (typeface != null) {
              CustomTypefaceSpan span = new CustomTypefaceSpan(typeface);
              int start = builder.length();
              float end = endTime;
              float duration = end - startTime;
              float sixty = 60;
              // Selected range as mm:ss
              String formatted = String.format("%02d:%02d",
                      (int) (duration / 60000 % sixty), (int) (duration / 1000 % sixty));
              timber.log.Timber.Forest log = timber.log.Timber.Forest;
              log.tag("FloatExt");
              log.i(duration + " in time = " + formatted);
              builder.append(formatted);
              // The span covers only the time, so just the digits use the loaded font.
              builder.setSpan(span, start, builder.length(), 17);
          }
      }
      durationText.setText(new SpannedString(builder));
      fragment.getViewModel().bgmStartTime = (long) startTime.floatValue();
      fragment.getViewModel().bgmEndTime = (long) endTime.floatValue();
  }

  public TrimRangeSliderListener(VideoEditFragment videoEditFragment) {
      this.fragment = videoEditFragment;
  }
}
