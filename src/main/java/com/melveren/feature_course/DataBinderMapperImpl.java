/*
 * Resolves layout resource ids and view tags into data-binding objects for the 21 layouts of this
 * module. A static table turns each R.layout id into a private code from 1 to 21. getDataBinder
 * switches on that code, checks the root view's tag against the expected "layout/<name>_0" string
 * and constructs the matching binding class. getLayoutId goes the other way, from tag to R.layout
 * id, and convertBrIdToString maps int ids to names. collectDependencies lists four further
 * mappers, and a layout outside the table yields null from both getDataBinder overloads.
 */
package com.melveren.feature_course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.databinding.ActivityMoreSparringPreBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineMoreSparringBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineMoreSparringSubmitBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneAimainSubmitBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneMainBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneMainSubmitBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneSparringBindingImpl;
import com.melveren.feature_course.databinding.ActivityOfflineOneSparringSubmitBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineMoreSparringPreBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineMoreSparringSubmitBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineOneMainBindingImpl;
import com.melveren.feature_course.databinding.ActivityOnlineOneSparringPreBindingImpl;
import com.melveren.feature_course.databinding.FragmentbindingTeacherCommentRecordBindingImpl;
import com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBindingImpl;
import com.melveren.feature_course.databinding.IncludeMainCourseReviewBindingImpl;
import com.melveren.feature_course.databinding.LayoutPeilianTopBindingImpl;
import com.melveren.feature_course.databinding.ProviderClassVideoBindingImpl;
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBindingImpl;
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBindingImpl;
import com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBindingImpl;
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and read-only once class initialization has run, so instances hold nothing
 * of their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout codes, 1 through 21, one per layout. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 must stay free to mean a layout not in this table.
   */
  private static final int LAYOUT_ACTIVITYMORESPARRINGPRE = 1;

  private static final int LAYOUT_ACTIVITYOFFLINEMORESPARRING = 2;

  private static final int LAYOUT_ACTIVITYOFFLINEMORESPARRINGSUBMIT = 3;

  private static final int LAYOUT_ACTIVITYOFFLINEONEAIMAINSUBMIT = 4;

  private static final int LAYOUT_ACTIVITYOFFLINEONEMAIN = 5;

  private static final int LAYOUT_ACTIVITYOFFLINEONEMAINSUBMIT = 6;

  private static final int LAYOUT_ACTIVITYOFFLINEONESPARRING = 7;

  private static final int LAYOUT_ACTIVITYOFFLINEONESPARRINGSUBMIT = 8;

  private static final int LAYOUT_ACTIVITYONLINEMORESPARRINGPRE = 9;

  private static final int LAYOUT_ACTIVITYONLINEMORESPARRINGSUBMIT = 10;

  private static final int LAYOUT_ACTIVITYONLINEONEMAIN = 11;

  private static final int LAYOUT_ACTIVITYONLINEONESPARRINGPRE = 12;

  private static final int LAYOUT_FRAGMENTBINDINGTEACHERCOMMENTRECORD = 13;

  private static final int LAYOUT_INCLUDEBEFORECLASSPREPARE = 14;

  private static final int LAYOUT_INCLUDEMAINCOURSEREVIEW = 15;

  private static final int LAYOUT_LAYOUTPEILIANTOP = 16;

  private static final int LAYOUT_PROVIDERCLASSVIDEO = 17;

  private static final int LAYOUT_PROVIDEROFFLINENEWCOURSE = 18;

  private static final int LAYOUT_PROVIDEROFFLINEPREVIOUSCOURSE = 19;

  private static final int LAYOUT_PROVIDERTEACHERCOMMENTPLAY = 20;

  private static final int LAYOUT_PROVIDERTEACHERCOMMENTRECORD = 21;

  /**
   * Maps each R.layout id to its code above and is sized for the 21 entries put in the static
   * block. These codes are the only values getDataBinder switches on, so a layout added here also
   * needs a constant and a case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Entries are put in code order, which is also alphabetical by layout name. SparseIntArray
    // keeps its keys sorted by id regardless, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_sparring_pre, LAYOUT_ACTIVITYMORESPARRINGPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_more_sparring, LAYOUT_ACTIVITYOFFLINEMORESPARRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_more_sparring_submit, LAYOUT_ACTIVITYOFFLINEMORESPARRINGSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_aimain_submit, LAYOUT_ACTIVITYOFFLINEONEAIMAINSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_main, LAYOUT_ACTIVITYOFFLINEONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_main_submit, LAYOUT_ACTIVITYOFFLINEONEMAINSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_sparring, LAYOUT_ACTIVITYOFFLINEONESPARRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_one_sparring_submit, LAYOUT_ACTIVITYOFFLINEONESPARRINGSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_more_sparring_pre, LAYOUT_ACTIVITYONLINEMORESPARRINGPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_more_sparring_submit, LAYOUT_ACTIVITYONLINEMORESPARRINGSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_one_main, LAYOUT_ACTIVITYONLINEONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_one_sparring_pre, LAYOUT_ACTIVITYONLINEONESPARRINGPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentbinding_teacher_comment_record, LAYOUT_FRAGMENTBINDINGTEACHERCOMMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_before_class_prepare, LAYOUT_INCLUDEBEFORECLASSPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_main_course_review, LAYOUT_INCLUDEMAINCOURSEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_peilian_top, LAYOUT_LAYOUTPEILIANTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_class_video, LAYOUT_PROVIDERCLASSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_offline_new_course, LAYOUT_PROVIDEROFFLINENEWCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_offline_previous_course, LAYOUT_PROVIDEROFFLINEPREVIOUSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_teacher_comment_play, LAYOUT_PROVIDERTEACHERCOMMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_teacher_comment_record, LAYOUT_PROVIDERTEACHERCOMMENTRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Looks up the module code for layoutId. For example, R.layout.provider_class_video gives 17,
    // while an id that was never put in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code enters the switch. A 0 skips straight to the final return of null, so
    // the tag of a view whose layout is not in the table is never read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case compares this tag with its "layout/<name>_0" string. With no tag there is
      // nothing to compare, so this fails with a plain RuntimeException instead of the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 for its layout and builds that layout's
      // binding from the component and the root view. For example, code 20 with tag
      // "layout/provider_teacher_comment_play_0" returns a new
      // ProviderTeacherCommentPlayBindingImpl, while code 20 with any other tag throws an
      // IllegalArgumentException whose message carries the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMORESPARRINGPRE: {
          if ("layout/activity_more_sparring_pre_0".equals(tag)) {
            return new ActivityMoreSparringPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_sparring_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEMORESPARRING: {
          if ("layout/activity_offline_more_sparring_0".equals(tag)) {
            return new ActivityOfflineMoreSparringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_more_sparring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEMORESPARRINGSUBMIT: {
          if ("layout/activity_offline_more_sparring_submit_0".equals(tag)) {
            return new ActivityOfflineMoreSparringSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_more_sparring_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONEAIMAINSUBMIT: {
          if ("layout/activity_offline_one_aimain_submit_0".equals(tag)) {
            return new ActivityOfflineOneAimainSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_aimain_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONEMAIN: {
          if ("layout/activity_offline_one_main_0".equals(tag)) {
            return new ActivityOfflineOneMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONEMAINSUBMIT: {
          if ("layout/activity_offline_one_main_submit_0".equals(tag)) {
            return new ActivityOfflineOneMainSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_main_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONESPARRING: {
          if ("layout/activity_offline_one_sparring_0".equals(tag)) {
            return new ActivityOfflineOneSparringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_sparring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEONESPARRINGSUBMIT: {
          if ("layout/activity_offline_one_sparring_submit_0".equals(tag)) {
            return new ActivityOfflineOneSparringSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_one_sparring_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMORESPARRINGPRE: {
          if ("layout/activity_online_more_sparring_pre_0".equals(tag)) {
            return new ActivityOnlineMoreSparringPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_more_sparring_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMORESPARRINGSUBMIT: {
          if ("layout/activity_online_more_sparring_submit_0".equals(tag)) {
            return new ActivityOnlineMoreSparringSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_more_sparring_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEONEMAIN: {
          if ("layout/activity_online_one_main_0".equals(tag)) {
            return new ActivityOnlineOneMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_one_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEONESPARRINGPRE: {
          if ("layout/activity_online_one_sparring_pre_0".equals(tag)) {
            return new ActivityOnlineOneSparringPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_one_sparring_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDINGTEACHERCOMMENTRECORD: {
          if ("layout/fragmentbinding_teacher_comment_record_0".equals(tag)) {
            return new FragmentbindingTeacherCommentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmentbinding_teacher_comment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBEFORECLASSPREPARE: {
          if ("layout/include_before_class_prepare_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. It is also the only layout the View[] overload below handles.
            return new IncludeBeforeClassPrepareBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_before_class_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAINCOURSEREVIEW: {
          if ("layout/include_main_course_review_0".equals(tag)) {
            return new IncludeMainCourseReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_main_course_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPEILIANTOP: {
          if ("layout/layout_peilian_top_0".equals(tag)) {
            return new LayoutPeilianTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_peilian_top is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERCLASSVIDEO: {
          if ("layout/provider_class_video_0".equals(tag)) {
            return new ProviderClassVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_class_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDEROFFLINENEWCOURSE: {
          if ("layout/provider_offline_new_course_0".equals(tag)) {
            return new ProviderOfflineNewCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_offline_new_course is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDEROFFLINEPREVIOUSCOURSE: {
          if ("layout/provider_offline_previous_course_0".equals(tag)) {
            return new ProviderOfflinePreviousCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_offline_previous_course is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVIDERTEACHERCOMMENTPLAY: {
          if ("layout/provider_teacher_comment_play_0".equals(tag)) {
            return new ProviderTeacherCommentPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_teacher_comment_play is invalid. Received: " + tag);
        }
        // Code 21 is the highest. Every code from 1 to 21 has its own case and each case either
        // returns or throws, so control leaves the switch only for codes outside that range, which
        // the table never produces.
        case  LAYOUT_PROVIDERTEACHERCOMMENTRECORD: {
          if ("layout/provider_teacher_comment_record_0".equals(tag)) {
            return new ProviderTeacherCommentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provider_teacher_comment_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every code the
    // table does hold returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only include_before_class_prepare is handled for several roots. Every other code in the
      // table, for example 17, falls out of the switch and returns null here instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBEFORECLASSPREPARE: {
          if ("layout/include_before_class_prepare_0".equals(tag)) {
            return new IncludeBeforeClassPrepareBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_before_class_prepare is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string. For example, "layout/layout_peilian_top_0" gives
    // R.layout.layout_peilian_top, while a tag not put in InnerLayoutIdLookup gives null, which is
    // returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name stored for localId, or null when no name is stored. For example, 14 gives
    // "teacherComment", and 17 gives null because InnerBrLookup holds only keys 0 through 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of fresh mapper instances on each call, one for each of four other
    // packages, with the capacity matching those four adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commonlib.DataBinderMapperImpl());
    result.add(new com.melveren.feature_sheet_music.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs for keys 0 to 16 in a SparseArray. The nested class is initialized only
   * on first access, so this table is built the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionbar");
      sKeys.put(2, "audioPath");
      sKeys.put(3, "clickEvent");
      sKeys.put(4, "comment");
      sKeys.put(5, "evaluate");
      sKeys.put(6, "iszsk");
      sKeys.put(7, "item");
      sKeys.put(8, "mainCourseResult");
      sKeys.put(9, "mainCourseReview");
      sKeys.put(10, "name");
      sKeys.put(11, "newCourse");
      sKeys.put(12, "preCourse");
      sKeys.put(13, "result");
      sKeys.put(14, "teacherComment");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "vmodel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is filled on the nested
   * class's first use. Its keys are the same 21 tag strings the getDataBinder cases compare
   * against, and its values are the R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_more_sparring_pre_0", R.layout.activity_more_sparring_pre);
      sKeys.put("layout/activity_offline_more_sparring_0", R.layout.activity_offline_more_sparring);
      sKeys.put("layout/activity_offline_more_sparring_submit_0", R.layout.activity_offline_more_sparring_submit);
      sKeys.put("layout/activity_offline_one_aimain_submit_0", R.layout.activity_offline_one_aimain_submit);
      sKeys.put("layout/activity_offline_one_main_0", R.layout.activity_offline_one_main);
      sKeys.put("layout/activity_offline_one_main_submit_0", R.layout.activity_offline_one_main_submit);
      sKeys.put("layout/activity_offline_one_sparring_0", R.layout.activity_offline_one_sparring);
      sKeys.put("layout/activity_offline_one_sparring_submit_0", R.layout.activity_offline_one_sparring_submit);
      sKeys.put("layout/activity_online_more_sparring_pre_0", R.layout.activity_online_more_sparring_pre);
      sKeys.put("layout/activity_online_more_sparring_submit_0", R.layout.activity_online_more_sparring_submit);
      sKeys.put("layout/activity_online_one_main_0", R.layout.activity_online_one_main);
      sKeys.put("layout/activity_online_one_sparring_pre_0", R.layout.activity_online_one_sparring_pre);
      sKeys.put("layout/fragmentbinding_teacher_comment_record_0", R.layout.fragmentbinding_teacher_comment_record);
      sKeys.put("layout/include_before_class_prepare_0", R.layout.include_before_class_prepare);
      sKeys.put("layout/include_main_course_review_0", R.layout.include_main_course_review);
      sKeys.put("layout/layout_peilian_top_0", R.layout.layout_peilian_top);
      sKeys.put("layout/provider_class_video_0", R.layout.provider_class_video);
      sKeys.put("layout/provider_offline_new_course_0", R.layout.provider_offline_new_course);
      sKeys.put("layout/provider_offline_previous_course_0", R.layout.provider_offline_previous_course);
      sKeys.put("layout/provider_teacher_comment_play_0", R.layout.provider_teacher_comment_play);
      sKeys.put("layout/provider_teacher_comment_record_0", R.layout.provider_teacher_comment_record);
    }
  }
}
