/*
 * Recomputes the cart after a dish event and writes the campaign discount result back into the
 * live cart. calculate is the entry point and fixes the order of steps: syncDishes builds a
 * working copy of the order and the cart, buildResult produces a DiscountHandleResult, and
 * applyResult pushes deleted, split and reset goods into dishData and re-marks campaign goods
 * against order. The nested Builder picks a subclass from the event's index and copies the shared
 * state into it. startTime, splitOrder, cartData and discountResult are then filled during
 * calculate and read by later steps such as showUnavailableCampaigns. Subclasses can override
 * buildResult, onPostProcess and the other public, non-final steps.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.factory.OrderPriceCalculator;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 描述: 购物车计算工厂
 */
public abstract class OrderCartFactory {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    private static final String TAG = "OrderCartFactory";

    /**
     * The live order. applyResult re-marks dishData against it, and splitGoods takes the original
     * goods from it.
     */
    protected Order order;
    /**
     * The live cart that applyResult edits. syncDishes works only on its copy.
     */
    protected DishCart dishData;
    protected DishEvent event;
    protected Callback2 callback;
    /**
     * Forwarded to OrderPriceCalculator when the unavailable-campaign dialog is shown. It is 0
     * unless the Builder sets it.
     */
    protected int mode;

    /**
     * 是否显示不可用优惠的提示
     */
    protected boolean campaignEnabled;

    /**
     * 是否执行后置处理
     */
    protected boolean postProcess;

    // 营销活动计算开始时间
    protected long startTime;

    // 拷贝的临时订单
    protected Order splitOrder;
    /**
     * Copy of dishData, pruned by syncDishes to the dishes whose goods number still exists in
     * splitOrder.
     */
    protected DishCart cartData;
    /**
     * Set by calculate from buildResult and read by showUnavailableCampaigns, so that method does
     * nothing until calculate has run.
     */
    protected DiscountHandleResult discountResult;

    public OrderCartFactory() {
        mode = 0;
    }

    /**
     * startTime is taken first so that both monitoring records in applyResult measure from the
     * start of the whole calculation. The result is stored in discountResult before applyResult
     * reaches showUnavailableCampaigns, which reads that field.
     */
    public final DiscountHandleResult calculate() {
        startTime = ServerTimeUtils.currentTimeMillis();
        syncDishes();
        discountResult = buildResult();
        applyResult(discountResult);
        return discountResult;
    }

    /**
     * 同步餐车与订单副本中的菜品
     */
    public void syncDishes() {
        // 复制订单和购物车
        splitOrder = (Order) ObjectConverter.convert(order);
        cartData = dishData.copy();

        if (cartData.isEmpty()) {
            return;
        }

        List<OrderDishBean> cartDishes = cartData.getDishes();

        // Walks backwards so that remove(i) only shifts entries already visited. With A, B, C and
        // B missing, i=2 keeps C, i=1 removes B and i=0 keeps A; a forward loop would skip the
        // entry that follows each removal.
        for (int i = cartDishes.size() - 1; i >= 0; i--) {
            final OrderDishBean cartDish = cartDishes.get(i);
            final OrderGoods dish = CollectionUtils2.findFirst(splitOrder.getGoods(), new GoodsMatcher(cartDish));

            // 订单快照里没找到就将餐车中的菜删掉
            if (dish == null) {
                cartDishes.remove(i);
            } else {
                // A matched dish takes the snapshot goods through deepCopy instead of sharing the
                // instance held by splitOrder.
                cartDish.dish = dish.deepCopy();
            }
        }

        // Marks the copied cart against the copied order, whereas applyResult marks the live cart
        // against the live order.
        markCampaignDishes(cartData, splitOrder);
    }

    /**
     * 按商品序号判断菜品与商品是否匹配
     *
     * @param bean  菜品
     * @param goods 商品
     * @return 相等则返回true
     */
    public static final boolean isSameGoods(OrderDishBean bean, OrderGoods goods) {
        // TextUtils.equals treats two null numbers as equal. bean.dish must be non-null, or this
        // throws a NullPointerException.
        return TextUtils.equals(goods.no, bean.dish.no);
    }

