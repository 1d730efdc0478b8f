/*
 * Prices either a whole order or a single dish through the calculator SDK's CalculateManager,
 * after chained setters configure it and before calculate() is called. An order given to setOrder
 * takes precedence over a dish. The order path may strip temporary goods and storage-status
 * discounts from a copy, and adds oddment and reduce-amount settings; the dish path wraps the dish
 * in an order of its own and may run the one-dish cart factory on it or attach discounts. Either
 * path logs its timing to BusinessMonitor and, on any exception, returns a result holding just the
 * order it tried to price; the getters sum dish prices or order discounts by mode from the same
 * fields.
 */
package com.sankuai.erp.waiter.ng.calculate;

import android.support.annotation.NonNull;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCalculateHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCopyUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberDiscountUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 对订单进行算价的工具类。
 */
public class OrderPriceCalculator {

    /**
     * Whole order to price; when non-null, calculate() ignores dish, and sumDiscountByMode reads
     * its discounts.
     */
    private Order order;

    /**
     * Single dish priced when no order is set; also the only source for getDishTotal and
     * getDishOriginalTotal.
     */
    private OrderDishBean dish;

    /**
     * Only affects the dish path: when true, the dish order gets discounts from applyDiscounts,
     * from the one-dish cart factory or from member prices; when false no discounts are set on it
     * here.
     */
    private boolean replace;

    /**
     * Only consulted when replace is true and the dish has no applyDiscounts; then the one-dish
     * cart factory runs on the dish order before pricing.
     */
    private boolean notifyCart;

    /**
     * When true, calculate() prices a copy of the order and, if that copy's base status is
     * ORDERED, first removes temporary goods and storage-status discounts from it.
     */
    private boolean filterTemp;

    /**
     * 默认0，（非整单计算的情况下，可以暂不关注）
     */
    private long reduceAmount;

    /**
     * 是否自动设置抹零类型， 默认true.
     */
    private boolean autoOddment;

    /**
     * reduceAmount starts at 0 and autoOddment at true; replace, notifyCart and filterTemp default
     * to false.
     */
    public OrderPriceCalculator() {
        this.reduceAmount = 0;
        this.autoOddment = true;
    }

    /**
     * Each setter returns this so settings can be chained; nothing is checked or computed until
     * calculate() runs.
     */
    public OrderPriceCalculator setOrder(Order order) {
        this.order = order;
        return this;
    }

    public OrderPriceCalculator setDish(OrderDishBean dish) {
        this.dish = dish;
        return this;
    }

    public OrderPriceCalculator setReplace(boolean replace) {
        this.replace = replace;
        return this;
    }

    public OrderPriceCalculator setFilterTemp(boolean filterTemp) {
        this.filterTemp = filterTemp;
        return this;
    }

    public OrderPriceCalculator setAutoOddment(boolean autoOddment) {
        this.autoOddment = autoOddment;
        return this;
    }

    public OrderPriceCalculator setNotifyCart(boolean notifyCart) {
        this.notifyCart = notifyCart;
        return this;
    }

    public OrderPriceCalculator setReduceAmount(long reduceAmount) {
        this.reduceAmount = reduceAmount;
        return this;
    }

    /**
     * @see {@link #buildBaseParam(Order)}
     */
    private OrderCalculateParam buildParam(@NonNull Order deepCopy) {
        // The reduce amount is set only for whole-order pricing; the dish path builds a bare param
        // without it.
        OrderCalculateParam param = buildBaseParam(deepCopy);
        param.setReduceAmount(reduceAmount);
        return param;
    }

    @NonNull
    private OrderCalculateParam buildBaseParam(@NonNull Order deepCopy) {
        OrderCalculateParam param = new OrderCalculateParam();
        // The oddment is resolved from the order being priced, but its type and payment type are
        // copied into the param only when autoOddment is on; otherwise the param keeps its own
        // defaults.
        OddmentTO oddmentTO = OrderCalculateHelper.resolveOddment(deepCopy);
        if (autoOddment) {
            param.setAutoOddmentType(oddmentTO.type);
            param.setAutoOddmentPayType(oddmentTO.paymentType);
        }

        return param;
    }

