/*
 * Moves type-3 groups, the items that follow them and type-4 lunch box spus out of the menu into a
 * temporary list. If lunch boxes can be sold, that list is appended to the end of the menu.
 * Otherwise those items stay removed. The order of the other items is kept.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import java.util.ArrayList;
import java.util.List;

/**
 * 把类型为3的分组及其子项、餐盒单品移到列表末尾，餐盒不可售时直接移除
 */
public class LunchBoxDishFilter implements DishFilter {

    private static final String tag = LunchBoxDishFilter.class.getSimpleName();

    @Override
    public void filter(List<OrderDishBean> inputList) {
        if (CollectionUtils2.isEmpty(inputList)) {
            return;
        }
        List<OrderDishBean> lunchBoxTempList = new ArrayList<>();
        OrderDishBean setMealGroup = null;
        // The index only advances when nothing was removed, because remove shifts the next item
        // into slot i. The size is read again on each pass.
        for (int i = 0; i < CollectionUtils2.size(inputList); ) {
            OrderDishBean item = inputList.get(i);
            if (isSetMealGroup(item)) {
                //放到临时列表的最前边
                lunchBoxTempList.add(0, inputList.remove(i));
                setMealGroup = item;
            } else if ((setMealGroup != null && item.parent == setMealGroup) || isLunchBoxSpu(item)) {
                lunchBoxTempList.add(inputList.remove(i));
            } else {
                i++;
            }
        }
        if (isLunchBoxSaleEnabled()) {
            // Example: [A, G3, c1, c2, B, box] becomes [A, B] plus [G3, c1, c2, box], giving [A,
            // B, G3, c1, c2, box].
            inputList.addAll(lunchBoxTempList);
        }
    }

    /**
     * 检查一下当前餐盒是否可售
     */
    private boolean isLunchBoxSaleEnabled() {
        // Missing settings, or a missing lunch box setting, count as not sellable.
        CommonBusinessSettingTO setting = ConfigCenter2.getInstance().getBusinessSettingConfig();
        if (setting == null) {
            return false;
        }
        if (setting.lunchBoxSetting == null) {
            return false;
        }
        return setting.lunchBoxSetting.canSale == 1;
    }

    private boolean isLunchBoxSpu(OrderDishBean bean) {
        return !bean.isGroup()
                && (bean.extra instanceof PosGoodsSpuV1TO)
                && ((PosGoodsSpuV1TO) bean.extra).type == 4;
    }

    private boolean isSetMealGroup(OrderDishBean bean) {
        return bean.isGroup()
                && (bean.extra instanceof PosGoodsCateV1TO)
                && ((PosGoodsCateV1TO) bean.extra).type == 3;
    }
}
