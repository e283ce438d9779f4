/*
 * Binds the pop_xianxia layout, a RelativeLayout root, to 17 typed fields: seven CheckBoxes and
 * ten LinearLayouts. Both inflate overloads end in bind, which looks up each field's view by id in
 * declaration order and passes them all to the private constructor. No other code creates an
 * instance, so every field of a built binding is set. The first id with no matching view stops the
 * lookups and is named in a NullPointerException.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

/**
 * Final and with a private constructor, so bind is the single place where the view tree is checked
 * before any field is exposed.
 */
public final class PopXianxiaBinding implements ViewBinding {
    /**
     * Holds the object bind received, kept with its RelativeLayout type; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields are final and set once in the constructor. PopLearningBinding also uses
     * several of these ids, such as cb_banzou and ll_zhutan, but each binding searches only its
     * own root.
     */
    @NonNull
    public final CheckBox cbBanzou;

    @NonNull
    public final CheckBox cbChengguo;

    @NonNull
    public final CheckBox cbDianp;

    @NonNull
    public final CheckBox cbJiepai1;

    @NonNull
    public final CheckBox cbLianqin;

    @NonNull
    public final CheckBox cbShifan;

    @NonNull
    public final CheckBox cbZhutan;

    @NonNull
    public final LinearLayout llBanzou;

    @NonNull
    public final LinearLayout llChengguo;

    @NonNull
    public final LinearLayout llDianp;

    @NonNull
    public final LinearLayout llJiangjie;

    @NonNull
    public final LinearLayout llJiaoan;

    @NonNull
    public final LinearLayout llJiepai;

    @NonNull
    public final LinearLayout llKejian;

    @NonNull
    public final LinearLayout llLianqin;

    @NonNull
    public final LinearLayout llShifan;

    @NonNull
    public final LinearLayout llZhutan;

    /**
     * Stores each argument unchanged. With 18 parameters of only three types, a swapped pair of
     * the same type would compile, so the order must match bind's call.
     */
    private PopXianxiaBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBanzou,
            @NonNull CheckBox cbChengguo, @NonNull CheckBox cbDianp, @NonNull CheckBox cbJiepai1,
            @NonNull CheckBox cbLianqin, @NonNull CheckBox cbShifan, @NonNull CheckBox cbZhutan,
            @NonNull LinearLayout llBanzou, @NonNull LinearLayout llChengguo,
            @NonNull LinearLayout llDianp, @NonNull LinearLayout llJiangjie,
            @NonNull LinearLayout llJiaoan, @NonNull LinearLayout llJiepai,
            @NonNull LinearLayout llKejian, @NonNull LinearLayout llLianqin,
            @NonNull LinearLayout llShifan, @NonNull LinearLayout llZhutan) {
        this.rootView = rootView;
        this.cbBanzou = cbBanzou;
        this.cbChengguo = cbChengguo;
        this.cbDianp = cbDianp;
        this.cbJiepai1 = cbJiepai1;
        this.cbLianqin = cbLianqin;
        this.cbShifan = cbShifan;
        this.cbZhutan = cbZhutan;
        this.llBanzou = llBanzou;
        this.llChengguo = llChengguo;
        this.llDianp = llDianp;
        this.llJiangjie = llJiangjie;
        this.llJiaoan = llJiaoan;
        this.llJiepai = llJiepai;
        this.llKejian = llKejian;
        this.llLianqin = llLianqin;
        this.llShifan = llShifan;
        this.llZhutan = llZhutan;
    }

    /**
     * Returns the root held since construction, typed as RelativeLayout; the ViewBinding interface
     * allows this narrower return type.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no layout params, and does not
     * attach the result anywhere.
     */
    @NonNull
    public static PopXianxiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopXianxiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the inflated root instead of the parent, which bind
        // then searches and casts.
        View root = inflater.inflate(R.layout.pop_xianxia, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null. The add
            // happens before bind, so a failing bind still leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopXianxiaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Example: if the first three CheckBoxes are found but cb_jiepai1 is missing, the fourth
        // break leaves id at R.id.cb_jiepai1, and the remaining 13 lookups are skipped.
        missingId: {
            // id is assigned before each lookup, so at any break it holds the id whose search just
            // failed.
            id = R.id.cb_banzou;
            CheckBox cbBanzou = rootView.findViewById(id);
            if (cbBanzou == null) {
                break missingId;
            }

            id = R.id.cb_chengguo;
            CheckBox cbChengguo = rootView.findViewById(id);
            if (cbChengguo == null) {
                break missingId;
            }

            id = R.id.cb_dianp;
            CheckBox cbDianp = rootView.findViewById(id);
            if (cbDianp == null) {
                break missingId;
            }

            id = R.id.cb_jiepai1;
            CheckBox cbJiepai1 = rootView.findViewById(id);
            if (cbJiepai1 == null) {
                break missingId;
            }

            id = R.id.cb_lianqin;
            CheckBox cbLianqin = rootView.findViewById(id);
            if (cbLianqin == null) {
                break missingId;
            }

            id = R.id.cb_shifan;
            CheckBox cbShifan = rootView.findViewById(id);
            if (cbShifan == null) {
                break missingId;
            }

            id = R.id.cb_zhutan;
            CheckBox cbZhutan = rootView.findViewById(id);
            if (cbZhutan == null) {
                break missingId;
            }

            // Lookups switch from CheckBoxes to LinearLayouts. A view of another class found under
            // one of these ids fails the assignment with ClassCastException rather than reaching
            // the null check.
            id = R.id.ll_banzou;
            LinearLayout llBanzou = rootView.findViewById(id);
            if (llBanzou == null) {
                break missingId;
            }

            id = R.id.ll_chengguo;
            LinearLayout llChengguo = rootView.findViewById(id);
            if (llChengguo == null) {
                break missingId;
            }

            id = R.id.ll_dianp;
            LinearLayout llDianp = rootView.findViewById(id);
            if (llDianp == null) {
                break missingId;
            }

            id = R.id.ll_jiangjie;
            LinearLayout llJiangjie = rootView.findViewById(id);
            if (llJiangjie == null) {
                break missingId;
            }

            id = R.id.ll_jiaoan;
            LinearLayout llJiaoan = rootView.findViewById(id);
            if (llJiaoan == null) {
                break missingId;
            }

            id = R.id.ll_jiepai;
            LinearLayout llJiepai = rootView.findViewById(id);
            if (llJiepai == null) {
                break missingId;
            }

            id = R.id.ll_kejian;
            LinearLayout llKejian = rootView.findViewById(id);
            if (llKejian == null) {
                break missingId;
            }

            id = R.id.ll_lianqin;
            LinearLayout llLianqin = rootView.findViewById(id);
            if (llLianqin == null) {
                break missingId;
            }

            id = R.id.ll_shifan;
            LinearLayout llShifan = rootView.findViewById(id);
            if (llShifan == null) {
                break missingId;
            }

            id = R.id.ll_zhutan;
            LinearLayout llZhutan = rootView.findViewById(id);
            if (llZhutan == null) {
                break missingId;
            }

            // Reached only after all 17 lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new PopXianxiaBinding((RelativeLayout) rootView, cbBanzou, cbChengguo, cbDianp,
                    cbJiepai1, cbLianqin, cbShifan, cbZhutan, llBanzou, llChengguo, llDianp,
                    llJiangjie, llJiaoan, llJiepai, llKejian, llLianqin, llShifan, llZhutan);
        }
        // getResourceName gives the id's full name of the form package:type/entry; in the example
        // above it ends in id/cb_jiepai1.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a binding with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
