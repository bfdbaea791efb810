/*
 * Resolves StatusBackgroundActivity's four view fields from a root view and sends clicks on the
 * next and back views to onViewClicked. Butter Knife's debouncing listener drops rapid repeat
 * taps. Construction and unbind go in pairs: unbind nulls the fields and detaches both listeners,
 * and it throws if the bindings are already cleared.
 */
package com.example.admin.audiostatusmaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

/**
 * Binds the views of StatusBackgroundActivity and routes toolbar_back and tv_next_cutter to
 * onViewClicked.
 */
public class StatusBackgroundActivity_ViewBinding implements Unbinder {
  private StatusBackgroundActivity target;

  private View tvNextCutterView;
  private View toolbarBackView;

  @UiThread
  public StatusBackgroundActivity_ViewBinding(StatusBackgroundActivity target) {
    // The decor view holds the layout's views only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusBackgroundActivity_ViewBinding(final StatusBackgroundActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up once because this view is both a field and a click source; the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_next_cutter, "field 'tvNextCutter' and method 'onViewClicked'");
    target.tvNextCutter = Utils.castView(view, R.id.tv_next_cutter, "field 'tvNextCutter'", TextView.class);
    tvNextCutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStatusBg = Utils.findRequiredViewAsType(source, R.id.rv_status_bg, "field 'rvStatusBg'", RecyclerView.class);
    target.ivPreviewBg = Utils.findRequiredViewAsType(source, R.id.iv_preview_bg, "field 'ivPreviewBg'", ImageView.class);
    // The back view is kept only in this class, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // The clicked view is passed through so the activity's switch can tell it apart from
    // tv_next_cutter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvNextCutter = null;
    target.rvStatusBg = null;
    target.ivPreviewBg = null;

    tvNextCutterView.setOnClickListener(null);
    tvNextCutterView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
