package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import java.util.List;

/**
 * 过滤无价值菜品分组/菜品，如果一个分组没有任何有用的子项，则分组应该删除
 * 如果一个分组没有价值，需要本方法反复的调用，来对分组进行清理
 */
public class EmptyGroupFilter implements DishFilter {
    public static final int DEFAULT_FLAG = 1;


    private static final String tag = EmptyGroupFilter.class.getSimpleName();

    @Override
    public void filter(List<OrderDishBean> menu) {
        LoganLogger.info(tag, "开始过滤空菜单");
        if (CollectionUtils.isEmpty(menu)) {
            return;
        }
        int round = 0; //遍历次数
        int removedDish = 0; //删除的菜品个数
        int removedCount;
        // Removing dishes can leave a group with none of its children in the list, and that group
        // is only caught on a later pass. Passes repeat until one removes nothing. Removing 3 and
        // then 0 gives round 2 and removedDish 3.
        do {
            removedCount = CollectionUtils2.size(removeRejected(menu));
            removedDish += removedCount;
            round++;
        } while (removedCount > 0);
        LoganLogger.info(tag, "菜单过滤了" + round + "次，总共" + removedDish + "个菜品被删除");
    }

    /**
     * 删除可以移除的分组和菜品
     *
     * @return 被删除的分组和菜品
     */
    private List<OrderDishBean> removeRejected(List<OrderDishBean> menu) {
        return CollectionUtils2.removeMatching(menu, new EmptyGroupPredicate(this, menu));
    }

    /**
     * 主要逻辑：
     * <pre>
     * if the item is a group
     *   it is removed when it has no children,
     *   when it is a side-sale category while side sale is disabled,
     *   or when none of its children is still in the list
     * else
     *   it is removed when its parent is a side-sale category while side sale is disabled,
     *   when it is not on shelf,
     *   or when it is a spu with showLimit set
     * </pre>
     */
    public final boolean canRemove(List dishBeanList, OrderDishBean dishBean) {
        return checkRemovable(dishBeanList, dishBean);
    }

    private boolean checkRemovable(List<OrderDishBean> menu, OrderDishBean bean) {
        if (bean.isGroup()) {
            // Filtering never changes a group's children list, so whether a child survived is
            // checked against the menu instead.
            if (CollectionUtils.isEmpty(bean.children) || (isSideSaleCate(bean) && !isSideSaleEnabled())) {
                return true;
            }
            for (OrderDishBean child : bean.children) {
                // One child still in the menu is enough to keep the group.
                if (menu.contains(child)) {
                    return false;
                }
            }
            return true;
        } else {
            // A dish with no parent skips the side-sale check.
            if (bean.parent != null) {
                //父菜品信息不为空，但是父菜品是小料时，并且小料开关未打开
                if (isSideSaleCate(bean.parent) && !isSideSaleEnabled()) {
                    return true;
                }
            }
            // Only a PosGoodsSpuV1TO is checked for showLimit; other dishes are removed only when
            // off shelf.
            return !OrderDishUtils.isOnShelf(bean)
                    || (PosGoodsSpuV1TO.class.isInstance(bean.extra)
                    &&
                    PosGoodsSpuV1TO.class.cast(bean.extra).showLimit
            );
        }
    }

    /**
     * 校验当前餐厅是否支持小料售卖
     */
    private boolean isSideSaleEnabled() {
        // A missing setting or side-sale setting counts as disabled, which removes side-sale
        // categories and their dishes.
        CommonBusinessSettingTO setting = ConfigCenter2.getInstance().getBusinessSettingConfig();
        if (setting == null) {
            return false;
        }
        if (setting.sideSaleSetting == null) {
            return false;
        }
        return setting.sideSaleSetting.canSale == 1;
    }

    private boolean isSideSaleCate(OrderDishBean bean) {
        return bean.isGroup()
                && (bean.extra instanceof PosGoodsCateV1TO)
                && ((PosGoodsCateV1TO) bean.extra).type == 2;
    }
}
