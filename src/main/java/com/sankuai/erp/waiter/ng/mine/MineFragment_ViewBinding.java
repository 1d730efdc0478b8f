/*
 * Connects MineFragment to its layout. The constructor looks up the info text view and four
 * clickable views, and forwards each click to onClick through a debouncing listener. It keeps the
 * clickable views so unbind can detach their listeners and drop every reference.
 */
package com.sankuai.erp.waiter.ng.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MineFragment target;

  private View settingLayoutView;
  private View printLayoutView;
  private View aboutLayoutView;
  private View logoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // If the id is missing, these lookups fail with a message naming the field or method given
    // here.
    target.mPoiInfo = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'mPoiInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_setting_layout, "method 'onClick'");
    settingLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, before
    // they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_print_layout, "method 'onClick'");
    printLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_layout, "method 'onClick'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoiInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    printLayoutView.setOnClickListener(null);
    printLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