    /**
     * 计算单个菜品的算价结果
     */
    private OrderCalculateResult calculateDish(OrderDishBean dishBean){
        // A weighed dish is judged by weight and any other by count; e.g. a weighed dish with
        // weight 0 and count 1 still gets an empty result without calling the SDK.
        OrderGoods targetDish = dishBean.dish;
        // 重量or数量不大于0的返回默认值
        if (targetDish.isWeight){
            if (targetDish.weight <= 0){
                return new OrderCalculateResult();
            }
        }else if (targetDish.getCount() <= 0){
            return new OrderCalculateResult();
        }

        // start feeds the elapsed time reported to BusinessMonitor on both success and failure.
        long start = ServerTimeUtils.currentTimeMillis();
        OrderCalculateParam param = new OrderCalculateParam();
        // The dish is priced as an order of its own, so discounts set below go on this order and
        // not on the shared cart order.
        Order sameDish = OrderDishUtils.buildOrder(dishBean);
        try {
            if (replace) {
                if (CollectionUtils2.isEmpty(dishBean.applyDiscounts)) {
                    if (notifyCart) {
                        DishCart cart = new DishCart();
                        cart.addDishWithNotify(dishBean, false);
                        // The event marks the dish as added to this one-dish cart, and the factory
                        // runs against sameDish before sameDish goes to the SDK.
                        DishEvent event = new DishEvent.Builder().addDish(dishBean).setIndex(DishEvent.TYPE_ADD).build();
                        OrderCartFactory.Builder cartBuilder = new OrderCartFactory.Builder();
                        cartBuilder.withDishData(cart)
                                .withOrder(sameDish)
                                .withPostProcess(false)
                                .withEvent(event)
                                .build()
                                .calculate();
                    }
                } else {
                    // Discounts already chosen for the dish become this order's discount list, and
                    // the cart factory is skipped.
                    sameDish.discounts = dishBean.applyDiscounts;
                }

                // 商品没有折扣时，被后注入的会员折扣
                if (CollectionUtils2.isEmpty(sameDish.discounts) && com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().hasVipCard() &&
                        MemberDiscountUtils.isMemberPriceDiscountType(OrderCopyUtils.copyOrder(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()))
                        && targetDish.memberPrice > -1L && targetDish.priceModified == 2) {
                    // Reached only when the steps above left no discounts, a VIP card is in the
                    // global cart, a copy of the cart order is of member-price discount type, the
                    // dish has a member price above -1 and priceModified is 2.
                    sameDish.discounts = MemberCalculateUtils.getMemberPriceDiscounts(sameDish);
                }
            }
            param.setOrder(sameDish);

            // Any exception from the SDK or from the cart and member steps above falls to the
            // catch, which returns the fallback instead of throwing.
            OrderCalculateResult res = CalculateManager.calculate(param);
            BusinessMonitor.logOrderCalculate("菜品算价", sameDish.getOrderId(),
                    "菜品算价成功", null, BusinessMonitor.elapsedSince(start), 0);
            return res;
        } catch (Exception e) {
            String excName = e == null ? "" : e.getClass().getSimpleName();
            LoganLogger.logException(e);
            BusinessMonitor.logOrderCalculate("菜品算价", sameDish.getOrderId(),
                    "", "菜品算价失败：" + excName, BusinessMonitor.elapsedSince(start), -1);
            LoganLogger.logMessage("算价sdk算价异常，返回一个默认的算价结果!!!");
            // The fallback carries the dish order as it stood when pricing failed, so callers
            // still get a non-null result with an order.
            return fallbackResult(sameDish);
        }
    }

    private OrderCalculateResult calculateOrder(@NonNull Order orderCpy){
        long start = ServerTimeUtils.currentTimeMillis();
        try {
            // This removes goods and discounts from the order passed in; with filterTemp set that
            // is a copy of the order given to setOrder, so the caller's object keeps them.
            filterTempGoods(orderCpy);
            // Filtering runs before the param is built, so the oddment is resolved from the
            // filtered order.
            OrderCalculateParam param = buildParam(orderCpy);
            param.setOrder(orderCpy);
            OrderCalculateResult res = CalculateManager.calculate(param);
            BusinessMonitor.logOrderCalculate("订单算价", orderCpy.getOrderId(),
                    "订单算价成功", null, BusinessMonitor.elapsedSince(start), 0);
            return res;
        } catch (Exception e) {
            String excName = e == null ? "" : e.getClass().getSimpleName();
            LoganLogger.logException(e);
            BusinessMonitor.logOrderCalculate("订单算价", orderCpy.getOrderId(),
                    "", "订单算价失败：" + excName, BusinessMonitor.elapsedSince(start), -1);
            LoganLogger.logMessage("算价sdk算价异常，返回一个默认的算价结果!!!");
            return fallbackResult(orderCpy);
        }
    }

