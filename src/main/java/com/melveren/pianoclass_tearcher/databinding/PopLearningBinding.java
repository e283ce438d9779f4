/*
 * Binds the views of the pop_learning layout to typed final fields so that callers do not need
 * their own lookups; the layout's root is a RelativeLayout. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up 28 child views by id in a fixed order and passes
 * them, with the root, to the private constructor. No other code creates an instance, so every
 * field of a binding is set. If any id has no matching view, the lookups stop and a
 * NullPointerException names that id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The class is
 * final and its constructor private, so instances come only from bind or from the inflate
 * overloads that call it.
 */
public final class PopLearningBinding implements ViewBinding {
    /**
     * Holds the same object bind received, kept with the RelativeLayout type it was cast to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields hold the child views found in bind: 13 CheckBoxes, then 14 LinearLayouts,
     * then one ImageView. Each is non-null, because bind throws before construction when any
     * lookup fails.
     */
    @NonNull
    public final CheckBox cbBanzou;

    @NonNull
    public final CheckBox cbBanzouText;

    @NonNull
    public final CheckBox cbJiepai;

    @NonNull
    public final CheckBox cbJiepaiText;

    @NonNull
    public final CheckBox cbJingyin;

    @NonNull
    public final CheckBox cbJinyong;

    @NonNull
    public final CheckBox cbJinyongText;

    @NonNull
    public final CheckBox cbLiandong;

    @NonNull
    public final CheckBox cbLiandongText;

    @NonNull
    public final CheckBox cbShifan;

    @NonNull
    public final CheckBox cbShifanText;

    @NonNull
    public final CheckBox cbZhutan;

    @NonNull
    public final CheckBox cbZhutanText;

    @NonNull
    public final LinearLayout llBanzou;

    @NonNull
    public final LinearLayout llJianyi;

    @NonNull
    public final LinearLayout llJiepai;

    @NonNull
    public final LinearLayout llJieping;

    @NonNull
    public final LinearLayout llJinyong;

    @NonNull
    public final LinearLayout llLiandong;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final LinearLayout llMute;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final LinearLayout llShifan;

    @NonNull
    public final LinearLayout llStageShow;

    @NonNull
    public final LinearLayout llXiangling;

    @NonNull
    public final LinearLayout llXianlu1;

    @NonNull
    public final LinearLayout llZhutan;

    @NonNull
    public final ImageView xlqhimg;

