/*
 * Fills the pad order-detail view from the current order held by DealDataContext. refreshOrders
 * runs three steps in sequence: the header (table, order time, remark, time-priced and weighted
 * flags), the goods list, and a page index, and then calls showEmpty on the view. When
 * isConfirmRequired is true, the goods list is split into undiscounted and discounted sections by
 * the two package predicates, which call back into the static key checks here. showGoodsView
 * decides whether tapping a goods name opens a refund menu and which actions that menu offers.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.mobile.order.OrderDetailPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.order.pad.OrderContract;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PadOrderDetailPresenter extends OrderDetailPresenter<OrderContract.View2> implements OrderContract.Presenter {

    public PadOrderDetailPresenter() {
        // The tag includes hashCode so that log lines from separate presenter instances can be
        // told apart.
        setTag("PadOrderDetailPresenter<" + hashCode() + ">");
    }

    @Override
    public void refreshOrders() {
        dismissLoadingAfterBefore();
        dismissLoadingAfterReturn();
        dismissLoadingAfterCancel();
        // showEmpty runs after all three steps whether or not any of them found a current order.
        getView().showEmpty();
    }

    private void dismissLoadingAfterBefore() {
        //获取当前订单
        Order order = DealDataContext.getInstance().getCurrentOrder();
        // With no current order the header is neither updated nor cleared.
        if (order != null) {
            String tableName = order.getTable().getName();
            long orderTime = order.getBase().getOrderTime();
            String remarkStr = order.getBase().getComment();
            boolean isTimePricedOrder = OrderHelper.hasTimePriceGoods(order);
            boolean isWeightedOrder = OrderHelper.hasWeightGoods(order);
            getView().showOrderDetail(tableName, orderTime, remarkStr, isTimePricedOrder, isWeightedOrder);
        }
    }

    private void dismissLoadingAfterReturn() {
        List<IGoods> orderGoods = setupThrottlers();
        //查询优惠
        List<OrderItemVO> orderItems = new ArrayList<>();
        IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);
        Order order = DealDataContext.getInstance().getCurrentOrder();
        // discountsMap maps goods keys to their discount entries, and getDiscountedKeys reduces it
        // to the key set that both predicates test. Without a discount module the order has no
        // goods discounts (an empty map), as the cart treats a missing IDiscountModuleService.
        Map<String, List<GoodsDiscountInfo>> discountsMap = ShoppingCartHelper.getGoodsDiscountMap(order, discountService == null ? null
                : discountService.queryOrderGoodsDiscounts(OrderGoodsDiscountsQueryParams.defaultParams(order)));

        // Example: with goods A (first union UUID "a") and B ("b") and only "b" discounted, A goes
        // into the ordered section and B into the discount section; a section whose filtered list
        // is empty is skipped entirely.
        if (isConfirmRequired()) {
            Set<String> discountGoods = OrderGoodsDiscountHelper.getDiscountedKeys(discountsMap);
            List<IGoods> orderedGoods = Stream.of(orderGoods).filter(new NonDiscountGoodsPredicate(discountGoods)).toList();
            if (!CollectionUtils2.isEmpty(orderedGoods)) {
                // Sorting uses the goods' natural ordering on the filtered copy, so the order of
                // orderGoods itself is left as it was.
                Collections.sort(orderedGoods);
                orderItems.addAll(buildOrderItems(orderedGoods, discountsMap, ResourceUtils.getString(R.string.shopping_mobile_ordered_goods)));
            }

            List<IGoods> discountsOrderGoods = Stream.of(orderGoods).filter(new DiscountGoodsPredicate(discountGoods)).toList();
            if (!CollectionUtils2.isEmpty(discountsOrderGoods)) {
                Collections.sort(discountsOrderGoods);
                orderItems.addAll(buildOrderItems(discountsOrderGoods, discountsMap, ResourceUtils.getString(R.string.shopping_mobile_discount_goods)));
            }
        } else {
            // Without confirmation every goods item goes into a single ordered section, built even
            // when the list is empty.
            orderItems.addAll(buildOrderItems(orderGoods, discountsMap, ResourceUtils.getString(R.string.shopping_mobile_ordered_goods)));
        }
        if (getLsOrder()) {
            // Rows whose data is an IGoods get the product name as their code; rows carrying any
            // other data are left alone by the instanceof check.
            for (OrderItemVO item : orderItems) {
                if (item.getData() instanceof IGoods) {
                    item.setCode(GoodsHelper.getProductName((IGoods) item.getData()));
                }
            }
        }
        getView().showOrderItems(orderItems);
    }

    /**
     * Both checks look only at the first entry of the goods' union UUID list, and they take a raw
     * Set so the untyped predicates can pass theirs straight through.
     */
    static boolean isNotDiscounted(Set discountGoods, IGoods orderedGoods) {
        return !discountGoods.contains(orderedGoods.getUnionsUUidList().get(0));
    }

    static boolean isDiscounted(Set discountGoods, IGoods orderedGoods) {
        return discountGoods.contains(orderedGoods.getUnionsUUidList().get(0));
    }

    private void dismissLoadingAfterCancel(){
        // The int returned by countOrderedGoods is passed to the view as the page index.
        int pageIndex = countOrderedGoods();
        getView().showPageIndex(pageIndex);
    }

    @Override
    protected boolean getLsOrder() {
        return PadWaiterModeManager.getInstance().isWaiterMode() && super.getLsOrder();
    }

    @Override
    public void showGoodsView(View goodsNameView, IGoods goods) {
        // A missing IAppModeService does not block the menu; only a service that reports
        // non-waiter mode does.
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        if (appModeService != null && !appModeService.isWaiterMode()) {
            Logger2.i("当前不是服务员模式，无法被点击");
            return;
        }

        //联台子单不能退菜
        if (goods instanceof UnionGoods) {
            Logger2.i("该订单为联台订单，无法被点击");
            return;
        }

        // A cancelled box that is an inner dish is ignored with no log and no tip, unlike the
        // feeding case below.
        if (goods.isInnerDish() && goods.getType() == GoodsTypeEnum.BOX && GoodsHelper.isCancelled(goods)) {
            return;
        }

        if (goods.getType() == GoodsTypeEnum.FEEDING && goods.getStatus() == GoodsStatusEnum.CANCEL && goods.isInnerDish()) {
            Logger2.i("OrderDetailPresenter", "取消加料退菜:" + goods.getName());
            getView().showOrderNo(ResourceUtils.getString(R.string.shopping_mobile_order_cancel_feed_refund_tips));
            return;
        }

        List<MoreActionItem> actionItems = new ArrayList<>();
        // A cancelled item offers only the cancel-refund action. An active item offers refund,
        // plus a second refund action when it is a normal dish with placed side goods.
        if (goods.getStatus() == GoodsStatusEnum.CANCEL) {
            actionItems.add(new MoreActionItem(ResourceUtils.getString(R.string.shopping_mobile_order_action_cancel_refunds), R.drawable.shopping_mobile_cancel_refund));
        } else {
            actionItems.add(new MoreActionItem(ResourceUtils.getString(R.string.shopping_mobile_order_action_refunds), R.drawable.shopping_mobile_refund));
            if (goods.getType() == GoodsTypeEnum.NORMAL && !CollectionUtils2.isEmpty(goods.getSideGoodsPlacedList())) {
                actionItems.add(new MoreActionItem(ResourceUtils.getString(R.string.shopping_mobile_order_action_refunds_add), R.drawable.shopping_mobile_refund));
            }
        }

        Logger2.i("OrderDetailPresenter", "显示菜品操作菜单,", CollectionUtils2.size(actionItems));
        getView().showMoreActions(goodsNameView, goods, actionItems);
    }

    @Override
    protected void handleOrderFlow(EventMsg msg) {
    }

}
