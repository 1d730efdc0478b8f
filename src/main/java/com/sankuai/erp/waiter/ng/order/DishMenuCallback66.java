package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.List;

public final class DishMenuCallback66 implements OrderCartFactory.Callback2 {
    private final OrderActivity activity;
    private final List dishes;
    private final String orderNo;
    private final TableComboTO combo;

    /**
     * The list reference is stored, not copied. Changes made to it before onComplete are seen
     * there.
     */
    public DishMenuCallback66(OrderActivity activity, List dishes, String orderNo, TableComboTO combo) {
        this.activity = activity;
        this.dishes = dishes;
        this.orderNo = orderNo;
        this.combo = combo;
    }

    @Override
    public void onComplete() {
        activity.confirmDishTransfer(dishes, orderNo, combo);
    }

}
