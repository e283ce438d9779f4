/*
 * Binds the activity_tiyan layout to typed, non-null references for ten required child views,
 * including two RecyclerViews and a ViewPager. inflate creates the tree and hands its root to
 * bind, which looks each child up by id, casts the root to RelativeLayout and passes all of them
 * to the private constructor. Nothing is held beyond the final fields set there. A missing child
 * makes bind throw rather than return a partial binding.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityTiyanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnVision;

  /**
   * listNew and listNewJietu are separate RecyclerViews found under list_new and list_new_jietu.
   * Each must be a RecyclerView in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final RelativeLayout rlNewPic;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvPages;

  /**
   * An androidx ViewPager, so the element with id vp_video must be that class or a subclass.
   */
  @NonNull
  public final ViewPager vpVideo;

  /**
   * Private, so a binding can only come from bind after all ten lookups succeed.
   */
  private ActivityTiyanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfim,
      @NonNull Button btnNew, @NonNull Button btnVision, @NonNull RecyclerView listNew,
      @NonNull RecyclerView listNewJietu, @NonNull RelativeLayout rlNewPic,
      @NonNull RelativeLayout rlVideo, @NonNull ScrollView slMain, @NonNull TextView tvPages,
      @NonNull ViewPager vpVideo) {
    this.rootView = rootView;
    this.btnConfim = btnConfim;
    this.btnNew = btnNew;
    this.btnVision = btnVision;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.rlNewPic = rlNewPic;
    this.rlVideo = rlVideo;
    this.slMain = slMain;
    this.tvPages = tvPages;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout root. The optional addView then
   * attaches it, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTiyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tiyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given root and its descendants. Checks go in alphabetical field-name order, so
   * that order decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityTiyanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_vision;
      Button btnVision = rootView.findViewById(id);
      if (btnVision == null) {
        break missingId;
      }

      id = R.id.list_new;
      RecyclerView listNew = rootView.findViewById(id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.list_new_jietu;
      RecyclerView listNewJietu = rootView.findViewById(id);
      if (listNewJietu == null) {
        break missingId;
      }

      id = R.id.rl_new_pic;
      RelativeLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.vp_video;
      ViewPager vpVideo = rootView.findViewById(id);
      if (vpVideo == null) {
        break missingId;
      }

      return new ActivityTiyanBinding((RelativeLayout) rootView, btnConfim, btnNew, btnVision,
          listNew, listNewJietu, rlNewPic, rlVideo, slMain, tvPages, vpVideo);
    }
    // Example: if sl_main is missing, the seven checks from btn_confim through rl_video pass and
    // id becomes R.id.sl_main. getResourceName then returns it in package:id/sl_main form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
