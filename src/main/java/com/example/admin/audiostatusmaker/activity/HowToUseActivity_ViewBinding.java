/*
 * Binds HowToUseActivity's title field and its back click to the layout, and undoes both in
 * unbind.
 */
package com.example.admin.audiostatusmaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

public class HowToUseActivity_ViewBinding implements Unbinder {
  private HowToUseActivity target;

  private View toolbarBackView;

  @UiThread
  public HowToUseActivity_ViewBinding(HowToUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowToUseActivity_ViewBinding(final HowToUseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToUseActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;

    // Removing the listener means the back view no longer refers to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
