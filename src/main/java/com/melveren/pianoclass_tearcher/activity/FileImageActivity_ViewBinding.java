/*
 * Connects FileImageActivity's layout to its code: assigns the vp_img pager to iv1 and makes the
 * ll_back view call onViewClicked. unbind undoes both steps.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class FileImageActivity_ViewBinding implements Unbinder {
  private FileImageActivity target;

  private View llBackView;

  public FileImageActivity_ViewBinding(FileImageActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FileImageActivity_ViewBinding(final FileImageActivity target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'iv1'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // A debouncing listener ignores repeated clicks in quick succession, so finish is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FileImageActivity target = this.target;
    // unbind may run only once; clearing target marks the bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
