/*
 * An RxJava 1 Action1 that captures a CartOpsPresenter and an IOrderCommonService. For each
 * emitted value it casts the value to Boolean and passes all three to
 * CartOpsPresenter.access$15600; a null value passes through as null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;

import rx.functions.Action1;

class OrderCommonBooleanCallB implements Action1 {
   private final CartOpsPresenter presenter;
   private final IOrderCommonService commonService;

   public OrderCommonBooleanCallB(CartOpsPresenter presenter, IOrderCommonService commonService) {
      this.presenter = presenter;
      this.commonService = commonService;
   }

   @Override
   public void call(Object value) {
      CartOpsPresenter.access$15600(this.presenter, this.commonService, (Boolean)value);
   }
}
