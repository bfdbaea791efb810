/*
 * Looks up each annotated view of AudioCutterActivity in the given root, writes it into the
 * activity's field, and wires the two clickable views to onViewClicked through debouncing
 * listeners. The click views are kept in fields of their own, so unbind can clear their listeners
 * after the activity's fields are nulled. The one-argument constructor uses the window's decor
 * view as the root, so it has to run after setContentView. unbind works once; a second call
 * throws.
 */
package com.example.admin.audiostatusmaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

/**
 * Binds the views of AudioCutterActivity and routes toolbar_back and tv_next_cutter to
 * onViewClicked.
 */
public class AudioCutterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  private AudioCutterActivity target;

  private View tvNextCutterView;
  private View toolbarBackView;

  @UiThread
  public AudioCutterActivity_ViewBinding(AudioCutterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioCutterActivity_ViewBinding(final AudioCutterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Fetched once as a plain View and then cast, because this one view both fills a field and
    // takes the click listener.
    view = Utils.findRequiredView(source, R.id.tv_next_cutter, "field 'tvNextCutter' and method 'onViewClicked'");
    target.tvNextCutter = Utils.castView(view, R.id.tv_next_cutter, "field 'tvNextCutter'", TextView.class);
    tvNextCutterView = view;
    // The listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbStart = Utils.findRequiredViewAsType(source, R.id.sb_start, "field 'sbStart'", SeekBar.class);
    target.sbEnd = Utils.findRequiredViewAsType(source, R.id.sb_end, "field 'sbEnd'", SeekBar.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // toolbar_back has no field in the activity; the view is held here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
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
    AudioCutterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvNextCutter = null;
    target.sbStart = null;
    target.sbEnd = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listeners means the views no longer hold the anonymous listener and, through
    // it, the activity.
    tvNextCutterView.setOnClickListener(null);
    tvNextCutterView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
