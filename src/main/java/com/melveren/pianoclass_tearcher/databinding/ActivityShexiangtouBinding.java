/*
 * Binds the activity_shexiangtou layout, a RelativeLayout root with eighteen required children:
 * two buttons, a close image, four CheckBoxes, a QNSurfaceView from the Qiniu RTC library, the
 * app's MyGLSurfaceView, a FrameLayout, two TextViews and six plain Views. Both inflate overloads
 * end in bind, which looks the children up in the order the fields are declared and returns a
 * binding only when none of them is null. The first null lookup ends the search and becomes the id
 * named in the thrown exception, so later ids are not checked at all.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.MyGLSurfaceView;

public final class ActivityShexiangtouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four ivDian fields are CheckBoxes, so the layout must declare checkable views under
   * iv_dian1 through iv_dian4.
   */
  @NonNull
  public final CheckBox ivDian1;

  @NonNull
  public final CheckBox ivDian2;

  @NonNull
  public final CheckBox ivDian3;

  @NonNull
  public final CheckBox ivDian4;

  /**
   * This field is typed with the Qiniu RTC view class, so the layout must declare that class or a
   * subclass under local_surface_view2.
   */
  @NonNull
  public final QNSurfaceView localSurfaceView2;

  @NonNull
  public final MyGLSurfaceView openGlSurface;

  @NonNull
  public final FrameLayout topvideolayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * v1, v2, v3, vBottom, vTop and vTwo are plain View fields, so any widget class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vTwo;

  private ActivityShexiangtouBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView ivClose, @NonNull CheckBox ivDian1,
      @NonNull CheckBox ivDian2, @NonNull CheckBox ivDian3, @NonNull CheckBox ivDian4,
      @NonNull QNSurfaceView localSurfaceView2, @NonNull MyGLSurfaceView openGlSurface,
      @NonNull FrameLayout topvideolayout, @NonNull TextView tvCode, @NonNull TextView tvTitle,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View vBottom,
      @NonNull View vTop, @NonNull View vTwo) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.ivDian1 = ivDian1;
    this.ivDian2 = ivDian2;
    this.ivDian3 = ivDian3;
    this.ivDian4 = ivDian4;
    this.localSurfaceView2 = localSurfaceView2;
    this.openGlSurface = openGlSurface;
    this.topvideolayout = topvideolayout;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vBottom = vBottom;
    this.vTop = vTop;
    this.vTwo = vTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShexiangtouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShexiangtouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the inflated root instead of the parent, which
    // is what bind needs. The parent still supplies layout params, and addView then attaches the
    // root when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shexiangtou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShexiangtouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dian1;
      CheckBox ivDian1 = rootView.findViewById(id);
      if (ivDian1 == null) {
        break missingId;
      }

      id = R.id.iv_dian2;
      CheckBox ivDian2 = rootView.findViewById(id);
      if (ivDian2 == null) {
        break missingId;
      }

      id = R.id.iv_dian3;
      CheckBox ivDian3 = rootView.findViewById(id);
      if (ivDian3 == null) {
        break missingId;
      }

      id = R.id.iv_dian4;
      CheckBox ivDian4 = rootView.findViewById(id);
      if (ivDian4 == null) {
        break missingId;
      }

      id = R.id.local_surface_view2;
      // findViewById is generic, so this assignment casts its result. A view of another class
      // under this id throws ClassCastException here instead of giving null, and the null check
      // only catches a missing id.
      QNSurfaceView localSurfaceView2 = rootView.findViewById(id);
      if (localSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.openGlSurface;
      MyGLSurfaceView openGlSurface = rootView.findViewById(id);
      if (openGlSurface == null) {
        break missingId;
      }

      id = R.id.topvideolayout;
      FrameLayout topvideolayout = rootView.findViewById(id);
      if (topvideolayout == null) {
        break missingId;
      }

      // This id comes from the feature_course module's R class rather than the app's R; the lookup
      // and the error message use it the same way as the others.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = rootView.findViewById(id);
      if (vTwo == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityShexiangtouBinding((RelativeLayout) rootView, btnLeft, btnRight, ivClose,
          ivDian1, ivDian2, ivDian3, ivDian4, localSurfaceView2, openGlSurface, topvideolayout,
          tvCode, tvTitle, v1, v2, v3, vBottom, vTop, vTwo);
    }
    // Example: with every view present except v_top, id ends as R.id.v_top and the message ends
    // with its resource name in the package:id/v_top form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
