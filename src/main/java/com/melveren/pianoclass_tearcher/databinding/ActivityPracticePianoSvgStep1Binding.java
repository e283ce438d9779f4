/*
 * Declares the data-binding base for the SVG step-one practice screen, holding typed references to
 * the views of that layout that have ids. It is abstract: the library's inflateInternal and bind
 * create the concrete implementation and pass the resolved views into the protected constructor.
 * The static factories differ only in whether the caller supplies a binding component; the
 * non-deprecated ones delegate to their deprecated counterparts with DataBindingUtil's default
 * component.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fields are public and final, so screen code reads them directly; each is assigned once in the
 * constructor and never changes for the life of the binding.
 */
public abstract class ActivityPracticePianoSvgStep1Binding extends ViewDataBinding {
  @NonNull
  public final WebView addtask;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout changpubg;

  @NonNull
  public final View divide;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView finish;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GifImageView ivKaka;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final TextView replay;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * This rootView is a child FrameLayout of the layout, not the binding's root; in the
   * implementation the drawer fills slot 0 and this frame fills slot 1.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button testSufan;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvJiepai1;

  @NonNull
  public final TextView tvListenPiano;

  @NonNull
  public final TextView tvListenPiano1;

  @NonNull
  public final CheckBox tvLoop;

  @NonNull
  public final CheckBox tvLoop1;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final CheckBox tvSingMidi;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount sizes the base class's tracking of observed local fields; subclasses must
   * pass the views in the same order as the parameter list, and each is stored without a null
   * check.
   */
  protected ActivityPracticePianoSvgStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView addtask, Button btnSkip, LinearLayout changpubg, View divide,
      DrawerLayout drawerLayout, TextView finish, HorizontalScrollView horizontal,
      MagicIndicator indicator, ImageView ivBack, GifImageView ivKaka, LinearLayout llSing,
      LinearLayout llSwitchContent, TextView replay, RelativeLayout rlToolbar, FrameLayout rootView,
      Button testSufan, TextView tvAddTask, TextView tvCode, TextView tvCode1, TextView tvHelp,
      CheckBox tvJiepai, CheckBox tvJiepai1, TextView tvListenPiano, TextView tvListenPiano1,
      CheckBox tvLoop, CheckBox tvLoop1, TextView tvPractice, TextView tvReplay, TextView tvReplay1,
      TextView tvSelect, TextView tvSing, CheckBox tvSingMidi, TextView tvVolume,
      ViewPager vpContent, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addtask = addtask;
    this.btnSkip = btnSkip;
    this.changpubg = changpubg;
    this.divide = divide;
    this.drawerLayout = drawerLayout;
    this.finish = finish;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llSing = llSing;
    this.llSwitchContent = llSwitchContent;
    this.replay = replay;
    this.rlToolbar = rlToolbar;
    this.rootView = rootView;
    this.testSufan = testSufan;
    this.tvAddTask = tvAddTask;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvHelp = tvHelp;
    this.tvJiepai = tvJiepai;
    this.tvJiepai1 = tvJiepai1;
    this.tvListenPiano = tvListenPiano;
    this.tvListenPiano1 = tvListenPiano1;
    this.tvLoop = tvLoop;
    this.tvLoop1 = tvLoop1;
    this.tvPractice = tvPractice;
    this.tvReplay = tvReplay;
    this.tvReplay1 = tvReplay1;
    this.tvSelect = tvSelect;
    this.tvSing = tvSing;
    this.tvSingMidi = tvSingMidi;
    this.tvVolume = tvVolume;
    this.vpContent = vpContent;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_practice_piano_svg_step1 and returns the generated
    // implementation bound to the new tree, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPracticePianoSvgStep1Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPracticePianoSvgStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree unattached and without layout params from any
    // parent.
    return ViewDataBinding.<ActivityPracticePianoSvgStep1Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step1, null, false, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep1Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPracticePianoSvgStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class for this layout id, and the result is cast to this
    // abstract type.
    return (ActivityPracticePianoSvgStep1Binding)bind(component, view, R.layout.activity_practice_piano_svg_step1);
  }
}
