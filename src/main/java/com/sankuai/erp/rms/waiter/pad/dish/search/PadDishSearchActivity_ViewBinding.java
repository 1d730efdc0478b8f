/*
 * Binds PadDishSearchActivity to its views in the Butter Knife style. The constructor looks up
 * each required view and assigns it to the activity's fields. It also sends clicks on the delete
 * and cancel views, through debouncing listeners, to target.onClick. unbind undoes this and can
 * run only once.
 */
package com.sankuai.erp.rms.waiter.pad.dish.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;

public class PadDishSearchActivity_ViewBinding implements Unbinder {
  private PadDishSearchActivity target;

  private View deleteView;

  private View cancelView;

  @UiThread
  public PadDishSearchActivity_ViewBinding(PadDishSearchActivity target) {
    // This constructor uses the window's decor view as the search root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PadDishSearchActivity_ViewBinding(final PadDishSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
    // description is used in that error message.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.cart_search_rv, "field 'mContentLayout'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cart_search_empty, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cart_search_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = view;
    // The delete view is also kept here, so unbind can detach its listener after the activity
    // field is cleared.
    deleteView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGoCheckView = Utils.findRequiredView(source, R.id.go_check, "field 'mGoCheckView'");
    target.mGoShoppingView = Utils.findRequiredView(source, R.id.go_shopping, "field 'mGoShoppingView'");
    target.mDishCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'mDishCount'", VibrationTextView.class);
    target.mTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.cart_total_price, "field 'mTotalPriceTV'", AppCompatTextView.class);
    // The cancel view has no field on the activity, only a method binding, so this class holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.cart_search_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PadDishSearchActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEt = null;
    target.mContentLayout = null;
    target.mEmptyLayout = null;
    target.mDelete = null;
    target.mGoCheckView = null;
    target.mGoShoppingView = null;
    target.mDishCount = null;
    target.mTotalPriceTV = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
