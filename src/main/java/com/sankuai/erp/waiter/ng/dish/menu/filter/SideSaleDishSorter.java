/*
 * Moves special-sale rows to the end of a dish list, in place, or drops them when the shop setting
 * is off. filter removes each category row accepted by isGroupCategory, the rows whose parent is
 * that category, and the special SPUs into a side list. isSideSaleEnabled then decides whether
 * that list is added back.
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
 * 描述：将特殊销售分类及其菜品移到列表末尾，仅当店级配置 canSale == 1 时保留，否则移除
 */
public class SideSaleDishSorter implements DishFilter {

    /**
     * The value of sideSaleSetting.canSale that keeps the rows; any other value drops them.
     */
    public static final int DEFAULT_VALUE = 1;
    private static final String TAG = SideSaleDishSorter.class.getSimpleName();

    @Override
    public void filter(List<OrderDishBean> dishBeans) {
        if (CollectionUtils2.isEmpty(dishBeans)) {
            return;
        }

        List<OrderDishBean> sideSaleGoods = new ArrayList<>();
        OrderDishBean group = null;
        // The index advances only when nothing is removed, because remove(i) shifts the next row
        // into slot i. Example: with G as the category and c1 its child, [A, G, c1, B] leaves [A,
        // B] and collects [G, c1].
        for (int i = 0; i < CollectionUtils2.size(dishBeans);) {
            OrderDishBean goods = dishBeans.get(i);
            if (isGroupCategory(goods)) {
                group = dishBeans.remove(i);
                // Category rows are inserted at the front and members are appended, so each
                // category comes before the rows collected after it.
                sideSaleGoods.add(0, group);
            } else if ((group != null && goods.parent == group)
                    || isSpecialSpu(goods)) {
                // Parents are compared by reference with only the most recent category, so members
                // must follow it in the list.
                sideSaleGoods.add(dishBeans.remove(i));
            } else {
                i++;
            }
        }
        // When this is false, the collected rows are discarded and so vanish from the menu.
        if (isSideSaleEnabled()) {
            dishBeans.addAll(sideSaleGoods);
        }
    }

    /**
     * 描述：是否显示特殊销售
     *
     * @return true: 显示, false: 不显示
     */
    private boolean isSideSaleEnabled() {
        // Defaults to hidden, so a missing setting object or sideSaleSetting yields false.
        boolean sideSaleEnabled = false;
        CommonBusinessSettingTO businessSettingTO = ConfigCenter2.getInstance().getBusinessSettingConfig();
        if (businessSettingTO != null && businessSettingTO.sideSaleSetting != null) {
            if (businessSettingTO.sideSaleSetting.canSale == DEFAULT_VALUE) {
                sideSaleEnabled = true;
            }
        }

        return sideSaleEnabled;
    }

    private boolean isSpecialSpu(OrderDishBean dish) {
        boolean isSpecialSaleDish = false;
        // The instanceof test also rejects a null extra.
        if (!dish.isGroup() && dish.extra instanceof PosGoodsSpuV1TO
                && ((PosGoodsSpuV1TO) dish.extra).type == 5) {
            isSpecialSaleDish = true;
        }
        return isSpecialSaleDish;
    }

    private boolean isGroupCategory(OrderDishBean dish) {
        boolean isGroup = false;
        if (dish.isGroup() && dish.extra instanceof PosGoodsCateV1TO) {
            if (((PosGoodsCateV1TO) dish.extra).type == 2) {
                isGroup = true;
            }
        }
        return isGroup;
    }
}
