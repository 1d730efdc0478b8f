/*
 * Snapshots the current table, order and cart into LiveData and derives the dish lists and flags
 * that the order confirmation screen reads. logOrderState is the only method that fills the
 * LiveData, taking the table and order from DishMenuManager and the cart from DishMenuCache. Until
 * it runs, getDiscounts is empty and getOrderDishes returns null. getCartDishes rebuilds a dish
 * list from the current cart on every call. getSortedDishes, hasPriceModifiedDish and
 * hasWeightDish all build on that list.
 */
package com.sankuai.erp.rms.waiter.pad.order.confirm.vm;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.OrderInfoUtils;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.ParcelUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishListBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmViewModel extends ViewModel {
    /**
     * 日志标签.
     */
    private static final String logTag = "OrderConfirm";

    /**
     * 加载标志.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * 订单详情
     */
    public final MutableLiveData<Order> order = new MutableLiveData<>();

    /**
     * 当前的菜品.
     */
    public final MutableLiveData<DishCart> dishCart = new MutableLiveData<>();

    /**
     * 当前桌台信息.
     */
    public final MutableLiveData<TableInfo> tableInfo = new MutableLiveData<>();

    /**
     * 加载当前桌台、订单和购物车，并记录日志.
     */
    public void logOrderState() {
        // The cart is looked up by the table's order id and created by DishMenuCache if it does
        // not exist yet.
        TableInfo tableInfo = DishMenuManager.getInstance().getTableInfo();
        Order order = DishMenuManager.getInstance().getOrder();
        String readyOrderUuid = tableInfo != null ? tableInfo.getOrderId() : "";
        DishCart dishCart = DishMenuCache.getInstance().getOrCreateMenu(readyOrderUuid);

        // Only the table info goes through ParcelUtils.copyParcelable before it is stored. The
        // order and cart LiveData hold the instances fetched above.
        TableInfo tableInfoCopy = ParcelUtils.copyParcelable(tableInfo);
        this.tableInfo.setValue(tableInfoCopy);
        this.dishCart.setValue(dishCart);
        this.order.setValue(order);

        // Both the source table info and its copy are logged, so any difference between them shows
        // up in the log.
        LoganLogger.info(logTag, "tableInfo: " + (tableInfo != null ? tableInfo.toString() : "null"));
        LoganLogger.info(logTag, "copyTableInfo: " + (tableInfoCopy != null ? tableInfoCopy.toString() : "null"));
        LoganLogger.info(logTag, "order: " + (order != null ? order.toString() : "null"));
        LoganLogger.info(logTag, "dishCart: " + (dishCart != null ? dishCart.toString() : "null"));
    }

    /**
     * Returns 0 when no order is loaded or the order has no base.
     */
    public int getOrderStatus() {
        Order order = this.order.getValue();
        if (order != null) {
            OrderBase base = order.base;
            if (base != null) {
                return base.status;
            }
        }

        return 0;
    }

    /**
     * 获取排序后的菜品列表.
     *
     * @return
     */
    public List<OrderDishBean> getSortedDishes() {
        // Dishes without a matching discount come first, in cart order, followed by the discounted
        // ones. For example, cart A(plain), B(discount), C(plain), D(discount) gives A, C, B with
        // the campaign header, then D.
        List<OrderDishBean> dishBeans = getCartDishes();
        List<OrderDishBean> sortedList = new ArrayList<>();

        List<OrderDiscount> discounts = this.getDiscounts();

        // 先添加未参与优惠的菜品
        for (OrderDishBean dishBean : dishBeans) {
            if (dishBean.dish == null) {
                continue;
            }

            // applyFirstMatchingDiscount is called again for every dish in the second loop, and
            // its boolean alone decides which group a dish falls into.
            if (DishDiscountUtils.applyFirstMatchingDiscount(discounts, dishBean)) {
                //参与优惠的菜品，稍后处理
                continue;
            }

            sortedList.add(dishBean);
        }

        // 再添加参与优惠的菜品，第一个菜品带分类标题
        boolean printed = true;
        for (OrderDishBean dishBean : dishBeans) {
            if (!DishDiscountUtils.applyFirstMatchingDiscount(discounts, dishBean)) {
                //未参与优惠的菜品，已在上面添加
                continue;
            }

            if (dishBean.dish == null) {
                continue;
            }

            // printed starts true, so only the first discounted dish with a non-null dish gets the
            // header string.
            if (printed) {
                dishBean.headerString = ResourceUtils.getString(R.string.nw_campaign_category_title);
                printed = false;
            }

            dishBean.promotionTags = buildPromotionTags(discounts, dishBean.dish);

            sortedList.add(dishBean);
        }

        LoganLogger.info(logTag, "排序后普通菜列表为:" + JsonUtils.toJson(sortedList));
        return sortedList;
    }

    /**
     * Wraps each tag in brackets and joins them with no separator, e.g. tags x and y become
     * "[x][y]". A null or empty tag list gives an empty string.
     */
    private String buildPromotionTags(List<OrderDiscount> discounts, OrderGoods orderGoods) {
        List<String> tags = DishDiscountUtils.buildPromotionTags(discounts, orderGoods);

        String promotionTags = "";
        if (!ListUtils.isEmpty(tags)) {
            for (String tag : tags) {
                promotionTags += ("[" + tag + "]");
            }
        }

        return promotionTags;
    }

    @NonNull
    public List<OrderDiscount> getDiscounts() {
        Order order = this.order.getValue();
        if (order != null && !CollectionUtils2.isEmpty(order.discounts)) {
            return order.discounts;
        }

        return new ArrayList<>();
    }

    /**
     * Returns null, not an empty list, when no order is loaded.
     */
    public List<OrderDishBean> getOrderDishes() {
        Order order = this.order.getValue();
        if (order == null) {
            return null;
        }

        return OrderUtil2.buildDishBeans(order);
    }

    /**
     * Builds a new list from the cart's current value on every call, so each caller triggers its
     * own rebuild.
     */
    public List<OrderDishBean> getCartDishes() {
        return new DishListBuilder()
                .setCampaignSource(dishCart.getValue())
                .buildDishList();
    }

    public boolean hasPriceModifiedDish() {
        return OrderInfoUtils.hasModifiedPriceDish(this.getCartDishes());
    }

    public boolean hasWeightDish() {
        return OrderInfoUtils.hasWeightDish(this.getCartDishes());
    }
}
