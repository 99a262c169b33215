/*
 * Turns a press and release on an effect item into one applied video effect. A press starts or
 * resumes the preview, starts the effect in the editor at the progress bar's current time, opens a
 * colored mark segment and pushes an effect record. The release stops the effect at the new time,
 * pauses preview, closes the last segment, bumps the effect counters and sets the record's end
 * time. The fragment's isEffectPressed flag carries state between the two events, and every path
 * returns false.
 */
package app.camera.actions;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import adapter.BaseItemAdapter;
import adapter.EffectItemAdapter;

import app.databinding.VideoEditBinding;

import com.tencent.ugc.TXVideoEditer;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import player.VideoMarkView;
import player.VideoProgressController;

import tiktok.video.app.ui.camera.EffectData;
import tiktok.video.app.ui.camera.VideoEditFragment;
import tiktok.video.app.ui.camera.model.EffectItemInfo;

public final class EffectTouchListener implements View.OnTouchListener {
  public final VideoEditFragment fragment;

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
      VideoEditFragment fragment = this.fragment;
      fragment.logger.d("item action");
      if (motionEvent != null) {
          int action = motionEvent.getAction();
          // While one effect is held, further ACTION_DOWN events are dropped, so a second item
          // cannot start an overlapping effect; moves, releases and cancels still pass.
          if (!fragment.isEffectPressed || action != MotionEvent.ACTION_DOWN) {
              fragment.logger.i("item tag = " + (view != null ? view.getTag() : null));
              Object tag;
              if (view != null) {
                  tag = view.getTag();
              } else {
                  tag = null;
              }
              BaseItemAdapter.ItemHolder holder;
              // Only views tagged with an effect holder are handled; any other tag, or a holder
              // with no item, leaves the event unhandled.
              if (tag instanceof EffectItemAdapter.EffectHolder) {
                  holder = (EffectItemAdapter.EffectHolder) tag;
              } else {
                  holder = null;
              }
              if (holder != null) {
                  EffectItemInfo info = (EffectItemInfo) holder.item;
                  if (info != null) {
                      if (action == MotionEvent.ACTION_DOWN) {
                          // The pressed flag is set first so that the gate above blocks further
                          // presses until release.
                          fragment.isEffectPressed = true;
                          // A running preview is left as is; a stopped one is started and a paused
                          // one resumed, so the effect plays while it is held.
                          if (Objects.equals(fragment.getPreviewState(), PreviewState.Stopped.INSTANCE)) {
                              fragment.startPreview(true);
                          } else if (Objects.equals(fragment.getPreviewState(), PreviewState.Paused.INSTANCE)) {
                              fragment.resumePreview();
                          }
                          VideoEditBinding binding = fragment.binding;
                          VideoProgressController progressController = binding.videoProgressView.getVideoProgressController();
                          // Without a progress controller the effect is timed from 0.
                          long currentTime;
                          if (progressController != null) {
                              currentTime = progressController.currentTimeMs;
                          } else {
                              currentTime = 0L;
                          }
                          TXVideoEditer editer = fragment.getViewModel().videoEditer;
                          if (editer != null) {
                              editer.startEffect(info.getId(), currentTime);
                          }
                          VideoEditBinding binding1 = fragment.binding;
                          VideoProgressController progressController1 = binding1.videoProgressView.getVideoProgressController();
                          if (progressController1 != null) {
                              VideoMarkView progress = progressController1.markView;
                              if (progress != null) {
                                  // Opens a colored segment at the current position
                                  int color = ContextCompat.getColor(view.getContext(), info.getSelectedOverlayColor());
                                  List<VideoMarkView.Segment> segments = progress.marks;
                                  VideoMarkView.Segment segment = progress.new Segment();
                                  segment.start = progress.currentPosition;
                                  segment.color = color;
                                  segments.add(segment);
                              }
                          }
                          // The record starts with end time 0; the matching release fills in the
                          // real end.
                          fragment.getViewModel().effectStack
                                  .push(new EffectData(info.getId(), currentTime, 0L,
                                  ContextCompat.getColor(view.getContext(), info.getSelectedOverlayColor())));
                      }
                      // Release and cancel end the effect the same way; ACTION_MOVE matches
                      // neither branch and just returns false.
                      if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                          fragment.isEffectPressed = false;
                          VideoEditBinding binding = fragment.binding;
                          VideoProgressController progressController = binding.videoProgressView.getVideoProgressController();
                          long currentTime;
                          if (progressController != null) {
                              currentTime = progressController.currentTimeMs;
                          } else {
                              currentTime = 0L;
                          }
                          TXVideoEditer editer = fragment.getViewModel().videoEditer;
                          if (editer != null) {
                              editer.stopEffect(info.getId(), currentTime);
                          }
                          // Preview pauses on every release, so the next press resumes it from
                          // here.
                          fragment.pausePreview();
                          VideoEditBinding binding1 = fragment.binding;
                          VideoProgressController progressController1 = binding1.videoProgressView.getVideoProgressController();
                          if (progressController1 != null) {
                              VideoMarkView progress = progressController1.markView;
                              if (progress != null) {
                                  // Closes the last opened segment
                                  VideoMarkView.Segment lastSegment = CollectionsKt.lastOrNull(progress.marks);
                                  // A release with no segment recorded leaves the marks untouched.
                                  if (lastSegment != null) {
                                      lastSegment.end = progress.currentPosition;
                                  }
                              }
                          }
                          // Each release adds one to both the pending-effect count and the effect
                          // count flow.
                          fragment.getViewModel().setPendingEffects(fragment.getViewModel().getPendingEffects() + 1);
                          MutableStateFlow<Integer> effectCountFlow = fragment.getViewModel().effectCountFlow;
                          // Atomic increment of the flow's value
                          Integer value;
                          // The swap only succeeds if no other writer changed the value since it
                          // was read; otherwise it rereads and retries.
                          while (!effectCountFlow.compareAndSet(value = effectCountFlow.getValue(), value + 1)) {}
                          Iterator<EffectData> iterator = fragment.getViewModel().effectStack.iterator();
                          EffectData data = null;
                          // Takes the first entry, in the stack's iteration order, whose id
                          // matches this effect; if none matches, no end time is recorded.
                          while (iterator.hasNext()) {
                              EffectData candidate = iterator.next();
                              if (candidate.getEffectId() == info.getId()) {
                                  data = candidate;
                                  break;
                              }
                          }
                          if (data == null) {
                              return false;
                          }
                          // currentTime is the release time read above, so the record spans press
                          // to release on the progress controller's clock.
                          data.setEndTime(currentTime);
                          return false;
                      }
                  }
              }
          }
      }
      // Returning false leaves the touch unconsumed, so the view's own touch handling still runs.
      return false;
  }

  public EffectTouchListener(VideoEditFragment videoEditFragment) {
      this.fragment = videoEditFragment;
  }
}
