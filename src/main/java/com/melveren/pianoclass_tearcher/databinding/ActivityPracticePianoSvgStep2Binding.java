/*
 * Holds typed references to the views of the activity_practice_piano_svg_step2 layout, plus a
 * binding for the included banzou player, so an activity reads views through fields instead of
 * findViewById. The static inflate methods inflate that layout, and the bind methods wrap a view
 * already inflated from it; both go through ViewDataBinding with DataBindingUtil's default
 * component unless one is supplied. The class is abstract:
 * ActivityPracticePianoSvgStep2BindingImpl resolves each view from its binding slot and hands them
 * all to the protected constructor, which is the only place the final fields are set.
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

public abstract class ActivityPracticePianoSvgStep2Binding extends ViewDataBinding {
  @NonNull
  public final WebView addtask;

  /**
   * Not a View but a binding for an included layout; the Impl builds it from slot 3 and passes
   * null when that slot is empty, so the player's inner views are reached through this object's
   * own fields.
   */
  @NonNull
  public final ItemBanzouMusicPlayerBinding banzouPlayer;

  @NonNull
  public final LinearLayout changpubg;

  /**
   * Comes from slot 0, the top view of the layout, whereas rootView below comes from slot 1.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout drawerRight;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RelativeLayout headerView;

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
  public final LinearLayout llSing;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final FrameLayout llWebview;

  @NonNull
  public final RecyclerView recycleBanzou;

  @NonNull
  public final FrameLayout rootView;

  /**
   * Most controls come in pairs such as tvAb and tvAb1; each of a pair has its own id (tv_ab and
   * tv_ab1) and its own slot, so this class does not mirror a state change on one to the other.
   */
  @NonNull
  public final CheckBox tvAb;

  @NonNull
  public final CheckBox tvAb1;

  @NonNull
  public final TextView tvAddTask;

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
  public final CheckBox tvJiepai;

  @NonNull
  public final CheckBox tvJiepai1;

  @NonNull
  public final CheckBox tvLoop;

  @NonNull
  public final CheckBox tvLoop1;

  @NonNull
  public final CheckBox tvPlay;

  @NonNull
  public final CheckBox tvPlay1;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeat1;

  @NonNull
  public final TextView tvReplaySing;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final CheckBox tvSingMidi;

  @NonNull
  public final RadioButton tvSpeed;

  @NonNull
  public final RadioButton tvSpeed1;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager vpContent;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView1;

  /**
   * Parameters arrive in alphabetical order of field name and are copied one to one; since many
   * share a type, such as the CheckBox and TextView runs, swapping two arguments in a subclass's
   * super call still compiles but wires the wrong view to a field.
   */
  protected ActivityPracticePianoSvgStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView addtask, ItemBanzouMusicPlayerBinding banzouPlayer,
      LinearLayout changpubg, DrawerLayout drawerLayout, FrameLayout drawerRight, TextView finish,
      RelativeLayout headerView, HorizontalScrollView horizontal, MagicIndicator indicator,
      ImageView ivBack, GifImageView ivKaka, LinearLayout llBanzouMusic, LinearLayout llSing,
      LinearLayout llSwitchContent, FrameLayout llWebview, RecyclerView recycleBanzou,
      FrameLayout rootView, CheckBox tvAb, CheckBox tvAb1, TextView tvAddTask, CheckBox tvBanzou,
      CheckBox tvBanzou1, CheckBox tvBanzouMusic, TextView tvCode, TextView tvCode1,
      TextView tvHands, TextView tvHelp, CheckBox tvJiepai, CheckBox tvJiepai1, CheckBox tvLoop,
      CheckBox tvLoop1, CheckBox tvPlay, CheckBox tvPlay1, TextView tvRepeat, TextView tvRepeat1,
      TextView tvReplaySing, TextView tvSing, CheckBox tvSingMidi, RadioButton tvSpeed,
      RadioButton tvSpeed1, TextView tvVolume, ViewPager vpContent, WebView webView,
      WebView webView1) {
    // The base class keeps the component and root; _localFieldCount sizes its table of observed
    // fields, and the Impl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.addtask = addtask;
    this.banzouPlayer = banzouPlayer;
    this.changpubg = changpubg;
    this.drawerLayout = drawerLayout;
    this.drawerRight = drawerRight;
    this.finish = finish;
    this.headerView = headerView;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivKaka = ivKaka;
    this.llBanzouMusic = llBanzouMusic;
    this.llSing = llSing;
    this.llSwitchContent = llSwitchContent;
    this.llWebview = llWebview;
    this.recycleBanzou = recycleBanzou;
    this.rootView = rootView;
    this.tvAb = tvAb;
    this.tvAb1 = tvAb1;
    this.tvAddTask = tvAddTask;
    this.tvBanzou = tvBanzou;
    this.tvBanzou1 = tvBanzou1;
    this.tvBanzouMusic = tvBanzouMusic;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvHands = tvHands;
    this.tvHelp = tvHelp;
    this.tvJiepai = tvJiepai;
    this.tvJiepai1 = tvJiepai1;
    this.tvLoop = tvLoop;
    this.tvLoop1 = tvLoop1;
    this.tvPlay = tvPlay;
    this.tvPlay1 = tvPlay1;
    this.tvRepeat = tvRepeat;
    this.tvRepeat1 = tvRepeat1;
    this.tvReplaySing = tvReplaySing;
    this.tvSing = tvSing;
    this.tvSingMidi = tvSingMidi;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvVolume = tvVolume;
    this.vpContent = vpContent;
    this.webView = webView;
    this.webView1 = webView1;
  }

  @NonNull
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: it delegates with the default component, so the returned root is
    // not attached to any ViewGroup and the caller must add it, for example through
    // setContentView.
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
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates the step2 layout with parent null and attachToRoot false; inflateInternal returns
    // the binding object created for that layout.
    return ViewDataBinding.<ActivityPracticePianoSvgStep2Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step2, null, false, component);
  }

  @NonNull
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path with a parent: when attachToRoot is true the inflated tree is added to root, and
    // when false root only supplies layout parameters.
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
  public static ActivityPracticePianoSvgStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Both public inflate chains end here or in the two-argument version, and both pass the same
    // layout id.
    return ViewDataBinding.<ActivityPracticePianoSvgStep2Binding>inflateInternal(inflater, R.layout.activity_practice_piano_svg_step2, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; nothing is inflated, and the existing tree is
   * wrapped.
   */
  public static ActivityPracticePianoSvgStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPracticePianoSvgStep2Binding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id; the cast narrows it to
    // this class.
    return (ActivityPracticePianoSvgStep2Binding)bind(component, view, R.layout.activity_practice_piano_svg_step2);
  }
}
