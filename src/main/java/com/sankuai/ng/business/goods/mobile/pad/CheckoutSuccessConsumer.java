/*
 * Forwards the save result to handleCheckoutResult after casting the raw Object to Boolean.
 * Checkout opens only when the value is true.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import io.reactivex.functions.Consumer;

class CheckoutSuccessConsumer implements Consumer {

  /**
   * GoodsMenuPresenter
   */
  private final GoodsMenuPresenter presenter;

  public CheckoutSuccessConsumer(GoodsMenuPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * 存单与跳转收银页场景：存单成功，跳转提交订单页
   */
  @Override
  public void accept(Object result) throws Exception {
    presenter.handleCheckoutResult((Boolean) result);
  }
}