    /**
     * Stores its arguments unchanged and does no checks. Many parameters share a type, so a
     * swapped pair would still compile; the argument order in bind's call must match the fields.
     */
    private PopLearningBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBanzou,
            @NonNull CheckBox cbBanzouText, @NonNull CheckBox cbJiepai,
            @NonNull CheckBox cbJiepaiText, @NonNull CheckBox cbJingyin,
            @NonNull CheckBox cbJinyong, @NonNull CheckBox cbJinyongText,
            @NonNull CheckBox cbLiandong, @NonNull CheckBox cbLiandongText,
            @NonNull CheckBox cbShifan, @NonNull CheckBox cbShifanText,
            @NonNull CheckBox cbZhutan, @NonNull CheckBox cbZhutanText,
            @NonNull LinearLayout llBanzou, @NonNull LinearLayout llJianyi,
            @NonNull LinearLayout llJiepai, @NonNull LinearLayout llJieping,
            @NonNull LinearLayout llJinyong, @NonNull LinearLayout llLiandong,
            @NonNull LinearLayout llMode, @NonNull LinearLayout llMute,
            @NonNull LinearLayout llReset, @NonNull LinearLayout llShifan,
            @NonNull LinearLayout llStageShow, @NonNull LinearLayout llXiangling,
            @NonNull LinearLayout llXianlu1, @NonNull LinearLayout llZhutan,
            @NonNull ImageView xlqhimg) {
        this.rootView = rootView;
        this.cbBanzou = cbBanzou;
        this.cbBanzouText = cbBanzouText;
        this.cbJiepai = cbJiepai;
        this.cbJiepaiText = cbJiepaiText;
        this.cbJingyin = cbJingyin;
        this.cbJinyong = cbJinyong;
        this.cbJinyongText = cbJinyongText;
        this.cbLiandong = cbLiandong;
        this.cbLiandongText = cbLiandongText;
        this.cbShifan = cbShifan;
        this.cbShifanText = cbShifanText;
        this.cbZhutan = cbZhutan;
        this.cbZhutanText = cbZhutanText;
        this.llBanzou = llBanzou;
        this.llJianyi = llJianyi;
        this.llJiepai = llJiepai;
        this.llJieping = llJieping;
        this.llJinyong = llJinyong;
        this.llLiandong = llLiandong;
        this.llMode = llMode;
        this.llMute = llMute;
        this.llReset = llReset;
        this.llShifan = llShifan;
        this.llStageShow = llStageShow;
        this.llXiangling = llXiangling;
        this.llXianlu1 = llXianlu1;
        this.llZhutan = llZhutan;
        this.xlqhimg = xlqhimg;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. The root's layout_ attributes then get no
     * layout params from a parent, so the caller supplies them when adding the view somewhere.
     */
    @NonNull
    public static PopLearningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. A
     * non-null parent otherwise only supplies layout params for the root.
     */
    @NonNull
    public static PopLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false matters here: with true the inflater would return the parent instead of the
        // inflated view, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.pop_learning, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so it stays in the parent even if bind then
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout for the cast at the end to succeed. All lookups run first,
     * so a missing view is reported before a wrong root type.
     */
    @NonNull
    public static PopLearningBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Example: with cb_banzou and cb_banzou_text present and cb_jiepai absent, the third break
        // runs with id equal to R.id.cb_jiepai, and none of the remaining 25 lookups happen.
        missingId: {
            // id is set before each lookup, not after, so at any break it names the lookup that
            // just failed.
            id = R.id.cb_banzou;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id. If a view of another class has this id, the assignment throws
            // ClassCastException instead of reaching the null check.
            CheckBox cbBanzou = rootView.findViewById(id);
            if (cbBanzou == null) {
                break missingId;
            }

            id = R.id.cb_banzou_text;
            CheckBox cbBanzouText = rootView.findViewById(id);
            if (cbBanzouText == null) {
                break missingId;
            }

            id = R.id.cb_jiepai;
            CheckBox cbJiepai = rootView.findViewById(id);
            if (cbJiepai == null) {
                break missingId;
            }

            id = R.id.cb_jiepai_text;
            CheckBox cbJiepaiText = rootView.findViewById(id);
            if (cbJiepaiText == null) {
                break missingId;
            }

            id = R.id.cb_jingyin;
            CheckBox cbJingyin = rootView.findViewById(id);
            if (cbJingyin == null) {
                break missingId;
            }

            id = R.id.cb_jinyong;
            CheckBox cbJinyong = rootView.findViewById(id);
            if (cbJinyong == null) {
                break missingId;
            }

            id = R.id.cb_jinyong_text;
            CheckBox cbJinyongText = rootView.findViewById(id);
            if (cbJinyongText == null) {
                break missingId;
            }

            id = R.id.cb_liandong;
            CheckBox cbLiandong = rootView.findViewById(id);
            if (cbLiandong == null) {
                break missingId;
            }

            id = R.id.cb_liandong_text;
            CheckBox cbLiandongText = rootView.findViewById(id);
            if (cbLiandongText == null) {
                break missingId;
            }

            id = R.id.cb_shifan;
            CheckBox cbShifan = rootView.findViewById(id);
            if (cbShifan == null) {
                break missingId;
            }

            id = R.id.cb_shifan_text;
            CheckBox cbShifanText = rootView.findViewById(id);
            if (cbShifanText == null) {
                break missingId;
            }

            id = R.id.cb_zhutan;
            CheckBox cbZhutan = rootView.findViewById(id);
            if (cbZhutan == null) {
                break missingId;
            }

            id = R.id.cb_zhutan_text;
            CheckBox cbZhutanText = rootView.findViewById(id);
            if (cbZhutanText == null) {
                break missingId;
            }

            id = R.id.ll_banzou;
            LinearLayout llBanzou = rootView.findViewById(id);
            if (llBanzou == null) {
                break missingId;
            }

            id = R.id.ll_jianyi;
            LinearLayout llJianyi = rootView.findViewById(id);
            if (llJianyi == null) {
                break missingId;
            }

            id = R.id.ll_jiepai;
            LinearLayout llJiepai = rootView.findViewById(id);
            if (llJiepai == null) {
                break missingId;
            }

            id = R.id.ll_jieping;
            LinearLayout llJieping = rootView.findViewById(id);
            if (llJieping == null) {
                break missingId;
            }

            id = R.id.ll_jinyong;
            LinearLayout llJinyong = rootView.findViewById(id);
            if (llJinyong == null) {
                break missingId;
            }

            id = R.id.ll_liandong;
            LinearLayout llLiandong = rootView.findViewById(id);
            if (llLiandong == null) {
                break missingId;
            }

            id = R.id.ll_mode;
            LinearLayout llMode = rootView.findViewById(id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.ll_mute;
            LinearLayout llMute = rootView.findViewById(id);
            if (llMute == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = rootView.findViewById(id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.ll_shifan;
            LinearLayout llShifan = rootView.findViewById(id);
            if (llShifan == null) {
                break missingId;
            }

            id = R.id.ll_stage_show;
            LinearLayout llStageShow = rootView.findViewById(id);
            if (llStageShow == null) {
                break missingId;
            }

            id = R.id.ll_xiangling;
            LinearLayout llXiangling = rootView.findViewById(id);
            if (llXiangling == null) {
                break missingId;
            }

            // PopXianluBinding also looks up ll_xianlu1; each binding searches only its own root,
            // so the two do not interfere.
            id = R.id.ll_xianlu1;
            LinearLayout llXianlu1 = rootView.findViewById(id);
            if (llXianlu1 == null) {
                break missingId;
            }

            id = R.id.ll_zhutan;
            LinearLayout llZhutan = rootView.findViewById(id);
            if (llZhutan == null) {
                break missingId;
            }

            // This is the last lookup, so xlqhimg is reported missing only when all other 27 views
            // were found.
            id = R.id.xlqhimg;
            ImageView xlqhimg = rootView.findViewById(id);
            if (xlqhimg == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new PopLearningBinding((RelativeLayout) rootView, cbBanzou, cbBanzouText,
                    cbJiepai, cbJiepaiText, cbJingyin, cbJinyong, cbJinyongText, cbLiandong,
                    cbLiandongText, cbShifan, cbShifanText, cbZhutan, cbZhutanText, llBanzou,
                    llJianyi, llJiepai, llJieping, llJinyong, llLiandong, llMode, llMute, llReset,
                    llShifan, llStageShow, llXiangling, llXianlu1, llZhutan, xlqhimg);
        }
        // getResourceName turns the numeric id into a full name of the form package:type/entry; in
        // the example above, the name ends in id/cb_jiepai.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
