/*
 * Fills six view fields of MainActivity from the given root and attaches one debouncing click
 * listener per drawer row. Each listener calls the activity's onViewClicked with the tapped view.
 * The row views are kept in an array in the same order as their ids, so unbind can detach every
 * listener after clearing the activity's fields. Any id missing from the layout makes the required
 * lookups throw during construction instead of leaving a null field.
 */
package com.example.admin.audiostatusmaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.audiostatusmaker.R;

/**
 * Binds the views of MainActivity and routes the four drawer rows to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Filled by the constructor with one entry per id in rowIds; nulled by unbind.
   */
  private View[] drawerRowViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", TabLayout.class);
    target.viewPagerHome = Utils.findRequiredViewAsType(source, R.id.view_pager_home, "field 'viewPagerHome'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // Adding a drawer row only means adding its id here: the array length, the loop and unbind all
    // follow rowIds.
    int[] rowIds = {R.id.ll_tell_a_friend_drawer, R.id.ll_how_to_use_drawer, R.id.ll_contact_us, R.id.ll_rate_app};
    drawerRowViews = new View[rowIds.length];
    for (int i = 0; i < rowIds.length; i++) {
      View view = Utils.findRequiredView(source, rowIds[i], "method 'onViewClicked'");
      drawerRowViews[i] = view;
      // Each listener captures the final target, so the activity stays reachable until unbind
      // clears the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.tabHome = null;
    target.viewPagerHome = null;
    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;

    for (View view : drawerRowViews) {
      view.setOnClickListener(null);
    }
    drawerRowViews = null;
  }
}
