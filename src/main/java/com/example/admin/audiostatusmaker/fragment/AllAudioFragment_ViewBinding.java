/*
 * Sets AllAudioFragment's list field from the fragment's inflated view and clears it again in
 * unbind, which throws if called twice. With no click bindings, there are no listener views to
 * keep or detach.
 */
package com.example.admin.audiostatusmaker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

/**
 * Binds the list of AllAudioFragment.
 */
public class AllAudioFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private AllAudioFragment target;

  @UiThread
  public AllAudioFragment_ViewBinding(AllAudioFragment target, View source) {
    this.target = target;

    target.rvAllAudio = Utils.findRequiredViewAsType(source, R.id.rv_all_audio, "field 'rvAllAudio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllAudio = null;
  }
}
