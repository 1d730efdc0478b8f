/*
 * Rx consumer bound at construction to a presenter and a MoreActionItem. Each emitted TableTO is
 * passed together with both to WaiterOrderDetailPresenter.onTableOperationSuccess.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import io.reactivex.functions.Consumer;

class TableMenuConsumer implements Consumer {
    /**
     * Fixed per instance, so the success handler receives the menu action that started the table
     * operation. A different action needs a new consumer.
     */
    private final MoreActionItem action;
    private final WaiterOrderDetailPresenter presenter;

    public TableMenuConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter, MoreActionItem action) {
        this.presenter = waiterOrderDetailPresenter;
        this.action = action;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.onTableOperationSuccess(this.presenter, this.action, (TableTO) obj);
    }
}
