/*
 * Reactive mapping step that fixes a boolean at construction and applies
 * AbstractOrderCommonService.getWeighGoodsFromOrder with that flag to each Order it receives.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class FlagOrderMapper implements Function {
    private final boolean flag;

    public FlagOrderMapper(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.getWeighGoodsFromOrder(flag, (Order) obj);
    }
}
