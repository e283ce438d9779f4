/*
 * Binds the fragment_ai_room_show_qupu layout, a LinearLayout holding a ViewPager, an ImageView
 * and two TextViews, to final public fields. inflate builds the tree, attaches it only on request
 * and calls bind. bind looks up the four children in order and throws with the resource name of
 * the first one absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

public final class FragmentAiRoomShowQupuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the app's own R.id.content, not android.R.id.content, so it is the ViewPager
   * inside this layout and not a window content frame.
   */
  @NonNull
  public final ViewPager content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvQupuName;

  private FragmentAiRoomShowQupuBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager content, @NonNull ImageView ivBack, @NonNull TextView tvPage,
      @NonNull TextView tvQupuName) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
    this.tvPage = tvPage;
    this.tvQupuName = tvQupuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiRoomShowQupuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiRoomShowQupuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // without adding it; the addView below does the adding.
    View root = inflater.inflate(R.layout.fragment_ai_room_show_qupu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiRoomShowQupuBinding bind(@NonNull View rootView) {
    int id;
    // Order is content, iv_back, tv_page, tv_qupu_name; a layout missing tv_page and tv_qupu_name
    // reports tv_page, the earlier check.
    missingId: {
      id = R.id.content;
      ViewPager content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_qupu_name;
      TextView tvQupuName = rootView.findViewById(id);
      if (tvQupuName == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked; another root type throws ClassCastException here.
      return new FragmentAiRoomShowQupuBinding((LinearLayout) rootView, content, ivBack, tvPage,
          tvQupuName);
    }
    // Reached only by a break, with id left on the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
