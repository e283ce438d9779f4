/*
 * Gives typed access to the six required views of the activity_search layout under a LinearLayout
 * root, including an input field of the app's ForbidEmojiEditText type, an AndroidX RecyclerView,
 * and a SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind looks up
 * each view by id in order and throws at the first missing one; otherwise it builds the binding,
 * whose fields are then all non-null.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clean;

    @NonNull
    public final LinearLayout linearLayoutSeach;

    /**
     * Typed as the AndroidX RecyclerView, so the view at list must be that class; a different type
     * throws ClassCastException during bind.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ForbidEmojiEditText searchEtInput;

    @NonNull
    public final SwipeRefreshLayout swipeList;

    @NonNull
    public final TextView tvRight;

    /**
     * Private; bind supplies every view, already checked for null.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
            @NonNull LinearLayout linearLayoutSeach, @NonNull RecyclerView list,
            @NonNull ForbidEmojiEditText searchEtInput, @NonNull SwipeRefreshLayout swipeList,
            @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.clean = clean;
        this.linearLayoutSeach = linearLayoutSeach;
        this.list = list;
        this.searchEtInput = searchEtInput;
        this.swipeList = swipeList;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout_* attributes produce no LayoutParams.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's root rather than parent; addView below needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so when a null result breaks out, id identifies the first
        // missing view, and the remaining lookups are skipped.
        missingId: {
            id = R.id.clean;
            ImageView clean = rootView.findViewById(id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.linearLayout_seach;
            LinearLayout linearLayoutSeach = rootView.findViewById(id);
            if (linearLayoutSeach == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.search_et_input;
            // The assignment casts to ForbidEmojiEditText, so another view type at search_et_input
            // fails here with ClassCastException rather than with the missing-view exception.
            ForbidEmojiEditText searchEtInput = rootView.findViewById(id);
            if (searchEtInput == null) {
                break missingId;
            }

            id = R.id.swipe_list;
            SwipeRefreshLayout swipeList = rootView.findViewById(id);
            if (swipeList == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // Reached only when all six views were found; rootView must itself be a LinearLayout
            // for the cast to pass.
            return new ActivitySearchBinding((LinearLayout) rootView, clean, linearLayoutSeach, list,
                    searchEtInput, swipeList, tvRight);
        }
        // Converts the failing id into its full resource name, so the exception message names the
        // missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
