/*
 * Binds the include_ai_room_piano_claim layout, a FrameLayout root containing a ProgressContent, a
 * LessonsCommentPlayView, a LessonsPracticeTaskView, a RecyclerView, a LinearLayout, a
 * RelativeLayout and a TextView. inflate creates the tree and hands its root to bind. bind
 * resolves all seven children by id in field order. Unlike several sibling bindings, none of these
 * fields is the root itself, so every one needs its own successful lookup before the binding
 * exists.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.ProgressContent;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.lessons.LessonsCommentPlayView;
import com.melveren.pianoclass_tearcher.view.lessons.LessonsPracticeTaskView;

public final class IncludeAiRoomPianoClaimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findViewById searches the root's whole subtree, so this and the other children need not be
   * direct children of the FrameLayout root.
   */
  @NonNull
  public final ProgressContent aiRoomAnalysisContent;

  @NonNull
  public final LessonsCommentPlayView commentPlay;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LessonsPracticeTaskView practiceView;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final TextView tvCourseName;

  private IncludeAiRoomPianoClaimBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressContent aiRoomAnalysisContent,
      @NonNull LessonsCommentPlayView commentPlay, @NonNull RecyclerView listQupu,
      @NonNull LinearLayout llContainer, @NonNull LessonsPracticeTaskView practiceView,
      @NonNull RelativeLayout rlNote, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.aiRoomAnalysisContent = aiRoomAnalysisContent;
    this.commentPlay = commentPlay;
    this.listQupu = listQupu;
    this.llContainer = llContainer;
    this.practiceView = practiceView;
    this.rlNote = rlNote;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiRoomPianoClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiRoomPianoClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_ai_room_piano_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiRoomPianoClaimBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Seven checks run in order, and the first null stores its id and breaks to the shared throw.
    // For example, if practiceView is absent, the first four lookups succeed, id becomes
    // R.id.practiceView, and rl_note and tv_course_name are never searched.
    missingId: {
      ProgressContent aiRoomAnalysisContent = rootView.findViewById(R.id.ai_room_analysis_content);
      if (aiRoomAnalysisContent == null) {
        id = R.id.ai_room_analysis_content;
        break missingId;
      }

      LessonsCommentPlayView commentPlay = rootView.findViewById(R.id.commentPlay);
      if (commentPlay == null) {
        id = R.id.commentPlay;
        break missingId;
      }

      RecyclerView listQupu = rootView.findViewById(R.id.list_qupu);
      if (listQupu == null) {
        id = R.id.list_qupu;
        break missingId;
      }

      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        id = R.id.ll_container;
        break missingId;
      }

      LessonsPracticeTaskView practiceView = rootView.findViewById(R.id.practiceView);
      if (practiceView == null) {
        id = R.id.practiceView;
        break missingId;
      }

      RelativeLayout rlNote = rootView.findViewById(R.id.rl_note);
      if (rlNote == null) {
        id = R.id.rl_note;
        break missingId;
      }

      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        id = R.id.tv_course_name;
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a non-FrameLayout root
      // throws ClassCastException instead of the missing-view exception.
      return new IncludeAiRoomPianoClaimBinding((FrameLayout) rootView, aiRoomAnalysisContent,
          commentPlay, listQupu, llContainer, practiceView, rlNote, tvCourseName);
    }
    // Reached only through a break, with id naming the first child that lookup returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
