/*
 * Wraps the inflated practice-piano layout so callers get typed references to its drawer, page
 * indicator, switch-content row, two code labels and view pager instead of repeated lookups.
 * Callers get an instance from inflate, which inflates the layout and passes it to bind, or they
 * call bind directly on a view that is already inflated. bind finds every child once, then either
 * builds the immutable holder or throws, naming the first view it could not find.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPracticePianoBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same FrameLayout object as the public rootView field, because bind
   * passes the root view for both constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final ViewPager vpContent;

  private ActivityPracticePianoBinding(@NonNull FrameLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull MagicIndicator indicator,
      @NonNull LinearLayout llSwitchContent, @NonNull FrameLayout rootView1,
      @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull ViewPager vpContent) {
    this.rootView_ = rootView;
    this.drawerLayout = drawerLayout;
    this.indicator = indicator;
    this.llSwitchContent = llSwitchContent;
    this.rootView = rootView1;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPracticePianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticePianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // the parent; attaching is done by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_practice_piano, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticePianoBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup records its id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_switch_content;
      LinearLayout llSwitchContent = (LinearLayout) rootView.findViewById(id);
      if (llSwitchContent == null) {
        break missingId;
      }

      // The root itself serves as the rootView child, so it needs no lookup or null check; a root
      // that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      // These two ids come from the feature_course module's R class rather than this app's.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.melveren.feature_course.R.id.tv_code1;
      TextView tvCode1 = (TextView) rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityPracticePianoBinding((FrameLayout) rootView, drawerLayout, indicator,
          llSwitchContent, rootView1, tvCode, tvCode1, vpContent);
    }
    // Turns the failing id into its resource name; for example, a missing pager gives a message
    // ending in a name of the form package:id/vpContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