    /**
     * 刷新购物车后返回当前的计算结果
     */
    public DiscountHandleResult buildResult() {
        // The base version computes nothing. It merges the live order into the live cart and
        // returns discountResult as it stands, which is null on a fresh instance unless a subclass
        // assigns it.
        refreshCart();
        return discountResult;
    }

    /**
     * 将折扣活动应用到订单里面
     */
    public void applyResult(DiscountHandleResult result) {
        // An exception from any step is logged and swallowed. The finally block always writes the
        // follow-up monitoring record with the time elapsed since startTime.
        try {
            // These first three steps run even when result is null; addDeletedGoods skips itself
            // on null through its own check.
            addDeletedGoods(dishData, result);
            markCampaignDishes(dishData, order);
            postProcessIfNeeded();
            if (result == null) {
                return;
            }
            // Split goods are replaced before reset goods are cleared. Marking is then repeated so
            // that the marks match the replaced beans.
            splitGoods(dishData, result);
            resetGoods(dishData, result);// 将折扣信息清除
            markCampaignDishes(dishData, order);
            refreshCart();
            showUnavailableCampaigns();
            // Reached only when every earlier step finished without throwing, whether or not a
            // dialog was actually shown.
            BusinessMonitor.logOrderBookingRecord("修改商品-显示弹窗", order.getOrderId(), "显示弹窗", null,
                    BusinessMonitor.elapsedSince(startTime), 0);
        } catch (Exception e) {
            LoganLogger.logException(e);
        } finally {
            BusinessMonitor.logOrderBookingRecord("修改商品-后续处理", order.getOrderId(), "后续处理", null,
                    BusinessMonitor.elapsedSince(startTime), 0);
        }
    }


    /**
     * 判断是否有拆单发生
     *
     * @return 有拆分的商品则返回true
     */
    public boolean hasSplitGoods(DiscountHandleResult discountHandleResult) {
        // True only when the result, its split result and a non-empty split goods list are all
        // present.
        return !(discountHandleResult == null) && discountHandleResult.getSplitResult() != null &&
                !CollectionUtils2.isEmpty(discountHandleResult.getSplitResult().getSplitGoodsList());
    }

    /**
     * 将后台删除的商品同步到餐车中
     */
    private void addDeletedGoods(DishCart cartData, DiscountHandleResult result) {
        if (result == null || CollectionUtils2.isEmpty(result.getDeletedGoodsList())) {
            return;
        }

        for (OrderGoods deleteGoods : result.getDeletedGoodsList()) {
            // Each deleted goods is wrapped in a fresh bean that holds only that goods, because
            // deductDishNotify takes a bean rather than a goods.
            final OrderDishBean addedGoods = new OrderDishBean();
            addedGoods.dish = deleteGoods;
            cartData.deductDishNotify(addedGoods, false);
        }
    }

    /**
     * 更新不再享受优惠的商品信息
     */
    private void resetGoods(DishCart cartData, DiscountHandleResult result) {
        if (result == null || CollectionUtils2.isEmpty(result.getResetGoodsList())) {
            return;
        }

        for (OrderGoods goods : result.getResetGoodsList()) {
            // Goods not found in the cart are skipped. Found ones lose their discount marks
            // whatever their status.
            OrderDishBean cartGoods = cartData.findByDishNo(goods.no);
            if (cartGoods != null) {
                cartGoods.clearApplyDiscount();
                cartGoods.isCampaign = false;
                // Only goods with TEMP status are written back, and insertDish runs only when
                // deductDishNotify returns true.
                if (cartGoods.dish.status == GoodsStatusEnum.TEMP.getType()) {
                    if (cartData.deductDishNotify(cartGoods, false)) {
                        cartData.insertDish(cartGoods, false, true);
                    }
                }
            }
        }
    }

