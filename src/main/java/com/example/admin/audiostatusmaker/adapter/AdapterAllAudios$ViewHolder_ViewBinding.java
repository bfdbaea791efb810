/*
 * Wires the five views of one all-audio list row to the fields of an AdapterAllAudios.ViewHolder
 * and clears them again. The constructor fills every field from the row view by resource id.
 * unbind sets the same fields back to null and works only once per binding: the first call drops
 * the target, and a second call throws.
 */
package com.example.admin.audiostatusmaker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

public class AdapterAllAudios$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAllAudios.ViewHolder target;

  @UiThread
  public AdapterAllAudios$ViewHolder_ViewBinding(AdapterAllAudios.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when the row layout lacks the id or holds a view
    // of another type, so a broken layout shows up as soon as a holder is created.
    target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tv_audio_name, "field 'tvAudioName'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rlMainView = Utils.findRequiredViewAsType(source, R.id.rl_main_view_all_audio, "field 'rlMainView'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view_all_audio, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAllAudios.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudioName = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.rlMainView = null;
    target.view = null;
  }
}
