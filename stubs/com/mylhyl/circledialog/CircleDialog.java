// Stand-in for CircleDialog, which no registry serves: a title, text and two-button dialog shown through a fragment manager.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CircleDialog {
    public static class Builder {
        private String title, text, positive, negative;
        private View.OnClickListener onPositive, onNegative;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            onPositive = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            onNegative = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            DialogHost host = new DialogHost();
            host.builder = this;
            host.show(manager, "circleDialog");
            return host;
        }
    }

    public static class DialogHost extends DialogFragment {
        private Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            // Built as a plain platform AlertDialog, without the library's own styling.
            AlertDialog.Builder b = new AlertDialog.Builder(requireContext()).setTitle(builder.title).setMessage(builder.text);
            if (builder.positive != null) b.setPositiveButton(builder.positive, null);
            if (builder.negative != null) b.setNegativeButton(builder.negative, null);
            AlertDialog dialog = b.create();
            dialog.setOnShowListener(d -> {
                wire(dialog.getButton(AlertDialog.BUTTON_POSITIVE), builder.onPositive);
                wire(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), builder.onNegative);
            });
            return dialog;
        }

        private void wire(View button, View.OnClickListener listener) {
            if (button == null) return;
            button.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onClick(v);
            });
        }
    }
}