    /**
     * 更新因为活动而产生拆单的商品信息
     */
    private void splitGoods(DishCart cartData, DiscountHandleResult result) {
        if (result == null || order == null) {
            return;
        }

        GoodsSplitResult splitResult = result.getSplitResult();
        if (splitResult == null) {
            return;
        }

        Map<String, OrderGoods> originGoodsMap = splitResult.getOriginSplitGoodsMap();
        if (originGoodsMap == null || CollectionUtils2.isEmpty(originGoodsMap)) {
            return;
        }

        for (Map.Entry<String, OrderGoods> entry : originGoodsMap.entrySet()) {
            final String goodsNo = entry.getKey();
            // Entries with an empty key or null split goods are skipped.
            if (TextUtils.isEmpty(goodsNo) || entry.getValue() == null) {
                continue;
            }
            // 原始商品
            OrderDishBean cartGoods = cartData.findByDishNo(goodsNo);
            if (cartGoods == null) {
                continue;
            }

            // The original goods come from the live order, not from splitResult, so an entry whose
            // number is no longer in the order is skipped.
            OrderGoods orderGoods = CollectionUtils2.findFirst(order.getGoods(), new GoodsNoMatcher(goodsNo));
            if (orderGoods == null) {
                continue;
            }

            // 更新之前订单里的购物车数据
            cartGoods.dish = orderGoods.deepCopy();
            cartGoods.clearApplyDiscount();
            cartGoods.isCampaign = false;

            // 拆单的商品
            OrderDishBean campaignGoods = cartGoods.cloneCompleted();
            campaignGoods.dish = entry.getValue().deepCopy();
            campaignGoods.isCampaign = true;

            // 将拆单的商品替换原始商品
            if (cartData.containsDish(cartGoods)) {
                cartData.deductDishNotify(cartGoods, false);
                cartData.insertDish(campaignGoods, false, false);
            }
        }
    }

    /**
     * 按商品序号判断商品是否匹配
     *
     * @param goodsNo 菜品序号
     * @param goods   商品
     * @return 相等则返回true
     */
    public static final boolean isGoodsNo(String goodsNo, OrderGoods goods) {
        // Same comparison as isSameGoods, but against a raw number, so no cart bean is needed.
        return TextUtils.equals(goods.no, goodsNo);
    }

    /**
     * 标记优惠商品
     */
    private void markCampaignDishes(DishCart cartData, Order order) {
        if (cartData == null || order == null || CollectionUtils.isEmpty(cartData.getDishes())) {
            return;
        }

        // 清除所有的营销活动标记
        if (CollectionUtils2.isEmpty(order.discounts)) {
            for (OrderDishBean dish : cartData.getDishes()) {
                if (dish == null) {
                    continue;
                }
                dish.isCampaign = false;
                dish.clearApplyDiscount();
            }
            return;
        }

        // Collects every goods number covered by a campaign discount. It may hold duplicates,
        // which the contains check below is not affected by.
        final List<String> campaignGoodsNolist = new ArrayList<>();

        // 取有优惠的商品, 清除其他商品的优惠标记, 添加本次新增的商品优惠标记
        for (OrderDiscount discount : order.discounts) {
            AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
            // Only discounts whose transformed detail is in campaign mode count; the others
            // neither mark goods nor keep them marked. Example: D1 is a campaign over g1 and g2,
            // D2 has another mode over g3, and the cart holds g1 and g3. Then g1 is marked and
            // given D1, and g3 ends up cleared.
            if (detail == null || detail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                continue;
            }
            if (CollectionUtils2.isEmpty(detail.getDiscountGoodsNoList())) {
                continue;
            }

            campaignGoodsNolist.addAll(detail.getDiscountGoodsNoList());

            for (String discountGoodsNo : detail.getDiscountGoodsNoList()) {
                final OrderDishBean cartGoods = cartData.findByDishNo(discountGoodsNo);
                if (cartGoods == null || cartGoods.dish == null) {
                    continue;
                }
                cartGoods.isCampaign = true;
                // A goods covered by several campaign discounts receives each of them in turn.
                cartGoods.addApplyDiscount(discount);
            }
        }

        // A second pass clears the beans outside the collected list, including beans without
        // goods, so marks from earlier runs do not linger.
        for (OrderDishBean dish : cartData.getDishes()) {
            if (dish == null) {
                continue;
            }
            if (dish.dish == null) {
                dish.isCampaign = false;
                dish.clearApplyDiscount();
                continue;
            }

            if (!campaignGoodsNolist.contains(dish.dish.no)) {
                dish.isCampaign = false;
                dish.clearApplyDiscount();
            }
        }
    }

