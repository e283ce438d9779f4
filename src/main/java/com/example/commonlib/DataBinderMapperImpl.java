/*
 * Creates the bindings for this module's two black top-bar layouts and translates between layout
 * ids, root tags and BR ids for the data-binding runtime. A layout id is first turned into a local
 * code, 1 or 2, and the root view's tag must then match that layout before its binding class is
 * built. Layouts of other modules give null, and collectDependencies adds the base adapters
 * mapper.
 */
package com.example.commonlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1BindingImpl;
import com.example.commonlib.databinding.TopViewBlackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (the two black top bars) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TOPVIEWBLACK = 1;

  private static final int LAYOUT_TOPVIEWBLACK1 = 2;

  /**
   * Maps a layout id to its local code. SparseIntArray.get returns 0 for a missing key, so 0
   * stands for a layout that is not in this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_view_black, LAYOUT_TOPVIEWBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_view_black1, LAYOUT_TOPVIEWBLACK1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code above 0 means the layout belongs here; any other layout id falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module whose root view has no tag is an error here, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOPVIEWBLACK: {
          // Only the tag layout/top_view_black_0 builds this binding; any other tag throws.
          if ("layout/top_view_black_0".equals(tag)) {
            return new TopViewBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_black is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPVIEWBLACK1: {
          if ("layout/top_view_black1_0".equals(tag)) {
            return new TopViewBlack1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_view_black1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped here, so the result is null whether or not views are given.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Maps a root tag back to its layout id; a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds BR ids 0, 1 and 3; any other id, such as 2, gives null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionbar");
      sKeys.put(3, "clickEvent");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys are the same tags that getDataBinder checks.
      sKeys.put("layout/top_view_black_0", R.layout.top_view_black);
      sKeys.put("layout/top_view_black1_0", R.layout.top_view_black1);
    }
  }
}
