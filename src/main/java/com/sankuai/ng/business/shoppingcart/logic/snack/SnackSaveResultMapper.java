/*
 * Stateless singleton mapper that turns every emitted Order into true, so an onNext value means
 * the save went through and failures arrive only as stream errors.
 */
package com.sankuai.ng.business.shoppingcart.logic.snack;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

/**
 * Description: 快餐自动存单结果
 */

final class SnackSaveResultMapper implements Function<Order, Boolean> {

    private static final SnackSaveResultMapper INSTANCE = new SnackSaveResultMapper();

    private SnackSaveResultMapper() {
    }

    public static Function<Order, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(Order order) {
        return true;
    }
}
