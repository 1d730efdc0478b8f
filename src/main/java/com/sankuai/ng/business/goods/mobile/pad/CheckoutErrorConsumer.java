/*
 * Forwards a save failure to onSaveOrderError after casting it to Throwable. The presenter then
 * logs the failure and still opens checkout.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import io.reactivex.functions.Consumer;

class CheckoutErrorConsumer implements Consumer {

  /**
   * GoodsMenuPresenter
   */
  private final GoodsMenuPresenter presenter;

  public CheckoutErrorConsumer(GoodsMenuPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * 存单与跳转收银页场景：存单失败，跳转提交订单页
   */
  @Override
  public void accept(Object throwable) throws Exception {
    presenter.onSaveOrderError((Throwable) throwable);
  }
}