    /**
     * 刷新购物车数据
     */
    public void refreshCart() {
        // Uses the live order and the live cart, not the copies made by syncDishes.
        OrderDishUtils.mergeOrderGoods(order, dishData);
    }

    /**
     * 显示当前订单不可用的优惠信息
     */
    public void showUnavailableCampaigns() {
        // Requires calculate to have set discountResult and splitOrder, and requires
        // campaignEnabled. The dialog appears only if some discount is fully or partly
        // unavailable.
        if (discountResult == null || splitOrder == null || !campaignEnabled) {
            return;
        }

        if (!CollectionUtils2.isEmpty(discountResult.getUnavailableDiscountMap())
                || !CollectionUtils2.isEmpty(discountResult.getPartUnavailableDiscountMap())) {
            // Both the live order and the copy are handed over, together with the event's dish
            // list and the stored result as a one-element list.
            OrderPriceCalculator.newBuilder()
                    .setCallback(callback)
                    .setOriginalOrder(order)
                    .setShowDialog(true)
                    .setNewOrder(splitOrder)
                    .setDishes(event.getDishList())
                    .setDiscountResults(Collections.singletonList(discountResult))
                    .setMode(mode).build().showDiscountChangeDialog();
        }
    }

    /**
     * 按需执行后置处理
     */
    public void postProcessIfNeeded() {
        if (!postProcess) {
            return;
        }
        onPostProcess();
    }

    /**
     * Empty here, so post-processing does nothing unless a subclass overrides it.
     * postProcessIfNeeded calls it only when postProcess is true.
     */
    public void onPostProcess() {

    }

    /**
     * 统计同一活动中相同skuId的其他菜品数量（营销活动）
     *
     * @param order          原始订单
     * @param currBean       当前菜品
     * @param campaignDetail 活动详情
     * @return 数量合计
     */
    public int countSameSkuQuantity(Order order, OrderDishBean currBean,
                                    AbstractCampaignDetail campaignDetail) {
        // Sums the counts of the other campaign goods, found in order, whose skuId equals the
        // current one. Example: with n1, n2 and n3 listed, the current bean n1 at sku 7, n2 at sku
        // 7 with count 2 and n3 at sku 8 with count 1, the sum is 2. A number listed twice is
        // counted twice.
        int qty = 0;
        if (currBean == null || campaignDetail == null) {
            return qty;
        }


        // 参与该活动的商品序号列表
        List<String> noLockList = campaignDetail.getDiscountGoodsNoList();
        if (CollectionUtils2.isEmpty(noLockList)) {
            return qty;
        }
        for (String lock : noLockList) {
            // 过滤自己
            if (TextUtils.equals(lock, currBean.dish.no)) {
                continue;
            }
            OrderDishBean lockBean = OrderUtil2.findDishByNo(order, lock);
            if (lockBean == null || lockBean.dish == null) {
                continue;
            }
            if (lockBean.dish.skuId == currBean.dish.skuId) {
                qty += lockBean.dish.count;
            }

        }
        return qty;
    }

