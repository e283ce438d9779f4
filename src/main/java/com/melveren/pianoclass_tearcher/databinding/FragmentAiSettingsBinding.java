/*
 * Binds the fragment_ai_settings layout to typed view references so callers can use fields instead
 * of repeated findViewById calls. A caller inflates the layout through either inflate overload;
 * inflate passes the new root to bind, which looks up each child by resource id and hands the
 * results to the private constructor. Every lookup is required, so binding fails with a
 * NullPointerException that names the first id not found, or with a ClassCastException if the root
 * is not a LinearLayout. Once built, the object only holds final references, and getRoot returns
 * the root of the bound tree.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field is set
 * from a successful lookup and none is null.
 */
public final class FragmentAiSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CheckBox cbAnimDropstar;

  @NonNull
  public final CheckBox cbAnimRainbow;

  @NonNull
  public final CheckBox cbAutostop;

  @NonNull
  public final CheckBox cbCuoyinTishi;

  @NonNull
  public final CheckBox cbGendeng;

  @NonNull
  public final CheckBox cbHuyanmode;

  @NonNull
  public final CheckBox cbKakaTishi;

  @NonNull
  public final CheckBox cbYanyin;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rbChange;

  @NonNull
  public final RadioButton rbChangeless;

  @NonNull
  public final RadioGroup rgDelay;

  @NonNull
  public final RadioGroup rgYidiao;

  @NonNull
  public final RelativeLayout rlDelay;

  /**
   * Exposes the root as a public field alongside the children, matching what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout sAnimDropstar;

  @NonNull
  public final RelativeLayout sAnimRainbow;

  @NonNull
  public final RelativeLayout sAutostop;

  @NonNull
  public final RelativeLayout sCuoyinTishi;

  @NonNull
  public final RelativeLayout sDelay;

  @NonNull
  public final RelativeLayout sGendeng;

  @NonNull
  public final RelativeLayout sHuyanmode;

  @NonNull
  public final RelativeLayout sYanyin;

  @NonNull
  public final RelativeLayout sYidiao;

  @NonNull
  public final RelativeLayout sZhilan;

  @NonNull
  public final TextView tCuoyinTishi;

  @NonNull
  public final TextView tKakaTishi;

  @NonNull
  public final View tishiFgx;

  @NonNull
  public final TextView tvDelayTitle;

  @NonNull
  public final TextView tvDelayTitle2;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvYidiao;

  @NonNull
  public final TextView txDelay;

  @NonNull
  public final TextView txMs;

  @NonNull
  public final TextView txZhilan;

  @NonNull
  public final ImageView wenhao;

  @NonNull
  public final ImageView wenhao2;

  private FragmentAiSettingsBinding(@NonNull LinearLayout rootView_, @NonNull CheckBox cbAnimDropstar,
      @NonNull CheckBox cbAnimRainbow, @NonNull CheckBox cbAutostop, @NonNull CheckBox cbCuoyinTishi,
      @NonNull CheckBox cbGendeng, @NonNull CheckBox cbHuyanmode, @NonNull CheckBox cbKakaTishi,
      @NonNull CheckBox cbYanyin, @NonNull RadioButton rb0, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rbChange,
      @NonNull RadioButton rbChangeless, @NonNull RadioGroup rgDelay, @NonNull RadioGroup rgYidiao,
      @NonNull RelativeLayout rlDelay, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout sAnimDropstar, @NonNull RelativeLayout sAnimRainbow,
      @NonNull RelativeLayout sAutostop, @NonNull RelativeLayout sCuoyinTishi, @NonNull RelativeLayout sDelay,
      @NonNull RelativeLayout sGendeng, @NonNull RelativeLayout sHuyanmode, @NonNull RelativeLayout sYanyin,
      @NonNull RelativeLayout sYidiao, @NonNull RelativeLayout sZhilan, @NonNull TextView tCuoyinTishi,
      @NonNull TextView tKakaTishi, @NonNull View tishiFgx, @NonNull TextView tvDelayTitle,
      @NonNull TextView tvDelayTitle2, @NonNull TextView tvTitle2, @NonNull TextView tvYidiao,
      @NonNull TextView txDelay, @NonNull TextView txMs, @NonNull TextView txZhilan, @NonNull ImageView wenhao,
      @NonNull ImageView wenhao2) {
    this.rootView_ = rootView_;
    this.cbAnimDropstar = cbAnimDropstar;
    this.cbAnimRainbow = cbAnimRainbow;
    this.cbAutostop = cbAutostop;
    this.cbCuoyinTishi = cbCuoyinTishi;
    this.cbGendeng = cbGendeng;
    this.cbHuyanmode = cbHuyanmode;
    this.cbKakaTishi = cbKakaTishi;
    this.cbYanyin = cbYanyin;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rbChange = rbChange;
    this.rbChangeless = rbChangeless;
    this.rgDelay = rgDelay;
    this.rgYidiao = rgYidiao;
    this.rlDelay = rlDelay;
    this.rootView = rootView;
    this.sAnimDropstar = sAnimDropstar;
    this.sAnimRainbow = sAnimRainbow;
    this.sAutostop = sAutostop;
    this.sCuoyinTishi = sCuoyinTishi;
    this.sDelay = sDelay;
    this.sGendeng = sGendeng;
    this.sHuyanmode = sHuyanmode;
    this.sYanyin = sYanyin;
    this.sYidiao = sYidiao;
    this.sZhilan = sZhilan;
    this.tCuoyinTishi = tCuoyinTishi;
    this.tKakaTishi = tKakaTishi;
    this.tishiFgx = tishiFgx;
    this.tvDelayTitle = tvDelayTitle;
    this.tvDelayTitle2 = tvDelayTitle2;
    this.tvTitle2 = tvTitle2;
    this.tvYidiao = tvYidiao;
    this.txDelay = txDelay;
    this.txMs = txMs;
    this.txZhilan = txZhilan;
    this.wenhao = wenhao;
    this.wenhao2 = wenhao2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view in the next step, so the view
    // tree exists before it joins the parent.
    View root = inflater.inflate(R.layout.fragment_ai_settings, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so calling with true and a null parent throws
      // a NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block. Control then falls through to the
    // throw below with id still holding the id that failed. A successful pass returns from inside
    // the block and never reaches the throw.
    missingId: {
      // id is overwritten before each lookup so the error path can report which view was absent.
      // For example, if cb_anim_dropstar is found but cb_anim_rainbow is not, id equals
      // R.id.cb_anim_rainbow at the break. The message then names that id, and later ids are never
      // checked.
      id = R.id.cb_anim_dropstar;
      CheckBox cbAnimDropstar = rootView.findViewById(id);
      if (cbAnimDropstar == null) {
        break missingId;
      }

      id = R.id.cb_anim_rainbow;
      CheckBox cbAnimRainbow = rootView.findViewById(id);
      if (cbAnimRainbow == null) {
        break missingId;
      }

      id = R.id.cb_autostop;
      CheckBox cbAutostop = rootView.findViewById(id);
      if (cbAutostop == null) {
        break missingId;
      }

      id = R.id.cb_cuoyin_tishi;
      CheckBox cbCuoyinTishi = rootView.findViewById(id);
      if (cbCuoyinTishi == null) {
        break missingId;
      }

      id = R.id.cb_gendeng;
      CheckBox cbGendeng = rootView.findViewById(id);
      if (cbGendeng == null) {
        break missingId;
      }

      id = R.id.cb_huyanmode;
      CheckBox cbHuyanmode = rootView.findViewById(id);
      if (cbHuyanmode == null) {
        break missingId;
      }

      id = R.id.cb_kaka_tishi;
      CheckBox cbKakaTishi = rootView.findViewById(id);
      if (cbKakaTishi == null) {
        break missingId;
      }

      id = R.id.cb_yanyin;
      CheckBox cbYanyin = rootView.findViewById(id);
      if (cbYanyin == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = rootView.findViewById(id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_change;
      RadioButton rbChange = rootView.findViewById(id);
      if (rbChange == null) {
        break missingId;
      }

      id = R.id.rb_changeless;
      RadioButton rbChangeless = rootView.findViewById(id);
      if (rbChangeless == null) {
        break missingId;
      }

      id = R.id.rg_delay;
      RadioGroup rgDelay = rootView.findViewById(id);
      if (rgDelay == null) {
        break missingId;
      }

      id = R.id.rg_yidiao;
      RadioGroup rgYidiao = rootView.findViewById(id);
      if (rgYidiao == null) {
        break missingId;
      }

      id = R.id.rl_delay;
      RelativeLayout rlDelay = rootView.findViewById(id);
      if (rlDelay == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a root of another type throws a
      // ClassCastException only after the earlier checks pass. A missing view before this step is
      // reported first.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.s_anim_dropstar;
      RelativeLayout sAnimDropstar = rootView.findViewById(id);
      if (sAnimDropstar == null) {
        break missingId;
      }

      id = R.id.s_anim_rainbow;
      RelativeLayout sAnimRainbow = rootView.findViewById(id);
      if (sAnimRainbow == null) {
        break missingId;
      }

      id = R.id.s_autostop;
      RelativeLayout sAutostop = rootView.findViewById(id);
      if (sAutostop == null) {
        break missingId;
      }

      id = R.id.s_cuoyin_tishi;
      RelativeLayout sCuoyinTishi = rootView.findViewById(id);
      if (sCuoyinTishi == null) {
        break missingId;
      }

      id = R.id.s_delay;
      RelativeLayout sDelay = rootView.findViewById(id);
      if (sDelay == null) {
        break missingId;
      }

      id = R.id.s_gendeng;
      RelativeLayout sGendeng = rootView.findViewById(id);
      if (sGendeng == null) {
        break missingId;
      }

      id = R.id.s_huyanmode;
      RelativeLayout sHuyanmode = rootView.findViewById(id);
      if (sHuyanmode == null) {
        break missingId;
      }

      id = R.id.s_yanyin;
      RelativeLayout sYanyin = rootView.findViewById(id);
      if (sYanyin == null) {
        break missingId;
      }

      id = R.id.s_yidiao;
      RelativeLayout sYidiao = rootView.findViewById(id);
      if (sYidiao == null) {
        break missingId;
      }

      id = R.id.s_zhilan;
      RelativeLayout sZhilan = rootView.findViewById(id);
      if (sZhilan == null) {
        break missingId;
      }

      id = R.id.t_cuoyin_tishi;
      TextView tCuoyinTishi = rootView.findViewById(id);
      if (tCuoyinTishi == null) {
        break missingId;
      }

      id = R.id.t_kaka_tishi;
      TextView tKakaTishi = rootView.findViewById(id);
      if (tKakaTishi == null) {
        break missingId;
      }

      id = R.id.tishi_fgx;
      View tishiFgx = rootView.findViewById(id);
      if (tishiFgx == null) {
        break missingId;
      }

      id = R.id.tv_delay_title;
      TextView tvDelayTitle = rootView.findViewById(id);
      if (tvDelayTitle == null) {
        break missingId;
      }

      id = R.id.tv_delay_title2;
      TextView tvDelayTitle2 = rootView.findViewById(id);
      if (tvDelayTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_yidiao;
      TextView tvYidiao = rootView.findViewById(id);
      if (tvYidiao == null) {
        break missingId;
      }

      id = R.id.tx_delay;
      TextView txDelay = rootView.findViewById(id);
      if (txDelay == null) {
        break missingId;
      }

      id = R.id.tx_ms;
      TextView txMs = rootView.findViewById(id);
      if (txMs == null) {
        break missingId;
      }

      id = R.id.tx_zhilan;
      TextView txZhilan = rootView.findViewById(id);
      if (txZhilan == null) {
        break missingId;
      }

      id = R.id.wenhao;
      ImageView wenhao = rootView.findViewById(id);
      if (wenhao == null) {
        break missingId;
      }

      id = R.id.wenhao2;
      ImageView wenhao2 = rootView.findViewById(id);
      if (wenhao2 == null) {
        break missingId;
      }

      // The root is cast again for the first parameter. rootView2 fills the public rootView field,
      // so both fields refer to the same object.
      return new FragmentAiSettingsBinding((LinearLayout) rootView, cbAnimDropstar, cbAnimRainbow,
          cbAutostop, cbCuoyinTishi, cbGendeng, cbHuyanmode, cbKakaTishi, cbYanyin, rb0, rb1, rb2,
          rb3, rb4, rbChange, rbChangeless, rgDelay, rgYidiao, rlDelay, rootView2, sAnimDropstar,
          sAnimRainbow, sAutostop, sCuoyinTishi, sDelay, sGendeng, sHuyanmode, sYanyin, sYidiao,
          sZhilan, tCuoyinTishi, tKakaTishi, tishiFgx, tvDelayTitle, tvDelayTitle2, tvTitle2,
          tvYidiao, txDelay, txMs, txZhilan, wenhao, wenhao2);
    }
    // Converts the numeric id into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
