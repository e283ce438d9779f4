/*
 * Binds the four child views of one item_contacts_student row, including a CircleImageView from
 * the customview package. Either inflate overload hands the inflated root to bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class ItemContactsStudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView studyTime;

  /**
   * Typed as CircleImageView, so the layout must put that class under user_img_show; a plain
   * ImageView there fails the cast in bind.
   */
  @NonNull
  public final CircleImageView userImgShow;

  private ItemContactsStudentBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView sex, @NonNull TextView studyTime,
      @NonNull CircleImageView userImgShow) {
    this.rootView = rootView;
    this.name = name;
    this.sex = sex;
    this.studyTime = studyTime;
    this.userImgShow = userImgShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contacts_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // name is looked up first, so a layout lacking both name and sex reports name.
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = (ImageView) rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = (TextView) rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.user_img_show;
      CircleImageView userImgShow = (CircleImageView) rootView.findViewById(id);
      if (userImgShow == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root class shows up as a
      // ClassCastException only when all ids resolve.
      return new ItemContactsStudentBinding((RelativeLayout) rootView, name, sex, studyTime,
          userImgShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
