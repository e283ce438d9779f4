/*
 * Inflates or wraps the pup_play_lianqin layout and keeps typed references to its RecyclerView and
 * three TextViews, so callers can reach them without repeated lookups. Both inflate overloads end
 * in bind, which resolves every required child once and stops at the first absent one. The fields
 * are final, and getRoot returns the same RelativeLayout that was bound.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class PupPlayLianqinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private PupPlayLianqinBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView playlist,
      @NonNull TextView tvClose, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.playlist = playlist;
    this.tvClose = tvClose;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupPlayLianqinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params derived from a container, so the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupPlayLianqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pup_play_lianqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupPlayLianqinBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.playlist;
      // findViewById searches the root and all its descendants and returns the first match, so any
      // view with this id in the tree satisfies the check.
      RecyclerView playlist = rootView.findViewById(id);
      if (playlist == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root type,
      // even with all four ids present, throws ClassCastException here rather than the
      // missing-view error below.
      return new PupPlayLianqinBinding((RelativeLayout) rootView, playlist, tvClose, tvOk, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/name form so the message names
    // the view. For example, a layout lacking tv_ok gets past playlist and tv_close, then fails
    // with a name ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
