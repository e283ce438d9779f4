/*
 * Binds the activity_pdfshow layout, whose root must be a LinearLayout, to a binding that exposes
 * its single required child, a PDFView from the barteksc pdfviewer library. Both inflate overloads
 * end in bind, which throws a NullPointerException naming pdfView when that child is absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityPdfshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  private ActivityPdfshowBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_pdfshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfshowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only after pdfView was found.
      return new ActivityPdfshowBinding((LinearLayout) rootView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
