/*
 * Builds the flat list of OrderDishBean rows for a cart and an optional order. Set the cart with
 * setCampaignSource, then optionally the order, then call buildDishList. The cart must be set,
 * since buildDishList dereferences it. The list holds cart dishes without a header, then cart
 * dishes that take an order discount under a generated campaign header, then an ordered-dishes
 * header followed by beans built from the order. Header rows are plain OrderDishBean objects that
 * carry only dishGroup text.
 */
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

public class DishListBuilder {
    public static ChangeQuickRedirect redirector;
    /**
     * Cart whose dishes feed the first two sections.
     */
    private DishCart campaignSource;
    /**
     * A null order means no cart dish is checked for a discount and no ordered section is
     * produced.
     */
    @Nullable
    private Order order;

    public DishListBuilder() {
        // When the redirector accepts the call, its dispatch runs in place of this empty body;
        // either way, all fields start null.
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "195c4ba29551d957e5e8294ac5179e12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirector, false, "195c4ba29551d957e5e8294ac5179e12", new Class[0], Void.TYPE);
        }
    }

    public DishListBuilder setCampaignSource(DishCart campaignSource) {
        this.campaignSource = campaignSource;
        return this;
    }

    public DishListBuilder setOrder(@Nullable Order order) {
        this.order = order;
        return this;
    }

    public List<OrderDishBean> buildDishList() {
        if (PatchProxy.isSupport(new Object[0], this, redirector, false, "d56cf0842e8709f72e829dbc4ac4d151", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, redirector, false, "d56cf0842e8709f72e829dbc4ac4d151", new Class[0], List.class);
        }
        // Example: a cart holding A (TEMP, no discount), B (TEMP, discounted) and C (another
        // status), with an order that has goods X, yields A, campaign header, B, ordered header,
        // X.
        ArrayList dishList = new ArrayList();
        ArrayList plainDishes = new ArrayList();
        ArrayList<OrderDishBean> campaignDishes = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(this.campaignSource.getDishes())) {
            for (OrderDishBean orderDishBean : this.campaignSource.getDishes()) {
                // Only entries with a non-null dish whose status equals GoodsStatusEnum.TEMP are
                // kept; all others appear in no section.
                if (!(orderDishBean.dish == null || orderDishBean.dish.status != GoodsStatusEnum.TEMP.getType().intValue())) {
                    // A true result from applyFirstMatchingDiscount moves the dish to the campaign
                    // section and sets isCampaign.
                    if (this.order == null || !DishDiscountUtils.applyFirstMatchingDiscount(this.order.getDiscounts(), orderDishBean)) {
                        plainDishes.add(orderDishBean);
                    } else {
                        orderDishBean.isCampaign = true;
                        campaignDishes.add(orderDishBean);
                    }
                }
            }
        }
        if (!CollectionUtils2.isEmpty(plainDishes)) {
            dishList.addAll(plainDishes);
        }
        if (!CollectionUtils2.isEmpty(campaignDishes)) {
            // The header links both ways, since each campaign dish gets it as parent and it lists
            // them as children. The children are also added flat right after it, so the list
            // itself is not nested.
            OrderDishBean campaignHeader = new OrderDishBean();
            campaignHeader.dishGroup = AppUtils.getString(R.string.nw_campaign_category_title, new Object[0]);
            dishList.add(campaignHeader);
            for (OrderDishBean campaignDish : campaignDishes) {
                campaignDish.parent = campaignHeader;
            }
            campaignHeader.children = new ArrayList();
            campaignHeader.children.addAll(campaignDishes);
            dishList.addAll(campaignDishes);
        }
        // The ordered header is added only when buildDishBeans returns entries, so an order whose
        // goods yield no beans produces no empty header.
        if (!(this.order == null || CollectionUtils2.isEmpty(this.order.getGoods()))) {
            OrderDishBean orderedHeader = new OrderDishBean();
            orderedHeader.dishGroup = AppUtils.getString(R.string.nw_campaign_ordered_title, new Object[0]);
            List<OrderDishBean> orderedDishes = OrderUtil2.buildDishBeans(this.order);
            if (!CollectionUtils2.isEmpty(orderedDishes)) {
                // Ordered beans get the order's discount list through applyDiscounts, while cart
                // dishes only each try applyFirstMatchingDiscount.
                DishDiscountUtils.applyDiscounts(orderedDishes, this.order.discounts);
                dishList.add(orderedHeader);
                dishList.addAll(orderedDishes);
            }
        }
        return dishList;
    }
}
