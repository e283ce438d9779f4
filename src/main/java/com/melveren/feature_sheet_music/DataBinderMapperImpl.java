/*
 * Data-binding mapper for a module with no binding layouts: every layout lookup returns null or 0,
 * so real bindings must come from the mappers it lists as dependencies. Only the table from BR id
 * to property name is filled, and convertBrIdToString reads it. That table lives in a static
 * holder that is built the first time a lookup touches it. collectDependencies chains the
 * library's base-adapter mapper, so the framework searches it as well.
 */
package com.melveren.feature_sheet_music;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the sheet-music module: it has no data-binding layouts, only the shared bindable
 * property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null result tells the binding framework that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning 0 means the tag matches no layout of this module.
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
    // The capacity of 1 fits the single dependency added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 18 matches the 18 puts below, and the holder class loads only on the first
     * lookup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(com.melveren.feature_sheet_music.BR._all, "_all");
      sKeys.put(com.melveren.feature_sheet_music.BR.actionbar, "actionbar");
      sKeys.put(com.melveren.feature_sheet_music.BR.audioPath, "audioPath");
      sKeys.put(com.melveren.feature_sheet_music.BR.clickEvent, "clickEvent");
      sKeys.put(com.melveren.feature_sheet_music.BR.comment, "comment");
      sKeys.put(com.melveren.feature_sheet_music.BR.data, "data");
      sKeys.put(com.melveren.feature_sheet_music.BR.evaluate, "evaluate");
      sKeys.put(com.melveren.feature_sheet_music.BR.iszsk, "iszsk");
      sKeys.put(com.melveren.feature_sheet_music.BR.item, "item");
      sKeys.put(com.melveren.feature_sheet_music.BR.mainCourseResult, "mainCourseResult");
      sKeys.put(com.melveren.feature_sheet_music.BR.mainCourseReview, "mainCourseReview");
      sKeys.put(com.melveren.feature_sheet_music.BR.name, "name");
      sKeys.put(com.melveren.feature_sheet_music.BR.newCourse, "newCourse");
      sKeys.put(com.melveren.feature_sheet_music.BR.preCourse, "preCourse");
      sKeys.put(com.melveren.feature_sheet_music.BR.result, "result");
      sKeys.put(com.melveren.feature_sheet_music.BR.teacherComment, "teacherComment");
      sKeys.put(com.melveren.feature_sheet_music.BR.viewModel, "viewModel");
      sKeys.put(com.melveren.feature_sheet_music.BR.vmodel, "vmodel");
    }
  }
}
