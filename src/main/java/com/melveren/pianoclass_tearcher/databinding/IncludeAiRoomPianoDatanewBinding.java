/*
 * Binds the include_ai_room_piano_datanew layout, a FrameLayout root holding a ProgressContent and
 * a WebView, to typed fields. inflate builds the tree and delegates to bind, which checks the two
 * children in order and throws a NullPointerException naming the first one absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.ProgressContent;
import com.melveren.pianoclass_tearcher.R;

public final class IncludeAiRoomPianoDatanewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressContent aiRoomAnalysisContent;

  /**
   * bind assigns this from findViewById's generic result, so a view with this id that is not a
   * WebView fails with ClassCastException at that assignment rather than with the missing-view
   * error.
   */
  @NonNull
  public final WebView roomAnalysisRv;

  private IncludeAiRoomPianoDatanewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressContent aiRoomAnalysisContent, @NonNull WebView roomAnalysisRv) {
    this.rootView = rootView;
    this.aiRoomAnalysisContent = aiRoomAnalysisContent;
    this.roomAnalysisRv = roomAnalysisRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiRoomPianoDatanewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiRoomPianoDatanewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_ai_room_piano_datanew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiRoomPianoDatanewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // If ai_room_analysis_content is absent, id is set and the break skips the WebView lookup, so
    // only the first missing child is ever reported.
    missingId: {
      ProgressContent aiRoomAnalysisContent = rootView.findViewById(R.id.ai_room_analysis_content);
      if (aiRoomAnalysisContent == null) {
        id = R.id.ai_room_analysis_content;
        break missingId;
      }

      WebView roomAnalysisRv = rootView.findViewById(R.id.room_analysis_rv);
      if (roomAnalysisRv == null) {
        id = R.id.room_analysis_rv;
        break missingId;
      }

      // The root is cast after both lookups, so it must be a FrameLayout even when both children
      // exist.
      return new IncludeAiRoomPianoDatanewBinding((FrameLayout) rootView, aiRoomAnalysisContent,
          roomAnalysisRv);
    }
    // id always holds the id of the lookup that failed, because every break is preceded by its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
