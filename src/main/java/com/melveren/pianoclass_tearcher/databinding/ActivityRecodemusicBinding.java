/*
 * Binds the views of the activity_recodemusic layout to typed fields, so callers reach them
 * without doing their own lookups. inflate builds the view tree from the layout and hands its root
 * to bind; bind can also be called directly on a tree that already exists. bind looks up all
 * twenty-two required child views by id, in a fixed order, and passes them with the root to the
 * private constructor. If any lookup returns null, bind throws instead of returning a partly
 * filled binding, so every public field of a returned instance is non-null.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_tearcher.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, even if those views are later removed from the tree.
 */
public final class ActivityRecodemusicBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it must match the cast in bind, so the layout's
     * top element has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final TextView btnRecode;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final LinearLayout llOver;

    @NonNull
    public final LinearLayout llPaizi;

    @NonNull
    public final LinearLayout llQudiao;

    @NonNull
    public final LinearLayout llSet;

    /**
     * WheelView is a type from the com.contrarywind.view library, and its id, like that of
     * options2, is read from the commonlib module's R class rather than this app's R, so the
     * lookup follows that module's id.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioGroup rgSpeeth;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rlBtn;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCode1;

    /**
     * tvDiaoLeft and tvDiaoRight are declared as plain View, so through these fields callers get
     * only the base View API.
     */
    @NonNull
    public final View tvDiaoLeft;

    @NonNull
    public final View tvDiaoRight;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvYvlian;

    /**
     * Private, so bind is the only way to build an instance; it stores the references without
     * checking them and relies on bind having already rejected nulls.
     */
    private ActivityRecodemusicBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
            @NonNull TextView btnRecode, @NonNull Button btnSure, @NonNull LinearLayout llOver,
            @NonNull LinearLayout llPaizi, @NonNull LinearLayout llQudiao, @NonNull LinearLayout llSet,
            @NonNull WheelView options1, @NonNull WheelView options2, @NonNull RadioButton radioButton,
            @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioGroup rgSpeeth,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlBtn, @NonNull TextView tvCenter,
            @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull View tvDiaoLeft,
            @NonNull View tvDiaoRight, @NonNull TextView tvTime, @NonNull TextView tvYvlian) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnRecode = btnRecode;
        this.btnSure = btnSure;
        this.llOver = llOver;
        this.llPaizi = llPaizi;
        this.llQudiao = llQudiao;
        this.llSet = llSet;
        this.options1 = options1;
        this.options2 = options2;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.rgSpeeth = rgSpeeth;
        this.rl1 = rl1;
        this.rlBtn = rlBtn;
        this.tvCenter = tvCenter;
        this.tvCode = tvCode;
        this.tvCode1 = tvCode1;
        this.tvDiaoLeft = tvDiaoLeft;
        this.tvDiaoRight = tvDiaoRight;
        this.tvTime = tvTime;
        this.tvYvlian = tvYvlian;
    }

    /**
     * Returns the top view of the inflated tree, the view an activity passes to setContentView;
     * the override narrows the ViewBinding return type from View to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams;
     * use the three-argument form when a container's LayoutParams are needed.
     */
    @NonNull
    public static ActivityRecodemusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecodemusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own top view rather
        // than parent; parent is still passed so the root's layout_* attributes become
        // LayoutParams of that parent's type.
        View root = inflater.inflate(R.layout.activity_recodemusic, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the view is attached before bind runs, and bind searches only within root in either
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids. findViewById searches rootView and
     * its descendants and returns the first match, so if an id is duplicated, the view the search
     * meets first is the one that gets bound.
     */
    @NonNull
    public static ActivityRecodemusicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id to id first, so when a null result breaks out of this block,
        // id still names the missing view; the lookups stop at the first failure, and later ids
        // are never checked.
        missingId: {
            id = R.id.btn_delete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_recode;
            TextView btnRecode = rootView.findViewById(id);
            if (btnRecode == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = rootView.findViewById(id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.ll_over;
            LinearLayout llOver = rootView.findViewById(id);
            if (llOver == null) {
                break missingId;
            }

            id = R.id.ll_paizi;
            LinearLayout llPaizi = rootView.findViewById(id);
            if (llPaizi == null) {
                break missingId;
            }

            id = R.id.ll_qudiao;
            LinearLayout llQudiao = rootView.findViewById(id);
            if (llQudiao == null) {
                break missingId;
            }

            id = R.id.ll_set;
            LinearLayout llSet = rootView.findViewById(id);
            if (llSet == null) {
                break missingId;
            }

            id = com.example.commonlib.R.id.options1;
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = com.example.commonlib.R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radioButton2;
            RadioButton radioButton2 = rootView.findViewById(id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.radioButton3;
            RadioButton radioButton3 = rootView.findViewById(id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.rg_speeth;
            RadioGroup rgSpeeth = rootView.findViewById(id);
            if (rgSpeeth == null) {
                break missingId;
            }

            id = R.id.rl_1;
            RelativeLayout rl1 = rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl_btn;
            RelativeLayout rlBtn = rootView.findViewById(id);
            if (rlBtn == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }

            // tv_code and tv_code1 are read from the feature_course module's R class rather than
            // this app's R, so these two lookups follow that module's ids.
            id = com.melveren.feature_course.R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = com.melveren.feature_course.R.id.tv_code1;
            TextView tvCode1 = rootView.findViewById(id);
            if (tvCode1 == null) {
                break missingId;
            }

            id = R.id.tv_diao_left;
            View tvDiaoLeft = rootView.findViewById(id);
            if (tvDiaoLeft == null) {
                break missingId;
            }

            id = R.id.tv_diao_right;
            View tvDiaoRight = rootView.findViewById(id);
            if (tvDiaoRight == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_yvlian;
            TextView tvYvlian = rootView.findViewById(id);
            if (tvYvlian == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeed; the cast throws ClassCastException
            // if rootView itself is not a RelativeLayout, even though every child was found.
            return new ActivityRecodemusicBinding((RelativeLayout) rootView, btnDelete, btnRecode,
                    btnSure, llOver, llPaizi, llQudiao, llSet, options1, options2, radioButton,
                    radioButton2, radioButton3, rgSpeeth, rl1, rlBtn, tvCenter, tvCode, tvCode1,
                    tvDiaoLeft, tvDiaoRight, tvTime, tvYvlian);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing tv_time gives a name ending in id/tv_time, so the exception message says which
        // view the tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
