/*
 * Holds typed references to the views of the activity_practice_piano_svg_step3 layout, including a
 * binding for the included banzou player, so callers reach views through final fields. Inflation
 * and binding go through the static inflate and bind methods, which use the step3 layout id and
 * DataBindingUtil's default component unless one is supplied. A subclass builds the view
 * references and passes them to the protected constructor in one fixed order. The field set
 * overlaps the step2 binding but drops several fields, such as tvAb and tvLoop, and adds
 * canhidetitle, shupingstart, tvHuikan, tvScore, v1 and viewFenge.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlib.databinding.ItemBanzouMusicPlayerBinding;
import com.melveren.pianoclass_tearcher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPracticePianoSvgStep3Binding extends ViewDataBinding {
  @NonNull
  public final WebView addtask;

  /**
   * Binding of an included layout rather than a View; its own fields reach the player's views.
   */
  @NonNull
  public final ItemBanzouMusicPlayerBinding banzouPlayer;

  @NonNull
  public final RelativeLayout canhidetitle;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerRight;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GifImageView ivKaka;

  @NonNull
  public final LinearLayout llBanzouMusic;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final FrameLayout llWebview;

  @NonNull
  public final RecyclerView recycleBanzou;

  /**
   * rootView and drawerLayout are separate fields of different types, FrameLayout and
   * DrawerLayout, so code that needs the drawer must use drawerLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout shupingstart;

  @NonNull
  public final TextView tvAddTask;

  /**
   * Several controls again come as pairs, such as tvBanzou and tvBanzou1 or tvPlay and tvPlay1,
   * and this class keeps no link between the two of a pair.
   */
  @NonNull
  public final CheckBox tvBanzou;

  @NonNull
  public final CheckBox tvBanzou1;

  @NonNull
  public final CheckBox tvBanzouMusic;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvHands;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHuikan;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvJiepai1;

  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final CheckBox tvPlay1;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeat1;

  @NonNull
  public final TextView tvScore;

  /**
   * The speed controls are RadioButton while the other toggles are CheckBox, so checked state and
   * listeners must use the RadioButton type.
   */
  @NonNull
  public final RadioButton tvSpeed;

  @NonNull
  public final RadioButton tvSpeed1;

  @NonNull
  public final TextView tvVolume;

  /**
   * v1 and viewFenge are typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View viewFenge;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView1;

  /**
   * Arguments follow alphabetical field order and are assigned one to one; many share a type, so a
   * reordered super call compiles yet fills fields with the wrong views.
   */
  protected ActivityPracticePianoSvgStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView addtask, ItemBanzouMusicPlayerBinding banzouPlayer,
      RelativeLayout canhidetitle, DrawerLayout drawerLayout, FrameLayout drawerRight,
      HorizontalScrollView horizontal, MagicIndicator indicator, ImageView ivBack,
      GifImageView ivKaka, LinearLayout llBanzouMusic, LinearLayout llSwitchContent,
      FrameLayout llWebview, RecyclerView recycleBanzou, FrameLayout rootView,
      LinearLayout shupingstart, TextView tvAddTask, CheckBox tvBanzou, CheckBox tvBanzou1,
      CheckBox tvBanzouMusic, TextView tvCode, TextView tvCode1, TextView tvHands, TextView tvHelp,
      TextView tvHuikan, CheckBox tvJiepai, CheckBox tvJiepai1, CheckBox tvPlay, CheckBox tvPlay1,
      TextView tvRepeat, TextView tvRepeat1, TextView tvScore, RadioButton tvSpeed,
      RadioButton tvSpeed1, TextView tvVolume, View v1, View viewFenge, ViewPager vpContent,
      WebView webView, WebView webView1) {
    // The base class keeps the root and component; _localFieldCount tells it how many observable
    // fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addtask = addtask;
    this.banzouPlayer = banzouPlayer;
    this.canhidetitle = canhidetitle;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llBanzouMusic = llBanzouMusic;
    this.llSwitchContent = llSwitchContent;
    this.llWebview = llWebview;
    this.recycleBanzou = recycleBanzou;
    this.rootView = rootView;
    this.shupingstart = shupingstart;
    this.tvAddTask = tvAddTask;
    this.tvBanzou = tvBanzou;
    this.tvBanzou1 = tvBanzou1;
    this.tvBanzouMusic = tvBanzouMusic;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvHands = tvHands;
    this.tvHelp = tvHelp;
    this.tvHuikan = tvHuikan;
    this.tvJiepai = tvJiepai;
    this.tvJiepai1 = tvJiepai1;
    this.tvPlay = tvPlay;
    this.tvPlay1 = tvPlay1;
    this.tvRepeat = tvRepeat;
    this.tvRepeat1 = tvRepeat1;
    this.tvScore = tvScore;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvVolume = tvVolume;
    this.v1 = v1;
    this.viewFenge = viewFenge;
    this.vpContent = vpContent;
    this.webView = webView;
    this.webView1 = webView1;
  }

  @NonNull
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the default component is passed on, and the caller must place the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.YOUR_LAYOUT_NAME,
   *       viewGroup, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates the step3 layout id; inflateInternal creates and returns the binding for that
    // layout.
    return ViewDataBinding.<ActivityPracticePianoSvgStep3Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step3, null, false, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, attachToRoot true adds the new tree to root, while false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.YOUR_LAYOUT_NAME,
   *       viewGroup, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityPracticePianoSvgStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Both deprecated inflate overloads reach inflateInternal with the same layout id and differ
    // only in parent and attach flag.
    return ViewDataBinding.<ActivityPracticePianoSvgStep3Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step3, root, attachToRoot, component);
  }

  public static ActivityPracticePianoSvgStep3Binding bind(@NonNull View view) {
    // Wraps a view tree that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPracticePianoSvgStep3Binding bind(@NonNull View view, Object component) {
    // The base bind call returns ViewDataBinding for the step3 layout id; the cast gives the
    // caller this type.
    return (ActivityPracticePianoSvgStep3Binding)bind(component, view, R.layout.activity_practice_piano_svg_step3);
  }
}
