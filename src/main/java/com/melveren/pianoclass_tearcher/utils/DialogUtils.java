/*
 * Builds AlertDialogs from an inflated layout or a given view, each with a transparent window
 * background so the layout's own shape shows. Every builder goes through create, which also stores
 * the view in mView, so getView and setText reach only the most recently built dialog. Message
 * dialogs all end in showMessage, which fills the shared message layout and routes both buttons
 * through the one Callback set by setCallBack. Some builders show the dialog at once;
 * initDialogDontShow and initCallDialog return it unshown.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.melveren.pianoclass_tearcher.R;

/**
 * Builds the app's dialogs from a layout, or the plain message dialog with a confirm and a close
 * button whose taps go to the Callback. getView finds views of the last built dialog.
 */
public class DialogUtils {
    private final Context mContext;
    /**
     * Replaced on every builder call, so read views of a dialog before building the next one
     * through this instance.
     */
    private View mView;
    /**
     * Shared by all message dialogs of this instance. The button listeners read the field at tap
     * time, so setting a new callback also changes where taps on dialogs already showing go.
     */
    private Callback mCallback;

    public interface Callback {
        void confim();

        void cancle();
    }

    public DialogUtils(Context context) {
        this.mContext = context;
    }

    public void setCallBack(Callback callback) {
        this.mCallback = callback;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // Gives null before any dialog is built or when the id is not in the layout. The cast is
        // unchecked, so a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return mView == null ? null : (T) mView.findViewById(id);
    }

    public void setText(int id, String text) {
        TextView view = getView(id);
        if (view != null) view.setText(text);
    }

    private AlertDialog create(View view) {
        mView = view;
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the default window background leaves only the inflated layout visible, so
            // rounded or partly transparent layouts keep their shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private View inflate(int layoutId) {
        // Inflated without a parent, so the root's layout_width and layout_height are not applied
        // and the window decides the size.
        return LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }

    public AlertDialog initDialog(int layoutId) {
        return initDialog(inflate(layoutId));
    }

    public AlertDialog initDialog(View view) {
        AlertDialog dialog = create(view);
        dialog.show();
        return dialog;
    }

    /**
     * With fromBottom the dialog sits at the bottom and spans the width.
     */
    public AlertDialog initDialog(int layoutId, boolean fromBottom) {
        AlertDialog dialog = create(inflate(layoutId));
        dialog.show();
        if (fromBottom && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Full screen width in pixels and wrap-content height, applied after show on the
            // dialog's window.
            dialog.getWindow().setLayout(mContext.getResources().getDisplayMetrics().widthPixels,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public AlertDialog initDialog(int layoutId, int width, int height) {
        AlertDialog dialog = create(inflate(layoutId));
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, height);
        }
        return dialog;
    }

    public AlertDialog initTopDialog(int layoutId) {
        AlertDialog dialog = create(inflate(layoutId));
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP);
        }
        return dialog;
    }

    public AlertDialog initDialogDontShow(int layoutId) {
        return create(inflate(layoutId));
    }

    public AlertDialog initCallDialog(int layoutId) {
        AlertDialog dialog = create(inflate(layoutId));
        // Outside taps do not close it; the back key is left as is.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public AlertDialog initDialog(String message) {
        // Null title and button texts keep the layout's own title and button labels.
        return initDialog(null, message, null, null);
    }

    public AlertDialog initDialog(String message, String confirmText) {
        return initDialog(null, message, confirmText, null);
    }

    /**
     * The message dialog; null texts keep the layout's own.
     */
    public AlertDialog initDialog(String title, String message, String confirmText, String cancelText) {
        return showMessage(title, message, confirmText, cancelText, true);
    }

    /**
     * The context argument is not used; the dialog is built with the context given to the
     * constructor.
     */
    public AlertDialog showDialog(Context context, String message) {
        return showMessage(null, message, null, null, true);
    }

    public AlertDialog showDialog(Context context, String title, String message) {
        return showMessage(title, message, null, null, true);
    }

    /**
     * Without showCancel only the confirm button is offered.
     */
    public AlertDialog showDialog(Context context, String message, boolean showCancel) {
        return showMessage(null, message, null, null, showCancel);
    }

    private AlertDialog showMessage(String title, String message, String confirmText, String cancelText, boolean showCancel) {
        // A fresh copy of the layout per dialog; create has just stored it in mView, so the
        // lookups below read this dialog's views.
        final AlertDialog dialog = create(inflate(R.layout.dialog_nomal));
        TextView tvTitle = getView(R.id.tv_title);
        TextView tvText = getView(R.id.tv_text);
        TextView btnConfim = getView(R.id.btn_confim);
        TextView btnClose = getView(R.id.btn_close);
        // The title is kept on an empty string, but the button texts only on null, so an empty
        // button text blanks that button.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        tvText.setText(message);
        if (confirmText != null) {
            btnConfim.setText(confirmText);
        }
        if (cancelText != null) {
            btnClose.setText(cancelText);
        }
        if (!showCancel) {
            btnClose.setVisibility(View.GONE);
            getView(R.id.v1).setVisibility(View.GONE);
        }
        // Each button dismisses before calling back; with no callback set, a tap only dismisses.
        btnConfim.setOnClickListener(v -> {
            dialog.dismiss();
            if (mCallback != null) {
                mCallback.confim();
            }
        });
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (mCallback != null) {
                mCallback.cancle();
            }
        });
        dialog.show();
        return dialog;
    }

    public AlertDialog showLoadingDialog() {
        AlertDialog dialog = create(inflate(R.layout.progress_common_loading));
        // Outside taps do not close it, so the caller must dismiss the returned dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Plays the animation in a see-through dialog that closes when the animation ends.
     */
    public AlertDialog showAnimDialog(LottieAnimationView animationView) {
        // The animation view itself becomes the dialog content and is stored in mView.
        final AlertDialog dialog = create(animationView);
        // Dismissal waits for onAnimationEnd, so an animation that repeats forever keeps the
        // dialog open until the caller dismisses it.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }
        });
        dialog.show();
        animationView.playAnimation();
        return dialog;
    }
}
