package com.sankuai.erp.waiter.ng.dish.menu.data;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the flat list shown for a cart: plain dishes first, then a campaign header with its
 * dishes, then an ordered header with the order's goods.
 */
public class DishListBuilder {
    public static ChangeQuickRedirect redirector;
    private DishCart campaignSource;
    @Nullable
    private Order order;

    public DishListBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "195c4ba29551d957e5e8294ac5179e12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "195c4ba29551d957e5e8294ac5179e12", new Class[0], Void.TYPE);
        }
    }

    public DishListBuilder setCampaignSource(DishCart dishCart) {
        this.campaignSource = dishCart;
        return this;
    }

    public DishListBuilder setOrder(@Nullable Order order2) {
        this.order = order2;
        return this;
    }

    /**
     * setCampaignSource must be called first, because a null cart throws NullPointerException. The
     * result mixes real dishes with header beans that carry only dishGroup.
     */
    public List<OrderDishBean> buildDishList() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "d56cf0842e8709f72e829dbc4ac4d151", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirector, false, "d56cf0842e8709f72e829dbc4ac4d151", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<OrderDishBean> arrayList3 = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(this.campaignSource.getDishes())) {
            for (OrderDishBean orderDishBean : this.campaignSource.getDishes()) {
                // Keeps only dishes whose status equals GoodsStatusEnum.TEMP; entries with a null
                // dish are dropped.
                if (!(orderDishBean.dish == null || orderDishBean.dish.status != GoodsStatusEnum.TEMP.getType().intValue())) {
                    // With no order, no discount is tried, so every kept dish lands in the plain
                    // group.
                    if (this.order == null || !DishDiscountUtils.applyFirstMatchingDiscount(this.order.getDiscounts(), orderDishBean)) {
                        arrayList2.add(orderDishBean);
                    } else {
                        // This sets the flag on the cart's own bean, so it stays set after the
                        // build.
                        orderDishBean.isCampaign = true;
                        arrayList3.add(orderDishBean);
                    }
                }
            }
        }
        if (!CollectionUtils2.isEmpty(arrayList2)) {
            arrayList.addAll(arrayList2);
        }
        if (!CollectionUtils2.isEmpty(arrayList3)) {
            OrderDishBean orderDishBean2 = new OrderDishBean();
            orderDishBean2.dishGroup = AppUtils.getString(R.string.nw_campaign_category_title, new Object[0]);
            arrayList.add(orderDishBean2);
            for (OrderDishBean orderDishBean3 : arrayList3) {
                orderDishBean3.parent = orderDishBean2;
            }
            // Campaign dishes appear both in the header's children and flat in the returned list,
            // and each points back to the header through parent.
            orderDishBean2.children = new ArrayList();
            orderDishBean2.children.addAll(arrayList3);
            arrayList.addAll(arrayList3);
        }
        if (!(this.order == null || CollectionUtils2.isEmpty(this.order.getGoods()))) {
            OrderDishBean orderDishBean4 = new OrderDishBean();
            orderDishBean4.dishGroup = AppUtils.getString(R.string.nw_campaign_ordered_title, new Object[0]);
            List<OrderDishBean> buildDishBeans = OrderUtil2.buildDishBeans(this.order);
            // The ordered header is added only when conversion yields beans, so an order whose
            // goods produce none shows no header.
            if (!CollectionUtils2.isEmpty(buildDishBeans)) {
                DishDiscountUtils.applyDiscounts(buildDishBeans, this.order.discounts);
                arrayList.add(orderDishBean4);
                arrayList.addAll(buildDishBeans);
            }
        }
        return arrayList;
    }
}
