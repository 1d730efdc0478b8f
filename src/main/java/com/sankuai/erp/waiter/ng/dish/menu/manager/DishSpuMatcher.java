package com.sankuai.erp.waiter.ng.dish.menu.manager;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

/**
 * Matches order dishes against the one SPU given at construction, using DishCart.isSameSpu;
 * data must be an OrderDishBean.
 */
public final class DishSpuMatcher implements CollectionUtils2.Matcher2 {

    public DishSpuMatcher(final PosGoodsSpuV1TO spu) {
        this.spu = spu;
    }

    @Override
    public boolean compare(final Object data) {
        return DishCart.isSameSpu(spu, (OrderDishBean) data);
    }

    private final PosGoodsSpuV1TO spu;

}
