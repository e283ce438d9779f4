/*
 * Maps this module's five data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a local id from 1 to 5, and then the root view's tag is checked
 * before the matching BindingImpl is built. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a BR id into its variable name. collectDependencies
 * lists the mappers of the libraries and modules whose layouts this one does not own.
 */
package com.melveren.pianoclass_tearcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep1BindingImpl;
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep2BindingImpl;
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePianoSvgStep3BindingImpl;
import com.melveren.pianoclass_tearcher.databinding.ActivityPracticePlaySingBindingImpl;
import com.melveren.pianoclass_tearcher.databinding.ItemServerlistBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean a
   * layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP1 = 1;

  private static final int LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP2 = 2;

  private static final int LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP3 = 3;

  private static final int LAYOUT_ACTIVITYPRACTICEPLAYSING = 4;

  private static final int LAYOUT_ITEMSERVERLIST = 5;

  /**
   * Keyed by R.layout resource id; the value is the local constant used by the switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_piano_svg_step1, LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_piano_svg_step2, LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_piano_svg_step3, LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_play_sing, LAYOUT_ACTIVITYPRACTICEPLAYSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serverlist, LAYOUT_ITEMSERVERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a foreign layout the lookup yields 0, the guard fails, and the method falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layout tags the root view, and that tag is needed to confirm the view really
      // came from this layout file.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP1: {
          // The _0 suffix names the only layout variant registered here. A tag from some other
          // variant or file throws, instead of returning a binding whose fields would not match
          // the views.
          if ("layout/activity_practice_piano_svg_step1_0".equals(tag)) {
            return new ActivityPracticePianoSvgStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_piano_svg_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP2: {
          if ("layout/activity_practice_piano_svg_step2_0".equals(tag)) {
            return new ActivityPracticePianoSvgStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_piano_svg_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEPIANOSVGSTEP3: {
          if ("layout/activity_practice_piano_svg_step3_0".equals(tag)) {
            return new ActivityPracticePianoSvgStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_piano_svg_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICEPLAYSING: {
          if ("layout/activity_practice_play_sing_0".equals(tag)) {
            return new ActivityPracticePlaySingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice_play_sing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERLIST: {
          if ("layout/item_serverlist_0".equals(tag)) {
            return new ItemServerlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serverlist is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first root has a tag. No case builds a binding
    // from several roots, so every path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, instead of reaching the HashMap.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw, so a missing tag is turned into 0 explicitly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 17.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commonlib.DataBinderMapperImpl());
    result.add(new com.melveren.feature_course.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionbar");
      sKeys.put(2, "audioPath");
      sKeys.put(3, "clickEvent");
      sKeys.put(4, "comment");
      sKeys.put(5, "data");
      sKeys.put(6, "evaluate");
      sKeys.put(7, "iszsk");
      sKeys.put(8, "item");
      sKeys.put(9, "mainCourseResult");
      sKeys.put(10, "mainCourseReview");
      sKeys.put(11, "name");
      sKeys.put(12, "newCourse");
      sKeys.put(13, "preCourse");
      sKeys.put(14, "result");
      sKeys.put(15, "teacherComment");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "vmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags checked in getDataBinder, so both tables must change together when a
     * layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_practice_piano_svg_step1_0", R.layout.activity_practice_piano_svg_step1);
      sKeys.put("layout/activity_practice_piano_svg_step2_0", R.layout.activity_practice_piano_svg_step2);
      sKeys.put("layout/activity_practice_piano_svg_step3_0", R.layout.activity_practice_piano_svg_step3);
      sKeys.put("layout/activity_practice_play_sing_0", R.layout.activity_practice_play_sing);
      sKeys.put("layout/item_serverlist_0", R.layout.item_serverlist);
    }
  }
}
