/*
 * Binds the pup_play_midi layout: a RelativeLayout root holding a LinearLayout, a RecyclerView and
 * four TextViews, exposed as final public fields. Both inflate overloads funnel into bind. bind
 * checks the six ids in field order and either builds the binding in one constructor call or
 * throws, naming the first id it could not find. A binding stays tied to the view tree it was made
 * from.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class PupPlayMidiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChose;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  private PupPlayMidiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDouble,
      @NonNull RecyclerView playlist, @NonNull TextView tvCancel, @NonNull TextView tvChose,
      @NonNull TextView tvRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDouble = llDouble;
    this.playlist = playlist;
    this.tvCancel = tvCancel;
    this.tvChose = tvChose;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupPlayMidiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller owns placing getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupPlayMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. With attach true, inflate would return the
    // parent instead of the inflated layout. Adding the view through addView afterwards keeps the
    // layout's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.pup_play_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupPlayMidiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first null. When several ids are missing, only
    // the earliest in this sequence is reported, from ll_double first to tv_title last.
    missingId: {
      id = R.id.ll_double;
      LinearLayout llDouble = rootView.findViewById(id);
      if (llDouble == null) {
        break missingId;
      }

      id = R.id.playlist;
      RecyclerView playlist = rootView.findViewById(id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chose;
      TextView tvChose = rootView.findViewById(id);
      if (tvChose == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new PupPlayMidiBinding((RelativeLayout) rootView, llDouble, playlist, tvCancel,
          tvChose, tvRecord, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
