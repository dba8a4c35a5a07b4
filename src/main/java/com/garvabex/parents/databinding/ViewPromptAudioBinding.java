/*
 * Binds the view_prompt_audio layout: under a LinearLayout root it resolves the TextViews
 * audioCurrentTime and audioTotalTime, the SeekBar audioSeekbar, the ImageViews btnAudioPause and
 * btnAudioPlay, and the FrameLayout lytBtn. inflate builds the tree and hands it to bind, which
 * looks up the six children by id in a fixed order and keeps them in final public fields. The
 * binding sets no listeners or values on these widgets; it only holds the references.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;

public final class ViewPromptAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioCurrentTime;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final TextView audioTotalTime;

  @NonNull
  public final ImageView btnAudioPause;

  @NonNull
  public final ImageView btnAudioPlay;

  @NonNull
  public final FrameLayout lytBtn;

  private ViewPromptAudioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioCurrentTime, @NonNull SeekBar audioSeekbar,
      @NonNull TextView audioTotalTime, @NonNull ImageView btnAudioPause,
      @NonNull ImageView btnAudioPlay, @NonNull FrameLayout lytBtn) {
    this.rootView = rootView;
    this.audioCurrentTime = audioCurrentTime;
    this.audioSeekbar = audioSeekbar;
    this.audioTotalTime = audioTotalTime;
    this.btnAudioPause = btnAudioPause;
    this.btnAudioPlay = btnAudioPlay;
    this.lytBtn = lytBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromptAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromptAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; bind always receives the newly
    // inflated LinearLayout, which addView attaches afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_prompt_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromptAudioBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error can name the missing view.
    int id;
    // Lookups run audio_current_time, audio_seekbar, audio_total_time, btn_audio_pause,
    // btn_audio_play, lyt_btn; if for example audio_seekbar and lyt_btn are both missing, the
    // block stops at audio_seekbar and only that id is reported.
    missingId: {
      id = R.id.audio_current_time;
      TextView audioCurrentTime = rootView.findViewById(id);
      if (audioCurrentTime == null) {
        break missingId;
      }

      id = R.id.audio_seekbar;
      SeekBar audioSeekbar = rootView.findViewById(id);
      if (audioSeekbar == null) {
        break missingId;
      }

      id = R.id.audio_total_time;
      TextView audioTotalTime = rootView.findViewById(id);
      if (audioTotalTime == null) {
        break missingId;
      }

      id = R.id.btn_audio_pause;
      ImageView btnAudioPause = rootView.findViewById(id);
      if (btnAudioPause == null) {
        break missingId;
      }

      id = R.id.btn_audio_play;
      ImageView btnAudioPlay = rootView.findViewById(id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.lyt_btn;
      FrameLayout lytBtn = rootView.findViewById(id);
      if (lytBtn == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null views, so every public field is set;
      // the cast needs the root to be a LinearLayout.
      return new ViewPromptAudioBinding((LinearLayout) rootView, audioCurrentTime, audioSeekbar,
          audioTotalTime, btnAudioPause, btnAudioPlay, lytBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
