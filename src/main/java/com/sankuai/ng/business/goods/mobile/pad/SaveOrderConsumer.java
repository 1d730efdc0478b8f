/*
 * Passes the verify dialog's result to GoodsMenuPresenter.saveOrderAndCheckout. It takes a raw
 * Object and casts it to Boolean.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import io.reactivex.functions.Consumer;

class SaveOrderConsumer implements Consumer {
  /**
   * GoodsMenuPresenter
   */
  private final GoodsMenuPresenter presenter;

  public SaveOrderConsumer(GoodsMenuPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * 存单与跳转收银场景：按确认结果存单并跳转收银页
   */
  @Override
  public void accept(Object isChecked) {
    presenter.saveOrderAndCheckout((Boolean) isChecked);
  }
}
