/*
 * Connects AudioRecorderActivity to its layout. Each annotated field is looked up by id and
 * assigned. Each clickable view gets a listener that forwards to onViewClicked with the clicked
 * view, and the activity switches on that view's id. The views that carry listeners are kept here
 * so unbind can detach them and clear the activity's fields. unbind can run only once.
 */
package com.example.admin.audiostatusmaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;
import com.skyfishjy.library.RippleBackground;

public class AudioRecorderActivity_ViewBinding implements Unbinder {
  private AudioRecorderActivity target;

  private View tvNextCutterView;
  private View ivRecordBtnView;
  private View ivPlayRecorderView;
  private View toolbarBackView;
  private View ivClearView;

  @UiThread
  public AudioRecorderActivity_ViewBinding(AudioRecorderActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioRecorderActivity_ViewBinding(final AudioRecorderActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, the lookup throws, and the quoted text names the
    // field or method that needed it.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_cutter, "field 'tvNextCutter' and method 'onViewClicked'");
    target.tvNextCutter = Utils.castView(view, R.id.tv_next_cutter, "field 'tvNextCutter'", TextView.class);
    tvNextCutterView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow the first one at once,
    // then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rippleBg = Utils.findRequiredViewAsType(source, R.id.ripple_bg, "field 'rippleBg'", RippleBackground.class);
    view = Utils.findRequiredView(source, R.id.iv_record_btn, "field 'ivRecordBtn' and method 'onViewClicked'");
    target.ivRecordBtn = Utils.castView(view, R.id.iv_record_btn, "field 'ivRecordBtn'", ImageView.class);
    ivRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecorderDuration = Utils.findRequiredViewAsType(source, R.id.tv_recorder_duration, "field 'tvRecorderDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_recorder, "field 'ivPlayRecorder' and method 'onViewClicked'");
    target.ivPlayRecorder = Utils.castView(view, R.id.iv_play_recorder, "field 'ivPlayRecorder'", ImageView.class);
    ivPlayRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar_back and iv_clear have no fields in the activity. Only their views are kept here, so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    ivClearView = view;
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
    AudioRecorderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and removing the listeners drops the references that link the views and
    // the activity.
    target.toolbarTitle = null;
    target.tvNextCutter = null;
    target.rippleBg = null;
    target.ivRecordBtn = null;
    target.tvRecorderDuration = null;
    target.ivPlayRecorder = null;

    tvNextCutterView.setOnClickListener(null);
    tvNextCutterView = null;
    ivRecordBtnView.setOnClickListener(null);
    ivRecordBtnView = null;
    ivPlayRecorderView.setOnClickListener(null);
    ivPlayRecorderView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
