/*
 * Data-binding mapper for a module with no binding layouts. It resolves no layout ids or tags and
 * only names this module's BR ids. collectDependencies adds the base adapters mapper, so lookups
 * can continue there.
 */
package com.chad.library;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the adapter library module: it has no data-binding layouts, only the shared
 * bindable property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout belongs to this module, so any layout id gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The same holds for multi-view roots: the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, for any tag including null.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns the base adapters mapper as a dependency, so its bindings and BR names are consulted
    // as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps each BR field of com.chad.library.BR to its property name; the capacity of 18 gives one
     * slot per entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(com.chad.library.BR._all, "_all");
      sKeys.put(com.chad.library.BR.actionbar, "actionbar");
      sKeys.put(com.chad.library.BR.audioPath, "audioPath");
      sKeys.put(com.chad.library.BR.clickEvent, "clickEvent");
      sKeys.put(com.chad.library.BR.comment, "comment");
      sKeys.put(com.chad.library.BR.data, "data");
      sKeys.put(com.chad.library.BR.evaluate, "evaluate");
      sKeys.put(com.chad.library.BR.iszsk, "iszsk");
      sKeys.put(com.chad.library.BR.item, "item");
      sKeys.put(com.chad.library.BR.mainCourseResult, "mainCourseResult");
      sKeys.put(com.chad.library.BR.mainCourseReview, "mainCourseReview");
      sKeys.put(com.chad.library.BR.name, "name");
      sKeys.put(com.chad.library.BR.newCourse, "newCourse");
      sKeys.put(com.chad.library.BR.preCourse, "preCourse");
      sKeys.put(com.chad.library.BR.result, "result");
      sKeys.put(com.chad.library.BR.teacherComment, "teacherComment");
      sKeys.put(com.chad.library.BR.viewModel, "viewModel");
      sKeys.put(com.chad.library.BR.vmodel, "vmodel");
    }
  }
}
