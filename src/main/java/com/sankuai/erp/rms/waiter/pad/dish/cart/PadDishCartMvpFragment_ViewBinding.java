/*
 * Looks up the fragment's cart views in its inflated layout, stores them in its fields, and sends
 * taps on five views to the fragment's single onClick. The constructor does all the binding.
 * unbind undoes it by clearing the fragment's fields, detaching the listeners, and refusing a
 * second call.
 */
package com.sankuai.erp.rms.waiter.pad.dish.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;
import com.sankuai.erp.waiter.ng.dish.menu.view.ScrollViewWithMaxHeight;

public class PadDishCartMvpFragment_ViewBinding implements Unbinder {
  private PadDishCartMvpFragment target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners later.
   */
  private View cartCommentView;

  private View cartDoOrderView;

  private View cartDoDishView;

  private View cartCommentMoreView;

  private View cartClearContainerView;

  /**
   * Each Utils lookup throws IllegalStateException if the id is missing from source or has the
   * wrong type. The quoted text names the field or method in that message.
   */
  @UiThread
  public PadDishCartMvpFragment_ViewBinding(final PadDishCartMvpFragment target, View source) {
    this.target = target;

    target.mPrice = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'mPrice'", TextView.class);
    target.mDishMsg = Utils.findRequiredViewAsType(source, R.id.cart_price_sum, "field 'mDishMsg'", TextView.class);
    View view;
    // cart_comment is both stored as mComment and given a click listener, so it is looked up once
    // as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.cart_comment, "field 'mComment' and method 'onClick'");
    target.mComment = Utils.castView(view, R.id.cart_comment, "field 'mComment'", TextView.class);
    cartCommentView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners call the same target.onClick, which has to tell the views apart by
        // the clicked view.
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cart_do_order, "field 'mDinnerOrder' and method 'onClick'");
    target.mDinnerOrder = Utils.castView(view, R.id.cart_do_order, "field 'mDinnerOrder'", TextView.class);
    cartDoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCampaignTipLayout = Utils.findRequiredViewAsType(source, R.id.cart_campaign_layout, "field 'mCampaignTipLayout'", FrameLayout.class);
    target.mCampaignTipView = Utils.findRequiredViewAsType(source, R.id.cart_campaign_tip, "field 'mCampaignTipView'", CampaignTipView.class);
    target.mDishCount = Utils.findRequiredViewAsType(source, R.id.pad_dish_cart_dish_count, "field 'mDishCount'", TextView.class);
    target.mFooterTopCover = Utils.findRequiredView(source, R.id.pad_dish_cart_footer_top_cover, "field 'mFooterTopCover'");
    target.mDishRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.pad_dish_cart_rv_container, "field 'mDishRecyclerViewContainer'", ScrollViewWithMaxHeight.class);
    // cart_do_dish, cart_comment_more and cart_clear_container get listeners but no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.cart_do_dish, "method 'onClick'");
    cartDoDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_comment_more, "method 'onClick'");
    cartCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_clear_container, "method 'onClick'");
    cartClearContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PadDishCartMvpFragment target = this.target;
    // Because target is nulled before anything else, a second unbind fails here instead of running
    // into already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;
    target.mDishMsg = null;
    target.mComment = null;
    target.mRecyclerView = null;
    target.mDinnerOrder = null;
    target.mCampaignTipLayout = null;
    target.mCampaignTipView = null;
    target.mDishCount = null;
    target.mFooterTopCover = null;
    target.mDishRecyclerViewContainer = null;

    // The anonymous listeners capture target, so each one is detached before its view reference is
    // dropped. Otherwise a view would still hold the fragment.
    cartCommentView.setOnClickListener(null);
    cartCommentView = null;
    cartDoOrderView.setOnClickListener(null);
    cartDoOrderView = null;
    cartDoDishView.setOnClickListener(null);
    cartDoDishView = null;
    cartCommentMoreView.setOnClickListener(null);
    cartCommentMoreView = null;
    cartClearContainerView.setOnClickListener(null);
    cartClearContainerView = null;
  }
}