    /**
     * 统计同一活动中其他菜品的数量（营销活动）
     *
     * @param order          原始订单
     * @param currBean       当前菜品
     * @param campaignDetail 活动详情
     * @return 数量合计
     */
    public int countCampaignQuantity(Order order, OrderDishBean currBean,
                                     AbstractCampaignDetail campaignDetail) {
        // Same walk as countSameSkuQuantity but without the skuId filter, so the earlier example
        // gives 3.
        int qty = 0;
        if (currBean == null || campaignDetail == null) {
            return qty;
        }


        // 参与该活动的商品序号列表
        List<String> noLockList = campaignDetail.getDiscountGoodsNoList();
        if (CollectionUtils2.isEmpty(noLockList)) {
            return qty;
        }
        for (String lock : noLockList) {
            // 过滤自己
            if (TextUtils.equals(lock, currBean.dish.no)) {
                continue;
            }
            OrderDishBean lockBean = OrderUtil2.findDishByNo(order, lock);
            if (lockBean == null || lockBean.dish == null) {
                continue;
            }
            qty += lockBean.dish.count;
        }
        return qty;
    }

    /**
     * Passed on to OrderPriceCalculator when the unavailable-campaign dialog is built.
     */
    public interface Callback2 {
        void onComplete();
    }

    /**
     * Collects the shared state; build then picks the concrete factory from the event type.
     */
    public static class Builder {

        private Order order;
        private DishCart dishData;
        private DishEvent event;
        private int mode;
        private boolean campaignEnabled;
        private boolean postProcess;
        private Callback2 callback;


        /**
         * Both the unavailable-campaign dialog and post-processing are on by default, so callers
         * only need to opt out.
         */
        public Builder() {
            mode = 0;
            campaignEnabled = true;
            postProcess = true;
        }

        public Builder withOrder(Order order) {
            this.order = order;
            return this;
        }

        public Builder withDishData(DishCart dishData) {
            this.dishData = dishData;
            return this;
        }

        public Builder withEvent(DishEvent event) {
            this.event = event;
            return this;
        }

        public Builder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder withCampaignEnabled(boolean campaignEnabled) {
            this.campaignEnabled = campaignEnabled;
            return this;
        }

        public Builder withPostProcess(boolean postProcess) {
            this.postProcess = postProcess;
            return this;
        }

        public Builder withCallback(Callback2 callback) {
            this.callback = callback;
            return this;
        }

        public OrderCartFactory build() {
            // build returns null both here and when the event's index matches none of the six
            // handled types, so callers must check for null.
            if (this.event == null) {
                return null;
            }
            int eventType = this.event.getIndex();
            OrderCartFactory ret = null;
            if (eventType == DishEvent.TYPE_ADD) {
                ret = new OrderCartAddFactory();
            } else if (eventType == DishEvent.TYPE_REMOVE) {
                ret = new DeleteGoodsFactory();
            } else if (eventType == DishEvent.TYPE_UPDATE) {
                ret = new ModifyGoodsFactory();
            } else if (eventType == DishEvent.TYPE_RESET) {
                ret = new OrderDiscountCleanupFactory();
            } else if (eventType == DishEvent.TYPE_REFRESH) {
                ret = new BaseCartFactory();
            } else if (eventType == DishEvent.TYPE_BATCH) {
                ret = new OrderCartAddBatchFactory();
            }
            // State is copied through private setters, so after build only postProcess can still
            // be changed from outside.
            if (ret != null) {
                ret.setDishData(dishData);
                ret.setOrder(order);
                ret.setEvent(event);
                ret.setCallback(callback);
                ret.setMode(mode);
                ret.setCampaignEnabled(campaignEnabled);
                ret.setPostProcess(postProcess);
            }

            return ret;
        }
    }

    private void setOrder(Order order) {
        this.order = order;
    }

    private void setDishData(DishCart dishData) {
        this.dishData = dishData;
    }

    private void setEvent(DishEvent event) {
        this.event = event;
    }

    public void setPostProcess(boolean b) {
        this.postProcess = b;
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    private void setCampaignEnabled(boolean campaignEnabled) {
        this.campaignEnabled = campaignEnabled;
    }

    private void setCallback(Callback2 callback) {
        this.callback = callback;
    }
}
