/*
 * Declares the typed view fields for the activity_practice_play_sing layout and the static entry
 * points that either inflate that layout or attach to an existing view. Each inflate or bind
 * overload without a component argument delegates to its deprecated twin and passes
 * DataBindingUtil's default component. That twin then calls ViewDataBinding.inflateInternal or
 * bind with the layout id. The protected constructor receives every view, already resolved and
 * cast by a subclass, and stores each in a final field. For this reason the field set, the
 * parameter list and the subclass's argument list must change together.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPracticePlaySingBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned once in the constructor. Names track the layout ids: the
     * subclass maps R.id.iv_back to slot 3 and passes that slot as ivBack.
     */
    @NonNull
    public final ImageView add;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final LinearLayout changpubg;

    @NonNull
    public final View divider;

    /**
     * The binding's root view, which the subclass passes from slot 0, the slot mapBindings fills
     * with the inflated root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TextView finish;

    @NonNull
    public final FrameLayout flGuide;

    @NonNull
    public final View guide;

    @NonNull
    public final View guide1;

    @NonNull
    public final View guideHelp;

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
    public final LinearLayout llYidiao;

    @NonNull
    public final ImageView minus;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView numAdd;

    @NonNull
    public final TextView numMinus;

    @NonNull
    public final TextView replay;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RelativeLayout rlYidiao;

    /**
     * Not the binding's root: this is the FrameLayout that the subclass resolves from
     * R.id.rootView in slot 1, nested under drawerLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button tancuo;

    /**
     * The subclass looks this view and tvCode1 up with ids from another module's R class, not this
     * app's R.
     */
    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCode1;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvConnect1;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvListenPiano;

    @NonNull
    public final TextView tvListenPiano1;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvPractice;

    @NonNull
    public final TextView tvPractice1;

    @NonNull
    public final TextView tvReplay;

    @NonNull
    public final TextView tvReplay1;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSing;

    /**
     * Declared as a CheckBox, unlike the TextViews around it, so callers can read or set its
     * checked state without a cast.
     */
    @NonNull
    public final CheckBox tvSingMidi;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvSpeed1;

    @NonNull
    public final TextView tvVolume;

    @NonNull
    public final TextView tvVolume1;

    @NonNull
    public final TextView tvYanyin;

    @NonNull
    public final TextView tvZhuchan;

    @NonNull
    public final TextView tvZhuchan1;

    @NonNull
    public final View view;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Its id comes from another package's R class, so that package must still define it for the
     * lookup to succeed.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final Button zouni;

    /**
     * Parameters are in alphabetical order of field name, and the subclass's cast list must follow
     * the same order. localFieldCount tells the base class how many observable fields to track;
     * the subclass passes 0.
     */
    protected ActivityPracticePlaySingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView add
        , Button btnSkip
        , LinearLayout changpubg
        , View divider
        , DrawerLayout drawerLayout
        , TextView finish
        , FrameLayout flGuide
        , View guide
        , View guide1
        , View guideHelp
        , HorizontalScrollView horizontal
        , MagicIndicator indicator
        , ImageView ivBack
        , GifImageView ivKaka
        , LinearLayout llSing
        , LinearLayout llSwitchContent
        , LinearLayout llYidiao
        , ImageView minus
        , TextView num
        , TextView numAdd
        , TextView numMinus
        , TextView replay
        , RelativeLayout rlToolbar
        , RelativeLayout rlYidiao
        , FrameLayout rootView
        , Button tancuo
        , TextView tvCode
        , TextView tvCode1
        , TextView tvConnect
        , TextView tvConnect1
        , TextView tvHelp
        , TextView tvListenPiano
        , TextView tvListenPiano1
        , TextView tvMode
        , TextView tvPractice
        , TextView tvPractice1
        , TextView tvReplay
        , TextView tvReplay1
        , TextView tvSelect
        , TextView tvSing
        , CheckBox tvSingMidi
        , TextView tvSpeed
        , TextView tvSpeed1
        , TextView tvVolume
        , TextView tvVolume1
        , TextView tvYanyin
        , TextView tvZhuchan
        , TextView tvZhuchan1
        , View view
        , ViewPager vpContent
        , WebView webView
        , Button zouni
    ) {
        // The base constructor runs before any field below is assigned, so these fields are still
        // null while it executes.
        super(bindingComponent, root, localFieldCount);
        this.add = add;
        this.btnSkip = btnSkip;
        this.changpubg = changpubg;
        this.divider = divider;
        this.drawerLayout = drawerLayout;
        this.finish = finish;
        this.flGuide = flGuide;
        this.guide = guide;
        this.guide1 = guide1;
        this.guideHelp = guideHelp;
        this.horizontal = horizontal;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.ivKaka = ivKaka;
        this.llSing = llSing;
        this.llSwitchContent = llSwitchContent;
        this.llYidiao = llYidiao;
        this.minus = minus;
        this.num = num;
        this.numAdd = numAdd;
        this.numMinus = numMinus;
        this.replay = replay;
        this.rlToolbar = rlToolbar;
        this.rlYidiao = rlYidiao;
        this.rootView = rootView;
        this.tancuo = tancuo;
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
        this.tvConnect = tvConnect;
        this.tvConnect1 = tvConnect1;
        this.tvHelp = tvHelp;
        this.tvListenPiano = tvListenPiano;
        this.tvListenPiano1 = tvListenPiano1;
        this.tvMode = tvMode;
        this.tvPractice = tvPractice;
        this.tvPractice1 = tvPractice1;
        this.tvReplay = tvReplay;
        this.tvReplay1 = tvReplay1;
        this.tvSelect = tvSelect;
        this.tvSing = tvSing;
        this.tvSingMidi = tvSingMidi;
        this.tvSpeed = tvSpeed;
        this.tvSpeed1 = tvSpeed1;
        this.tvVolume = tvVolume;
        this.tvVolume1 = tvVolume1;
        this.tvYanyin = tvYanyin;
        this.tvZhuchan = tvZhuchan;
        this.tvZhuchan1 = tvZhuchan1;
        this.view = view;
        this.vpContent = vpContent;
        this.webView = webView;
        this.zouni = zouni;
    }

    /**
     * Uses the default component; with attachToRoot false the caller must add the returned root to
     * a parent itself.
     */
    public static ActivityPracticePlaySingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPracticePlaySingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_practice_play_sing and builds the binding
        // registered for that layout id, so the result is typed as this class.
        return ViewDataBinding.<ActivityPracticePlaySingBinding>inflateInternal(inflater, R.layout.activity_practice_play_sing, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the root view comes back detached.
     */
    public static ActivityPracticePlaySingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPracticePlaySingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityPracticePlaySingBinding>inflateInternal(inflater, R.layout.activity_practice_play_sing, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static ActivityPracticePlaySingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPracticePlaySingBinding bind(View view, Object bindingComponent) {
        // The layout id tells the base bind which binding to build for the view; the result is
        // then cast to this type.
        return (ActivityPracticePlaySingBinding)bind(bindingComponent, view, R.layout.activity_practice_play_sing);
    }
}
