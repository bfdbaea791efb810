/*
 * Wires the background image and the checked overlay of one status-background row to an
 * AdapterStatusBg.ViewHolder, and clears both fields on unbind. A second unbind throws, because
 * the first call drops the target.
 */
package com.example.admin.audiostatusmaker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

public class AdapterStatusBg$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStatusBg.ViewHolder target;

  @UiThread
  public AdapterStatusBg$ViewHolder_ViewBinding(AdapterStatusBg.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the row layout lacks the id or holds a view of
    // another type.
    target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_status_bg, "field 'ivStatusBg'", ImageView.class);
    target.rlCheckedBg = Utils.findRequiredViewAsType(source, R.id.rl_checked_bg, "field 'rlCheckedBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStatusBg.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatusBg = null;
    target.rlCheckedBg = null;
  }
}
