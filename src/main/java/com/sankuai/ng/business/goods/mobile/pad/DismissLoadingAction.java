/*
 * Dismisses the PAD goods view's loading indicator. saveOrderAndCheckout attaches it with
 * doOnTerminate, so it runs after either success or failure.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import io.reactivex.functions.Action;

/**
 * dismissLoading视图
 */

class DismissLoadingAction implements Action {
  /**
   * PadGoodsView
   */
  private final PadGoodsContract.PadGoodsView view ;

  public DismissLoadingAction(PadGoodsContract.PadGoodsView view){
    this.view = view;
  }
  @Override
  public void run() {
    view.dismissLoading();
  }
}
