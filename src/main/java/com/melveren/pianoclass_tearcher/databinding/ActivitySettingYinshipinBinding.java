/*
 * Binds the activity_setting_yinshipin layout, whose LinearLayout root holds three RelativeLayouts
 * found by id. Inflate creates the tree and delegates to bind, and bind either returns a binding
 * with all three views or throws, naming the first id it did not find.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivitySettingYinshipinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWebcam;

  private ActivitySettingYinshipinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlWebcam) {
    this.rootView = rootView;
    this.rlAudio = rlAudio;
    this.rlVideo = rlVideo;
    this.rlWebcam = rlWebcam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingYinshipinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingYinshipinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is the inflated root, not the parent.
    // The manual addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_yinshipin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingYinshipinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; if two views carry rl_audio, the first
      // one found is the one kept.
      id = R.id.rl_audio;
      RelativeLayout rlAudio = rootView.findViewById(id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_webcam;
      RelativeLayout rlWebcam = rootView.findViewById(id);
      if (rlWebcam == null) {
        break missingId;
      }

      return new ActivitySettingYinshipinBinding((LinearLayout) rootView, rlAudio, rlVideo,
          rlWebcam);
    }
    // Reached only through a break, when id holds the first missing id; the message is built from
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
