/*
 * Appends a synthetic "临时菜" category to a dish list and fills it with the order's temporary goods.
 * When the temp-dish configuration is off, it strips temp-dish rows instead. The DishCart and
 * Order given to the constructor supply the goods, and each new row is passed to the cart through
 * addDishWithNotify. isTempDish is shared with TempDishPredicate.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：用于将临时菜加入到通用菜单菜单中
 */

public class TempDishMenuFilter implements DishFilter {
    private static final String TAG = TempDishMenuFilter.class.getSimpleName();

    private DishCart menuData;
    private Order order;

    public TempDishMenuFilter(DishCart menuData, Order order) {
        this.menuData = menuData;
        this.order = order;
    }

    @Override
    public void filter(List<OrderDishBean> dishBeans) {
        if (!ConfigCenter2.getInstance().isTempDishEnabled()) {
            LoganLogger.info(TAG, "配置了不支持临时菜");
            // Only rows whose goods are temp and in TEMP status match here, as decided by
            // isTempDish.
            CollectionUtils2.removeMatching(dishBeans, TempDishPredicate.INSTANCE);
            return;
        }

        if (CollectionUtils2.isEmpty(dishBeans)) {
            LoganLogger.info(TAG, "过滤后菜品为空，即使配置配置了也不展示临时菜，因为分类必填");
            return;
        }

        LoganLogger.info(TAG, "添加临时菜的菜单");
        OrderDishBean menuBean = new OrderDishBean();
        menuBean.dishGroup = "临时菜";
        // The category row is appended even when no goods qualify below, in which case its
        // children stay null.
        dishBeans.add(menuBean);

        for (OrderGoods orderGoods : order.goods) {
            // Goods are chosen by excluding ORDER status, whereas isTempDish requires TEMP status.
            if (orderGoods.isTemp && GoodsStatusEnum.ORDER.getType() != orderGoods.status) {
                OrderDishBean dishBean = new OrderDishBean();
                dishBean.dish = orderGoods;
                // parent links each row back to the category row, which is how rows are tied to
                // their group.
                dishBean.parent = menuBean;

                if (menuBean.children == null) {
                    menuBean.children = new ArrayList<>();
                }
                menuBean.children.add(dishBean);
                menuData.addDishWithNotify(dishBean, false);
            }
        }
    }

    public static final boolean isTempDish(OrderDishBean dishBean) {
        return dishBean.dish != null
                && dishBean.dish.isTemp
                && GoodsStatusEnum.TEMP.getType() == dishBean.dish.status;
    }
}
