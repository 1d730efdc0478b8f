/*
 * An RxJava 1 Action1 that captures a CartOpsPresenter and an ITableComponentWaiter, then for each
 * value cast to Boolean passes all three to CartOpsPresenter.access$16400.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.sankuai.ng.business.table.common.ITableComponentWaiter;

import rx.functions.Action1;

class TableBooleanCallC implements Action1 {
   private final CartOpsPresenter presenter;
   private final ITableComponentWaiter tableService;

   public TableBooleanCallC(CartOpsPresenter presenter, ITableComponentWaiter tableService) {
      this.presenter = presenter;
      this.tableService = tableService;
   }

   @Override
   public void call(Object value) {
      CartOpsPresenter.access$16400(this.presenter, this.tableService, (Boolean)value);
   }
}
