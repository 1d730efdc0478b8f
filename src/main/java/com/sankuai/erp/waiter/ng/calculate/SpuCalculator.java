package com.sankuai.erp.waiter.ng.calculate;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

/**
 * @Description: SPU计算器
 */
public class SpuCalculator extends OrderCalculator {

    @Override
    public CalculateResult2 build() {
        if (!modified) {
            return new CalculateResult2().setDishBean(dishBean).setOrder(order);
        }
        // All edits go to the clone; the result carries the clone and, as in the unmodified path,
        // the order.
        OrderDishBean clonedBean = dishBean.cloneCompleted();
        OrderGoods dish = clonedBean.dish;
        int spuCount = dish.spuCount;
        // Same rule as ComboCalculator: quantity 0 with spuCount 0 gives 1.
        if (quantity > 0 || spuCount <= 0) {
            spuCount = Math.max(quantity, 1);
            dish.spuCount = spuCount;
            dish.count = spuCount;
        }
        if (priceOverride > -1) {
            dish.price = priceOverride;
        }
        if (clearAttrs) {
            dish.attrs = null;
            dish.attrPrice = 0;
            dish.attrActualPrice = 0;
        }
        if (clearChildren) {
            clonedBean.children = null;
        } else if (!CollectionUtils2.isEmpty(clonedBean.children)) {
            for (OrderDishBean bean : clonedBean.children) {
                // scale the per-unit count from the previous spu count to the new one
                int oldSpuCount = bean.dish.spuCount;
                bean.dish.spuCount = spuCount;
                // Division happens before multiplication. Count 5, old 2, new 3 gives 5/2*3 = 6. A
                // non-positive old count divides by the new one.
                bean.dish.count = bean.dish.count / (oldSpuCount > 0 ? oldSpuCount : spuCount) * spuCount;
            }
        }
        return new CalculateResult2().setDishBean(clonedBean).setOrder(order);
    }

}