    /**
     * 算价异常时返回的默认结果
     * @return 非空，仅包含传入的订单
     */
    private OrderCalculateResult fallbackResult(Order orderExcuted) {
        OrderCalculateResult result = new OrderCalculateResult();
        result.setOrder(orderExcuted);
        return result;
    }

    /**
     * 过滤订单中的临时商品及STORAGE状态的折扣
     */
    private void filterTempGoods(Order orderCpy) {
        // Filtering needs all of: filterTemp set, a non-null order with a base, and base status
        // ORDERED; an order in any other status keeps its temporary goods and storage discounts.
        if (filterTemp && orderCpy != null && orderCpy.base != null &&
                OrderStatusEnum.ORDERED.getStatus().equals(orderCpy.base.status)) {
            CollectionUtils2.removeMatching(orderCpy.goods, TempGoodsFilter.instance);
            CollectionUtils2.removeMatching(orderCpy.discounts, DiscountFilter.INSTANCE);
        }
    }

    /**
     * Null goods count as not temporary; TempGoodsFilter uses this to pick the goods to remove.
     */
    public static final boolean isTempGoods(OrderGoods goods) {
        return (goods != null &&
                GoodsStatusEnum.TEMP.getType().equals(goods.status)) ? true : false;
    }

    /**
     * Null discounts count as not storage; a discount matches only when its status equals the
     * STORAGE status.
     */
    public static final boolean isStorageDiscount(OrderDiscount discount) {
        return (discount != null && OrderDiscountStatusEnum.STORAGE.getStatus().equals(discount.status))
                ?true : false;
    }

