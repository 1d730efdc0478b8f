/*
 * Removes every row that isTakeoutDish accepts from a dish list, in place, and logs how many were
 * removed. The check is static so that TakeoutDishPredicate can reuse it with
 * CollectionUtils2.removeMatching.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import java.util.List;

public class TakeoutDishFilter implements DishFilter {

    private static final String TAG = TakeoutDishFilter.class.getSimpleName();

    private static final int TAKEOUT_PUBLISH_TYPE = 2;

    public TakeoutDishFilter() {
    }

    @Override
    public void filter(List<OrderDishBean> dishBeans) {
        LoganLogger.info(TAG, "开始过滤外卖菜品");
        // removeMatching returns the removed rows, but only their count is used, for the log.
        List<OrderDishBean> removeBeans = CollectionUtils2.removeMatching(dishBeans, TakeoutDishPredicate.INSTANCE);
        LoganLogger.info(TAG, "过滤外卖菜品数量：" + CollectionUtils2.size(removeBeans));
    }

    public static final boolean isTakeoutDish(OrderDishBean dish) {
        // Null rows and rows without extra are kept.
        if (dish == null || dish.extra == null) {
            return false;
        }
        // SPU and combo extras both qualify when their publishType equals TAKEOUT_PUBLISH_TYPE; no
        // other extra type ever does.
        return (PosGoodsSpuV1TO.class.isInstance(dish.extra) && TAKEOUT_PUBLISH_TYPE == PosGoodsSpuV1TO.class.cast(dish.extra).publishType)
                || (PosComboV1TO.class.isInstance(dish.extra) && TAKEOUT_PUBLISH_TYPE == PosComboV1TO.class.cast(dish.extra).publishType);
    }
}
