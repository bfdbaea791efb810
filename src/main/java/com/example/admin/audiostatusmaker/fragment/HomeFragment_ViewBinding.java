/*
 * Wires the ll_record view of HomeFragment's layout to the fragment's no-argument onViewClicked,
 * so the clicked view is not passed on. The view is kept so unbind can remove its listener, and
 * unbind throws once the target is already cleared.
 */
package com.example.admin.audiostatusmaker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

/**
 * Routes the ll_record click to HomeFragment's onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View llRecordView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Binding fails here if the layout lacks ll_record.
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llRecordView.setOnClickListener(null);
    llRecordView = null;
  }
}