    /**
     * 按菜品的目标数量调整其所在的购物车，并返回该购物车构造的订单
     */
    private Order splitDishOrder(OrderDishBean draftDish){
        String orderDetailNo = draftDish.dish.no;
        final DishCart orderItem = DishMenuCache.getInstance().getOrCreateMenu(orderDetailNo);
        final Order itemOrder = OrderDishUtils.buildOrderFromDishes(orderItem);

        orderItem.registerObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                orderItem.deleteObservers();
                DishEvent event = (DishEvent) arg;
                new OrderCartFactory.Builder()
                        .withDishData(orderItem)
                        .withOrder(itemOrder)
                        .withEvent(event)
                        .build().calculate();
            }
        });

        int index = orderItem.getDishCount();
        int targetCount = draftDish.dish.count;
        if(targetCount > index) {
            OrderDishBean addDish = draftDish.cloneCompleted();
            if(addDish == null) {
                return itemOrder;
            }
            OrderGoods addBean = addDish.dish;
            addDish.dish.spuCount = (int) (targetCount - index);
            addBean.count = (int) (targetCount - index);
            addDish.dish.no = addDish.dish.parentNo = UUIDUtil.randomUUID();
            orderItem.addDishAndNotify(addDish);
        } else if (targetCount < index) {
            OrderDishBean deductDish = draftDish.cloneCompleted();
            if(deductDish == null) {
                return itemOrder;
            }
            deductDish.dish.count = deductDish.dish.spuCount = (int) (index - targetCount);
            orderItem.deductDishCore(deductDish,true,true,true);
        } else {
            orderItem.deleteObservers();
        }

        return itemOrder;
    }

    /**
     * 构造{@link #order}或者{@link #dish}的算价结果
     * @return 非空
     */
    @NonNull
    public OrderCalculateResult calculate() {
        if (order != null) {
            // Without filterTemp the caller's order itself goes to the SDK; with it a copy is
            // priced, so the removals never touch the caller's order.
            return calculateOrder(filterTemp ? OrderCopyUtils.copyOrder(order) : order);
        } else if (dish != null) {
            return calculateDish(dish);
        } else {
            // With neither order nor dish set, an empty result is returned rather than null.
            return new OrderCalculateResult();
        }
    }

    /**
     * 当前菜品（含子菜品）的总价
     */
    public long getDishTotal() {
        if (dish == null || dish.dish == null) {
            return 0;
        }
        // For a NORMAL dish with children, each non-null child's totalPrice is added once, e.g.
        // 1000 plus children at 200 and 300 gives 1500; the combo branch runs only when this one
        // is not taken.
        long totalPrice = dish.dish.totalPrice;
        if (dish.dish.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(dish.children)) {
            for (OrderDishBean child : dish.children) {
                if (child != null && child.dish != null) {
                    totalPrice += child.dish.totalPrice;
                }
            }
        } else if (dish.dish.isCombo) {
            // 套餐价格
            if (!CollectionUtils2.isEmpty(dish.children)) {
                // Inside a combo, only side items (FEEDING, when the combo price does not already
                // include sides) and BOX items under NORMAL children, or BOX children directly,
                // add price × spuCount; e.g. combo 3000 with a box child at 100 and spuCount 2
                // gives 3200.
                for (OrderDishBean child : dish.children) {
                    if (child != null && child.dish != null) {
                        if (child.dish.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(child.children)) {
                            for (OrderDishBean normalChild : child.children) {
                                if (normalChild != null && normalChild.dish != null) {
                                    if (normalChild.dish.type == GoodsTypeEnum.FEEDING.getType() && !dish.dish.isComboContainSidePrice) {
                                        totalPrice += normalChild.dish.totalPrice * normalChild.dish.spuCount;
                                    } else if (normalChild.dish.type == GoodsTypeEnum.BOX.getType()) {
                                        totalPrice += normalChild.dish.totalPrice * normalChild.dish.spuCount;
                                    }
                                }
                            }
                        } else {
                            if (child.dish.type == GoodsTypeEnum.BOX.getType()) {
                                totalPrice += child.dish.totalPrice * child.dish.spuCount;
                            }
                        }
                    }

                }
            } else {
                // A childless combo of BOX type multiplies its own price by spuCount, e.g. 100 × 3
                // = 300.
                if (dish.dish.type == GoodsTypeEnum.BOX.getType()) {
                    totalPrice *= dish.dish.spuCount;
                }
            }
        }
        return totalPrice;
    }

    /**
     * 当前菜品（含子菜品）的原价总价
     */
    public long getDishOriginalTotal() {
        if (dish == null || dish.dish == null) {
            return 0;
        }
        // Mirrors getDishTotal step for step but over originalTotalPrice, so the two must stay
        // matched for totals and original totals to compare alike.
        long originTotalPrice = dish.dish.originalTotalPrice;
        if (dish.dish.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(dish.children)) {
            for (OrderDishBean child : dish.children) {
                if (child != null && child.dish != null) {
                    originTotalPrice += child.dish.originalTotalPrice;
                }
            }
        } else if (dish.dish.isCombo) {
            // 套餐价格
            if (!CollectionUtils2.isEmpty(dish.children)) {
                for (OrderDishBean child : dish.children) {
                    if (child != null && child.dish != null) {
                        if (child.dish.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(child.children)) {
                            for (OrderDishBean normalChild : child.children) {
                                if (normalChild != null && normalChild.dish != null) {
                                    if (normalChild.dish.type == GoodsTypeEnum.FEEDING.getType() && !dish.dish.isComboContainSidePrice) {
                                        originTotalPrice += normalChild.dish.originalTotalPrice * normalChild.dish.spuCount;
                                    } else if (normalChild.dish.type == GoodsTypeEnum.BOX.getType()) {
                                        originTotalPrice += normalChild.dish.originalTotalPrice * normalChild.dish.spuCount;
                                    }
                                }
                            }
                        } else {
                            if (child.dish.type == GoodsTypeEnum.BOX.getType()) {
                                originTotalPrice += child.dish.originalTotalPrice * child.dish.spuCount;
                            }
                        }
                    }
                }
            } else {
                if (dish.dish.type == GoodsTypeEnum.BOX.getType()) {
                    originTotalPrice *= dish.dish.spuCount;
                }
            }
        }
        return originTotalPrice;
    }

    /**
     * 活动及自定义折扣的总金额
     */
    public long getCampaignDiscount() {
        return sumDiscountByMode(DiscountMode.CAMPAIGN.getValue(), DiscountMode.CUSTOM.getValue());
    }

    /**
     * 会员/支付/券 折扣的总金额
     */
    public long getVipPayCouponDiscount() {
        return sumDiscountByMode(DiscountMode.VIP.getValue(),
                DiscountMode.PAY.getValue(), DiscountMode.COUPON.getValue());
    }

    /**
     * 按照折扣类型统计订单优惠金额
     */
    private long sumDiscountByMode(int... modes) {
        // No order, or an order without discounts, gives 0; a dish set alone never contributes
        // discounts here.
        if (order == null || CollectionUtils2.isEmpty(order.discounts)) {
            return 0;
        }
        long sum = 0;
        for (OrderDiscount discount : order.getDiscounts()) {
            // Each discount is converted to its detail to read its mode, and the break keeps a
            // discount from being counted more than once; e.g. campaign 500, custom 200 and VIP
            // 300 give getCampaignDiscount 700 and getVipPayCouponDiscount 300.
            AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
            for (int i : modes) {
                if (detail.getDiscountMode() == i) {
                    sum += discount.discountAmount;
                    break;
                }
            }
        }
        return sum;
    }
}
