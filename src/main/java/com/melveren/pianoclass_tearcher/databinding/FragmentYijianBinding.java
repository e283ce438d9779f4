/*
 * Binds the fragment_yijian layout, a LinearLayout root holding a ForbidEmojiEditText, a Button
 * and a TextView, to typed fields. inflate builds the tree and hands its root to bind. bind
 * resolves the three children in a fixed order and only constructs the binding once all are found.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class FragmentYijianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ForbidEmojiEditText etName;

  /**
   * Holds the same LinearLayout as rootView_, since bind passes one cast root into both
   * parameters; getRoot returns the private field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvCount;

  private FragmentYijianBinding(@NonNull LinearLayout rootView_,
      @NonNull ForbidEmojiEditText etName, @NonNull LinearLayout rootView, @NonNull Button submit,
      @NonNull TextView tvCount) {
    this.rootView_ = rootView_;
    this.etName = etName;
    this.rootView = rootView;
    this.submit = submit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentYijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_yijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYijianBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup stores its id and breaks out of this labelled block, so all three checks
    // share the single throw at the end; falling through to the return means every child was
    // found.
    missingId: {
      ForbidEmojiEditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }

      // The root fills the rootView field directly and needs no id check; a root of another type
      // throws ClassCastException here, after et_name was found but before submit is looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      Button submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        id = R.id.submit;
        break missingId;
      }

      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        id = R.id.tv_count;
        break missingId;
      }

      return new FragmentYijianBinding((LinearLayout) rootView, etName, rootView1, submit, tvCount);
    }
    // Only reached through a break. For example, if et_name and submit exist but tv_count does
    // not, id holds R.id.tv_count and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
