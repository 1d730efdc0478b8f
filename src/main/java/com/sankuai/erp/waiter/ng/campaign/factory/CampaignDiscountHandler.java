/*
 * Applies or cancels one order discount through the shared DiscountCalculator and keeps a dish
 * cart consistent with the order the calculator returns. Builder.build reads the discount's mode
 * and campaign type, picks a concrete subclass and injects the order, dish bean list, cart and
 * campaign data, which the later calls read and mutate. applyPromotion runs in a fixed order: it
 * records the order's earlier copy of the same discount, splits multi-portion dishes into
 * single-portion entries (reusing goods numbers from that earlier discount for the same sku), adds
 * TEMP entries to the cart, lets subclasses adjust the apply parameters, applies the campaign and
 * copies the result's discounts and goods back into the order and cart. cancelDiscount snapshots
 * the order, batch-cancels the discount with its group, diffs before and after, then syncs the
 * cart. Subclasses supply the type and name and may override hooks that default to zero, null or
 * false here.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 优惠处理器
 */
public abstract class CampaignDiscountHandler {

    /**
     * Entries to be discounted; splitDishesByCount clears and refills this same list in place with
     * the split entries, and applyPromotion turns the result into the goods list sent to the
     * calculator.
     */
    protected List<OrderDishBean> dishBeans;
    /**
     * Cart edited during splitting (removals and re-inserts), when TEMP entries are added, and
     * when apply or cancel results are synced back.
     */
    protected DishCart dishMenuStore;

    /**
     * Order shared with the calculator; handleApplyResult replaces its discounts and goods lists
     * with those of the apply result.
     */
    protected Order order;

    /**
     * Holds the discount whose number locates preDiscount and whose mode and type select the
     * subclass in Builder.build; its match result is passed into the apply parameters.
     */
    protected CampaignDiscountInfo campaignData;

    /**
     * 之前的优惠discount
     */
    protected OrderDiscount preDiscount;

    /**
     * 执行优惠，1、拆分菜品 2、使用v2优惠进行优惠应用
     */
    public DiscountApplyResult applyPromotion() {
        // Start time for the elapsed value written with each booking record below.
        long start = ServerTimeUtils.currentTimeMillis();
        // A missing order, empty order id or missing campaign data returns null without logging,
        // the same value a caught failure returns.
        if (this.order == null || TextUtils.isEmpty(this.order.getOrderId()) || this.campaignData == null) {
            return null;
        }
        // Any exception from the steps below is logged with result code -1 and yields null;
        // changes to the cart and dish list already made by the split and TEMP steps stay in
        // place.
        try {
            // 1、先获取之前的优惠discount
            this.preDiscount = this.findPreDiscount();
            // The lookup above must come before the split: getSameSkuNos and getDiscountDishes
            // read preDiscount to decide which goods numbers the split entries reuse.
            BusinessMonitor.logOrderBookingRecord("应用优惠-获取先前的优惠discount",
                    this.order.getOrderId(), this.preDiscount == null ? "mPreDiscount为空" : "mPreDiscount有值",
                    null, BusinessMonitor.elapsedSince(start),
                    0);

            // 先拆菜
            this.splitDishesByCount();
            BusinessMonitor.logOrderBookingRecord("应用优惠-拆菜", this.order.getOrderId(), "拆菜", null,
                    BusinessMonitor.elapsedSince(start), 0);
            // 将临时菜加入购物车
            this.removeTempDishes();
            // The step before this record adds TEMP-status entries to the cart, including the
            // single-portion copies collectSplitDishes just created; it runs after splitting so it
            // sees the split list.
            BusinessMonitor.logOrderBookingRecord("应用优惠-将优惠菜品加入到购物车", this.order.getOrderId(), "将优惠菜品加入到购物车", null,
                    BusinessMonitor.elapsedSince(start), 0);
            // 转换临时菜
            List<OrderGoods> goodsList = OrderDishUtils.toGoodsList(dishBeans);
            // The goods list comes from the split entries, so each portion reaches the calculator
            // as its own goods line; force is set to true on every apply.
            CampaignApplyParam param = new CampaignApplyParam();
            param.setMatchResult(this.campaignData.getMatchResult());
            param.setDiscountGoodsList(goodsList);
            param.setOrder(this.order);
            param.setForce(true);
            // Runs after the base fields are filled and before applyCampaign, so a subclass can
            // add or override fields such as the preference threshold.
            this.prepareApplyParam(param);

            // The threshold is logged only when a subclass set a positive value; null or zero is
            // skipped.
            if (param.getPreferenceThreshold() != null && param.getPreferenceThreshold() > 0L) {
                BusinessMonitor.logOrderBookingRecord("应用优惠-初始化优惠的门槛值", this.order.getOrderId(),
                        "门槛值：" + param.getPreferenceThreshold(), null,
                        BusinessMonitor.elapsedSince(start), 0);
            }
            DiscountApplyResult applyResult = DiscountCalculator.getInstance().applyCampaign(param);
            BusinessMonitor.logOrderBookingRecord("应用优惠-应用优惠", this.order.getOrderId(), "应用优惠", null,
                    BusinessMonitor.elapsedSince(start), 0);
            // 4、处理返回结果
            this.handleApplyResult(applyResult);
            BusinessMonitor.logOrderBookingRecord("应用优惠-后续处理", this.order.getOrderId(),
                    "后续处理", null, BusinessMonitor.elapsedSince(start), 0);

            // May be null if the calculator returned null; handleApplyResult then left the order
            // and cart unchanged.
            return applyResult;
        } catch (Exception e) {
            LoganLogger.logException(e);
            BusinessMonitor.logOrderBookingRecord("应用优惠-应用失败", this.order.getOrderId(),
                    "应用失败", null, BusinessMonitor.elapsedSince(start), -1);
        }
        return null;

    }

    /**
     * Cancels the current discount together with the order discounts of its group and returns the
     * calculator's handle result after the cart has been synced. Returns null when there is no
     * discount or no order; after an exception it returns whatever result had been assigned before
     * the failure, which can be null.
     */
    public DiscountHandleResult cancelDiscount() {
        long start = ServerTimeUtils.currentTimeMillis();
        DiscountHandleResult discountHandleResult = null;
        try {
            // 1、没有当前优惠数据则直接返回
            if (this.campaignData == null || this.campaignData.getDiscount() == null) {
                // The order can be null on this path, so an empty id is logged in that case.
                BusinessMonitor.logOrderBookingRecord("取消优惠-数据为空", this.order == null ? "" : this.order.getOrderId(),
                        "数据为空", null, BusinessMonitor.elapsedSince(start),
                        0);
                return null;
            }
            // 2、处理优惠
            if (this.order == null) {
                BusinessMonitor.logOrderBookingRecord("取消优惠-数据为空", "", "数据为空", null,
                        BusinessMonitor.elapsedSince(start), 0);
                return null;
            }
            // Not null here because the discount was checked above; the list starts with the
            // discount itself.
            List<OrderDiscount> relatedDiscounts = getRelatedDiscounts(this.campaignData.getDiscount());
            // Snapshot taken before batchCancelDiscountList runs on this.order, so diffDiscount
            // can compare the order before cancelling with the order after it.
            Order copy = (Order) ObjectConverter.convert(this.order);
            discountHandleResult = DiscountCalculator.getInstance().batchCancelDiscountList(this.order, relatedDiscounts);
            BusinessMonitor.logOrderBookingRecord("取消优惠-批量取消", this.order.getOrderId(),
                    "批量取消", null, BusinessMonitor.elapsedSince(start), 0);
            // 3、进行差异优惠取消
            discountHandleResult = this.diffDiscount(copy, this.order, discountHandleResult);
            // 4、取消结果处理
            this.handleCancelResult(discountHandleResult);
            BusinessMonitor.logOrderBookingRecord("取消优惠-后置处理", this.order.getOrderId(),
                    "后置处理", null, BusinessMonitor.elapsedSince(start), 0);
            // Runs after the cancel result was applied to the cart, bringing the cart in line with
            // the order's goods.
            OrderDishUtils.mergeOrderGoods(this.order, this.dishMenuStore);
            BusinessMonitor.logOrderBookingRecord("取消优惠-同步商品", this.order.getOrderId(),
                    "同步商品", null, BusinessMonitor.elapsedSince(start), 0);
            return discountHandleResult;
        } catch (Exception e) {
            LoganLogger.logException(e);
            if (this.order != null) {
                BusinessMonitor.logOrderBookingRecord("取消优惠-取消失败", this.order.getOrderId(),
                        "取消失败", null, BusinessMonitor.elapsedSince(start),
                        -1);
            }
        }
        // Reached only after an exception; holds the batch-cancel or diff result if one was
        // assigned before the failure, else null.
        return discountHandleResult;
    }

    /**
     * Both orders are recalculated first so the diff compares current amounts; a null cancel
     * result is replaced with an empty one so the calculator has a result object to fill.
     */
    private DiscountHandleResult diffDiscount(Order srcOrder, Order destOrder, DiscountHandleResult discountHandleResult) {
        OrderCalculator.fromOrder(srcOrder).build().calculate();
        OrderCalculator.fromOrder(destOrder).build().calculate();
        if (discountHandleResult == null) {
            discountHandleResult = new DiscountHandleResult();
        }
        DiscountCalculator instance = DiscountCalculator.getInstance();
        return instance.diffOrderDiscountAndGoods(srcOrder, destOrder, discountHandleResult);
    }

    /**
     * 获取优惠相关数据
     */
    public CampaignDiscountInfo getCampaignData() {
        return campaignData;
    }

    /**
     * 将临时菜加入购物车
     */
    public void removeTempDishes() {
        // Despite its name the method adds: each entry whose dish status is TEMP goes into the
        // cart with addDishWithNotify(bean, false); entries without a dish are skipped and an
        // empty list is a no-op.
        if (CollectionUtils2.isEmpty(dishBeans)) {
            return;
        }
        for (OrderDishBean orderDishBean : dishBeans) {
            if (orderDishBean.dish != null) {
                if (orderDishBean.dish.status == GoodsStatusEnum.TEMP.getType()) {
                    this.dishMenuStore.addDishWithNotify(orderDishBean, false);
                }
            }
        }
    }

    /**
     * 获取已经参与优惠的优惠菜品
     */
    public List<OrderDishBean> getDiscountDishes() {
        // Resolves each goods number listed by preDiscount through findDish (cart first, then
        // order); numbers found in neither are dropped, repeated numbers stay repeated, and null
        // is returned when there is no earlier discount, no detail or no listed numbers.
        if (this.preDiscount != null) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(this.preDiscount);
            if (discountDetail != null) {
                List<String> discountGoodsNoList = discountDetail.getDiscountGoodsNoList();
                if (!CollectionUtils2.isEmpty(discountGoodsNoList)) {
                    List<OrderDishBean> discountDish = new ArrayList<>();
                    for (String discountGoodsNo : discountGoodsNoList) {
                        OrderDishBean dish = this.findDish(discountGoodsNo);
                        if (dish != null) {
                            discountDish.add(dish);
                        }
                    }
                    return discountDish;
                }
            }
        }
        return null;
    }

    /**
     * 根据菜品的份数，进行菜品拆分成多个菜品
     */
    public void splitDishesByCount() {
        // Non-TEMP entries go through collectSplitDishes, which prefers goods already in the
        // earlier discount; TEMP entries go through splitDish for their whole count.
        if (CollectionUtils2.isEmpty(this.dishBeans)) {
            return;
        }
        List<OrderDishBean> splitDishes = new ArrayList<>();
        for (OrderDishBean dishBean : this.dishBeans) {
            if (dishBean.dish.status != GoodsStatusEnum.TEMP.getType()) {
                this.collectSplitDishes(dishBean, splitDishes);
            } else {
                //临时菜处理
                this.splitDish(dishBean, splitDishes, dishBean.dish.count);
            }
        }
        // The list is swapped in place only when something was collected, so any holder of the
        // same list sees the split entries.
        if (!CollectionUtils2.isEmpty(splitDishes)) {
            this.dishBeans.clear();
            this.dishBeans.addAll(splitDishes);
        }

    }

    /**
     * 获取先前优惠中与该菜品同sku的菜品编号
     */
    public List<String> getSameSkuNos(OrderDishBean dishBean) {
        // Looks each earlier-discount number up in the order only, not the cart, and keeps, once
        // each and in listed order, the numbers whose dish has the same sku as dishBean. Example:
        // listed numbers A, B, A, C with A and C of that sku give [A, C]. Returns null when there
        // is no earlier discount or nothing is listed, and an empty list when no number matches.
        if (this.preDiscount != null) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(this.preDiscount);
            if (discountDetail != null) {
                List<String> discountGoodsNoList = discountDetail.getDiscountGoodsNoList();
                if (!CollectionUtils2.isEmpty(discountGoodsNoList)) {
                    List<String> discountDish = new ArrayList<>();
                    for (String discountGoodsNo : discountGoodsNoList) {
                        OrderDishBean dish = OrderUtil2.findDishByNo(this.order, discountGoodsNo);
                        if (dish != null && dish.dish != null) {
                            if (!discountDish.contains(dish.dish.no)) {
                                if (dish.dish.skuId == dishBean.dish.skuId) {
                                    discountDish.add(dish.dish.no);
                                }
                            }
                        }
                    }
                    return discountDish;
                }
            }
        }
        return null;
    }

    /**
     * 查找当前优惠的菜品编号
     */
    @Nullable
    public List<String> getDiscountGoodsNos() {
        // Reads the current campaign data's discount, unlike getDiscountDishes and getSameSkuNos
        // which read preDiscount; null when there is no discount or no detail.
        if (this.campaignData == null || this.campaignData.getDiscount() == null) {
            return null;
        }
        AbstractDiscountDetail discountDetail = DiscountTransformUtils
                .transform(this.campaignData.getDiscount());
        if (discountDetail != null) {
            return discountDetail.getDiscountGoodsNoList();
        }
        return null;
    }

    /**
     * 按份数拆分菜品，优先复用先前优惠中同sku的菜品编号
     */
    public void splitDish(OrderDishBean dishBean, List<OrderDishBean> splitDishes, int count) {
        // Entries without a dish are ignored; otherwise dishBean ends up in splitDishes as one or
        // more entries.
        if (dishBean == null || dishBean.dish == null) {
            return;
        }
        // Numbers already used by entries in splitDishes are dropped next, so two split portions
        // do not receive the same reused number.
        List<String> sameSkuNos = this.getSameSkuNos(dishBean);
        // 去掉已经收集过的菜品编号
        CollectionUtils2.removeMatching(sameSkuNos, dishNo -> CollectionUtils2.anyMatch(splitDishes,
                element -> TextUtils.equals(element.dish.no, dishNo)));
        // A single portion is kept as is, renumbered to the first reusable number if one exists,
        // and its children are pointed at its current number.
        if (dishBean.dish.count <= 1) {
            if (!CollectionUtils2.isEmpty(sameSkuNos)) {
                dishBean.dish.no = dishBean.dish.parentNo = sameSkuNos.remove(0);
            }
            if (!CollectionUtils2.isEmpty(dishBean.children)) {
                for (OrderDishBean child : dishBean.children) {
                    if (child != null && child.dish != null) {
                        child.dish.parentNo = dishBean.dish.no;
                    }
                }
            }
            splitDishes.add(dishBean);
            return;
        }
        // The source entry is taken out of the cart before its portions are built. When portions
        // remain, insertDish puts it back at the end.
        this.dishMenuStore.removeDishesMatching(element -> TextUtils.equals(element.dish.no, dishBean.dish.no));
        // From here the dish count is at least 2. The requested count is clamped to between 1 and
        // the dish count: with a dish count of 3, a request of 0 becomes 1 and a request of 5
        // becomes 3.
        count = Math.min(dishBean.dish.count, Math.max(count, 1));
        // Counts portions built as new goods; it drops by one each time a portion reuses goods
        // already in the order.
        int discountCount = count;
        for (int i = 0; i < count; i++) {
            OrderGoods newDish = (OrderGoods) ObjectConverter.convert(dishBean.dish);
            newDish.spuCount = 1;
            newDish.count = 1;
            OrderDishBean dish;
            // A reusable number takes the order goods with that number, if the order still has
            // one.
            if (!CollectionUtils2.isEmpty(sameSkuNos)) {
                newDish.no = newDish.parentNo = sameSkuNos.remove(0);
                dish = OrderUtil2.findDishByNo(this.order, newDish.no);
            } else if (count == dishBean.dish.count && i == 0) {
                dish = null;
            } else {
                newDish.no = newDish.parentNo = UUIDUtil.randomUUID();
                dish = null;
            }

            OrderDishBean newDishBean = dishBean.cloneCompleted();
            // Reused order goods become the portion's dish object itself, so isServing below is
            // set on that order goods.
            if (dish != null && dish.dish != null) {
                newDishBean.dish = dish.dish;
                discountCount--;
            } else {
                newDishBean.dish = newDish;
            }
            newDishBean.dish.isServing = true;
            // Children are cloned per unit and point at the portion's number, which is the reused
            // number when one was taken.
            newDishBean.children = this.cloneChildren(dishBean, newDish.no);
            splitDishes.add(newDishBean);
        }

        // Portions left on the source entry are the dish count minus the newly built portions.
        // Example: a count of 5 split by a request of 3 with no reuse builds 3 portions and leaves
        // 2; splitting all 5 leaves 0.
        int discountCount2 = dishBean.dish.count - discountCount;
        // With nothing left the source entry stays out of the cart.
        if (discountCount2 <= 0) {
            return;
        }
        dishBean.dish.count = dishBean.dish.spuCount = discountCount2;
        if (!CollectionUtils2.isEmpty(dishBean.children)) {
            // Children are scaled to the remaining portions by their per-unit amount, walking
            // backwards so removal by index skips nothing. Example: a child of count 6 over 3
            // units is 2 per unit, so with 2 portions left it becomes count 4, spuCount 2; integer
            // division turns count 5 over 3 units into 1 per unit, and a child whose result is 0
            // is removed.
            for (int i = CollectionUtils2.size(dishBean.children) - 1; i >= 0; i--) {
                OrderDishBean child = dishBean.children.get(i);
                if (child.dish.spuCount > 0) {
                    child.dish.count = child.dish.count / child.dish.spuCount * discountCount2;
                    child.dish.spuCount = discountCount2;
                    if (child.dish.count <= 0) {
                        dishBean.children.remove(i);
                    }
                }
            }
        }
        // Reached only when portions remain; puts the reduced source entry back into the cart.
        this.dishMenuStore.insertDish(dishBean, false, false);
    }

    /**
     * Builds one per-unit child for each child of the parent, with a fresh UUID number and the
     * given parent number. Children without a dish or with spuCount at or below zero are skipped,
     * and those whose per-unit count rounds to 0 (count 2 over spuCount 3) are dropped; null when
     * the parent has no children, possibly an empty list otherwise.
     */
    private List<OrderDishBean> cloneChildren(OrderDishBean parentDish, String parentNo) {
        if (CollectionUtils2.isEmpty(parentDish.children)) {
            return null;
        }
        List<OrderDishBean> children = new ArrayList<>();
        for (OrderDishBean child : parentDish.children) {
            if (child.dish == null || child.dish.spuCount <= 0) {
                continue;
            }
            OrderDishBean newChild = new OrderDishBean();
            newChild.dish = OrderDishUtils.copyGoods(child.dish);
            newChild.dish.no = UUIDUtil.randomUUID();
            newChild.dish.parentNo = parentNo;
            newChild.dish.count = child.dish.count / child.dish.spuCount;
            newChild.dish.spuCount = 1;
            if (newChild.dish.count > 0) {
                children.add(newChild);
            }
        }
        return children;
    }

    /**
     * 查找当前的菜品信息
     *
     * @param dishNo 菜品编号
     */
    public OrderDishBean findDish(String dishNo) {
        // The cart is checked before the order, so a cart entry wins when both hold the number.
        OrderDishBean bean = this.dishMenuStore.findByDishNo(dishNo);

        if (bean == null) {
            return OrderUtil2.findDishByNo(this.order, dishNo);
        }
        return bean;
    }

    /**
     * Called by applyPromotion between filling the base parameters and applyCampaign; the base
     * version leaves the parameters unchanged.
     */
    public void prepareApplyParam(CampaignApplyParam param) {
    }

    public abstract int getType();

    /**
     * Default hooks for subclasses: flag 0, value 0 whatever value is passed, and a null
     * description.
     */
    public int getFlag(Object param) {
        return 0;
    }

    public long getValue(long value, Object param) {
        return 0;
    }

    public String getDescription(int param) {
        return null;
    }

    /**
     * Syncs an apply result into the order and cart; a null result or a result without an order
     * leaves both untouched.
     */
    public void handleApplyResult(DiscountApplyResult applyResult) {
        if (applyResult == null || applyResult.getOrder() == null) {
            return;
        }
        // 2、优惠应用结果同步，包括discounts和订单商品
        this.order.discounts = (applyResult.getOrder().discounts);
        // The order takes the result's discounts and goods lists outright, replacing its own.
        this.order.goods = (applyResult.getOrder().goods);
        // With no goods left the cart is emptied and no dish is marked.
        if (CollectionUtils2.isEmpty(this.order.goods)) {
            dishMenuStore.clear();
        } else {
            // 移除订单商品中已不存在的菜品
            dishMenuStore.removeDishesMatching(dish -> !CollectionUtils2.anyMatch(this.order.goods,
                    goods -> TextUtils.equals(goods.no, dish.dish.no)));
            // 2、处理拆菜结果，主要是添加未参与优惠的菜品
            this.applySplitResult(dishMenuStore, applyResult);
            // Cart entries missing from the order goods were just removed and split leftovers
            // merged; each remaining entry has its applied discounts cleared so only the loop
            // below marks them.
            if (!CollectionUtils2.isEmpty(this.dishMenuStore.getDishes())) {
                for (OrderDishBean dish : this.dishMenuStore.getDishes()) {
                    dish.clearApplyDiscount();
                }
            }
        }

        if (!CollectionUtils2.isEmpty(this.order.discounts)) {
            for (OrderDiscount discount : this.order.discounts) {
                AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
                if (discountDetail == null) {
                    continue;
                }
                // Only campaign-mode discounts mark dishes; custom and other modes are skipped.
                if (discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                    continue;
                }
                List<String> discountGoodsNoList = discountDetail.getDiscountGoodsNoList();
                if (!CollectionUtils2.isEmpty(discountGoodsNoList)) {
                    for (String discountNo : discountGoodsNoList) {
                        // Numbers are matched in the cart only; a dish listed by several campaign
                        // discounts gets each of them added.
                        OrderDishBean dishBean = this.dishMenuStore.findByDishNo(discountNo);
                        if (dishBean != null && dishBean.dish != null) {
                            dishBean.isCampaign = true;
                            dishBean.addApplyDiscount(discount);
                        }
                    }
                }
            }
        }

    }

    /**
     * Deleted goods are deducted from the cart; reset goods lose their discount marks and campaign
     * flag, and TEMP ones among them are deducted and reinserted. A null result does nothing.
     */
    public void handleCancelResult(DiscountHandleResult discountHandleResult) {
        if (discountHandleResult != null && !CollectionUtils2.isEmpty(discountHandleResult.getDeletedGoodsList())) {
            for (OrderGoods goods : discountHandleResult.getDeletedGoodsList()) {
                // A new bean wrapping the deleted goods is passed to deductDishNotify.
                OrderDishBean dishBean = new OrderDishBean();
                dishBean.dish = goods;
                this.dishMenuStore.deductDishNotify(dishBean, false);
            }
        }
        // 保留的商品
        if (discountHandleResult != null && !CollectionUtils2.isEmpty(discountHandleResult.getResetGoodsList())) {
            for (OrderGoods goods : discountHandleResult.getResetGoodsList()) {
                // Reset goods with no matching cart entry are skipped.
                OrderDishBean dishBean = this.dishMenuStore.findByDishNo(goods.no);
                if (dishBean != null) {
                    dishBean.clearApplyDiscount();
                    dishBean.isCampaign = false;
                    // TEMP dishes are re-added through insertDish only if their removal succeeded.
                    if (dishBean.dish.status == GoodsStatusEnum.TEMP.getType()
                            && this.dishMenuStore.deductDishNotify(dishBean, false)) {
                        this.dishMenuStore.insertDish(dishBean, false, true);
                    }
                }
            }
        }

    }

    /**
     * 检测菜品是否存在，如果存在返回true，否则返回false
     *
     * @param no 菜品编号
     */
    private boolean hasDish(String no) {
        // True when the number is in the cart or in the order.
        if (this.dishMenuStore.findByDishNo(no) != null || OrderUtil2.findDishByNo(order, no) != null) {
            return true;
        }
        return false;
    }

    /**
     * 收集要生成的菜品，优先已经优惠的菜品
     *
     * @param dishBean  待拆分的菜品
     * @param dishBeans 收集结果
     */
    public void collectSplitDishes(OrderDishBean dishBean, List<OrderDishBean> dishBeans) {
        // Fills the given list, not the dishBeans field; splitDishesByCount passes its own
        // collection list. Entries without a dish are ignored and a single portion is collected
        // unchanged.
        if (dishBean == null || dishBean.dish == null) {
            return;
        }
        if (dishBean.dish.count <= 1) {
            dishBeans.add(dishBean);
            return;
        }
        // 如果存在已经使用过的优惠，则先拆已经使用优惠的菜品
        int discountCount = 0;
        // Null when there is no earlier discount; the block below then does nothing.
        List<OrderDishBean> discountList = this.getDiscountDishes();
        OrderDishBean noDiscountDish = null;
        // The order's goods with the same number as dishBean is collected first and its count
        // counted toward the total.
        if (discountList != null && (null != (noDiscountDish = OrderUtil2.findDishByNo(this.order, dishBean.dish.no)))) {
            List<OrderDishBean> sameSkuDishes = OrderUtil2.findSameSkuDishes(this.order, noDiscountDish);
            if (!CollectionUtils2.isEmpty(sameSkuDishes)) {
                dishBeans.add(noDiscountDish);
                discountCount = noDiscountDish.dish.count;
                if (discountCount < dishBean.dish.count) {
                    // Same-sku order goods are added only if the earlier discount lists them and
                    // they are not collected yet; the walk stops at the first one that would push
                    // the total past the dish count. Example: dish count 4, order goods count 1,
                    // and listed same-sku goods X and Y of count 1 each give a total of 3.
                    for (OrderDishBean sameSkyDis : sameSkuDishes) {
                        boolean isContains = CollectionUtils2.anyMatch(discountList, (element)
                                -> TextUtils.equals(element.dish.no, sameSkyDis.dish.no));
                        if (!isContains || CollectionUtils2.anyMatch(dishBeans, (element)
                                -> TextUtils.equals(element.dish.no, sameSkyDis.dish.no))) {
                            continue;
                        }
                        int tempCount = sameSkyDis.dish.count + discountCount;
                        if (tempCount > dishBean.dish.count) {
                            break;
                        }
                        discountCount = tempCount;
                        dishBeans.add(sameSkyDis);
                    }
                }
            }

        }
        // Done when the collected goods already cover the dish count.
        if (dishBean.dish.count <= discountCount) {
            return;
        }
        int count = dishBean.dish.count - discountCount;
        // Without the discounted path, the order's goods with the same number is still collected
        // and its count subtracted, never going below 0.
        if (noDiscountDish != null && !dishBeans.contains(noDiscountDish)) {
            count = Math.max(count - noDiscountDish.dish.count, 0);
            dishBeans.add(noDiscountDish);
            if (count <= 0) {
                return;
            }
        }

        // Each portion still missing becomes a new TEMP single-portion copy with a fresh UUID; in
        // the example above one copy is added for the fourth portion. The TEMP status is why
        // removeTempDishes later adds these copies to the cart.
        for (int i = 0; i < count; i++) {
            OrderGoods newDish = OrderDishUtils.copyGoods(dishBean.dish);
            newDish.spuCount = 1;
            newDish.count = 1;
            newDish.no = newDish.parentNo = UUIDUtil.randomUUID();
            newDish.status = GoodsStatusEnum.TEMP.getType();
            OrderDishBean newDishBean = dishBean.cloneCompleted();
            newDishBean.dish = newDish;
            newDishBean.dish.isServing = true;
            newDishBean.children = this.cloneChildren(dishBean, newDish.no);
            dishBeans.add(newDishBean);
        }
    }

    /**
     * 查找订单中当前已经参与的该优惠
     */
    public OrderDiscount findPreDiscount() {
        // Returns the first order discount whose number equals the campaign data discount's
        // number, or null; applyPromotion stores it as preDiscount.
        OrderDiscount discount = CollectionUtils2.findFirst(order.getDiscounts(),
                discount1 -> TextUtils.equals(discount1.discountNo, this.campaignData.getDiscount().discountNo));
        return discount;
    }

    /**
     * 查找与该优惠同一分组的所有优惠
     *
     * @param discount 当前优惠
     */
    public List<OrderDiscount> getRelatedDiscounts(OrderDiscount discount) {
        // Builds the cancel list: the given discount first, then each other order discount of the
        // same group, skipping entries with the same number so the given one appears once.
        // Campaign details group by mode, campaign type and campaign id; custom details by mode
        // and custom type; any other detail type yields only the given discount. Null input gives
        // null.
        if (discount == null) {
            return null;
        }
        List<OrderDiscount> discounts = new ArrayList<>();
        discounts.add(discount);
        // 把相同的分组的优惠都应用取消
        if (CollectionUtils2.isEmpty(this.order.discounts)) {
            // With no order discounts the list holds just the given discount.
            return discounts;
        }

        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);

        AbstractCampaignDetail campaignDiscount = discountDetail instanceof AbstractCampaignDetail ? (AbstractCampaignDetail) discountDetail : null;
        if (campaignDiscount != null) {
            for (OrderDiscount discount1 : this.order.discounts) {
                AbstractDiscountDetail currentDiscount = DiscountTransformUtils.transform(discount1);
                AbstractCampaignDetail campaignDiscount1 = currentDiscount instanceof AbstractCampaignDetail ? (AbstractCampaignDetail) currentDiscount : null;
                if (campaignDiscount1 == null) {
                    continue;
                }
                if (campaignDiscount1.getDiscountMode() == campaignDiscount.getDiscountMode()
                        && campaignDiscount1.getCampaignType() == campaignDiscount.getCampaignType()
                        && campaignDiscount1.getCampaignId() == campaignDiscount.getCampaignId()) {
                    if (!TextUtils.equals(discount.getDiscountNo(), discount1.getDiscountNo())) {
                        discounts.add(discount1);
                    }
                }
            }
        }
        AbstractCustomDetail customDiscount = discountDetail instanceof AbstractCustomDetail ? (AbstractCustomDetail) discountDetail : null;
        if (customDiscount != null) {
            for (OrderDiscount discount1 : this.order.discounts) {
                AbstractDiscountDetail currentDiscount = DiscountTransformUtils.transform(discount1);
                AbstractCustomDetail customDiscount1 = currentDiscount instanceof AbstractCustomDetail ? (AbstractCustomDetail) currentDiscount : null;
                if (customDiscount1 == null) {
                    continue;
                }
                if (customDiscount1.getDiscountMode() == customDiscount.getDiscountMode()
                        && customDiscount1.getCustomType() == customDiscount.getCustomType()) {
                    if (!TextUtils.equals(discount.getDiscountNo(), discount1.getDiscountNo())) {
                        discounts.add(discount1);
                    }
                }
            }
        }

        return discounts;

    }

    /**
     * Appends the discount unless the order already holds one with the same number; an empty
     * discount list takes it directly.
     */
    private void addDiscount(OrderDiscount discount) {
        // 订单中不存在相同编号的优惠时才追加
        if (CollectionUtils2.isEmpty(this.order.getDiscounts())) {
            this.order.addToDiscounts(discount);
        } else {
            boolean isContains = CollectionUtils2.anyMatch(this.order.getDiscounts(),
                    (element) -> TextUtils.equals(element.discountNo, discount.discountNo));
            if (!isContains) {
                this.order.addToDiscounts(discount);
            }
        }

    }

    /**
     * Applies a single discount, forced, on this.order and passes the result through
     * handleApplyResult so the order and cart are synced.
     */
    public void applyDiscount2(OrderDiscount discount) {
        DiscountApplyParam applyParam = new DiscountApplyParam();
        applyParam.setDiscount(DiscountTransformUtils.transform(discount));
        applyParam.setForce(true);
        applyParam.setOrder(this.order);
        DiscountCalculator.getInstance().applyDiscount(applyParam);

        // The result of this call is the one synced.
        DiscountApplyResult applyResult = DiscountCalculator.getInstance().applyDiscount(applyParam);
        this.handleApplyResult(applyResult);
    }

    private void applySplitResult(DishCart dishCart, DiscountApplyResult applyResult) {
        // Each map entry pairs a goods number, whose cart entry is marked as in the campaign, with
        // the goods split off from it, which is merged into the cart unmarked.
        GoodsSplitResult splitResult = applyResult.getSplitResult();
        if (splitResult == null) {
            return;
        }
        Order order = applyResult.getOrder();
        // 2、处理拆菜结果，主要是添加未参与优惠的菜品
        if (order == null || CollectionUtils2.isEmpty(splitResult.getOriginSplitGoodsMap())) {
            return;
        }

        for (Map.Entry<String, OrderGoods> entry : splitResult.getOriginSplitGoodsMap().entrySet()) {
            String discountNo = entry.getKey();
            if (TextUtils.isEmpty(discountNo)) {
                continue;
            }
            // Entries are skipped when the key is empty, the cart lacks that number or the result
            // order lacks those goods.
            OrderDishBean discountGoods = dishCart.findByDishNo(discountNo);
            if (discountGoods == null) {
                continue;
            }
            OrderGoods orderGoods = CollectionUtils2
                    .findFirst(order.getGoods(), (element) -> TextUtils.equals(element.no, discountNo));
            if (orderGoods == null) {
                continue;
            }
            // The cart entry takes the result order's goods object; the clone made from it carries
            // the split-off goods and is merged rather than added.
            discountGoods.dish = orderGoods;
            discountGoods.isCampaign = true;
            OrderDishBean otherGoods = discountGoods.cloneCompleted();
            otherGoods.dish = entry.getValue();
            otherGoods.isCampaign = false;
            dishCart.mergeDish(otherGoods, false);
        }
    }

    /**
     * Removes repeats keeping first-seen order, so [a, b, a] becomes [a, b]; null or empty input
     * gives null.
     */
    public List<String> distinctNos(List<String> discountGoodsNoList) {
        if (CollectionUtils2.isEmpty(discountGoodsNoList)) {
            return null;
        }

        List<String> list = new ArrayList<>();
        for (String s : discountGoodsNoList) {
            if (!list.contains(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * Defaults for subclasses: not splittable, no extra dishes and no purchase-limit tip.
     */
    public boolean isSplittable() {
        return false;
    }

    /**
     * Whether a dish picked for the campaign may switch to another spec. The default keeps the
     * spec the campaign's rule names.
     */
    public boolean canChangeSpec() {
        return false;
    }

    public List<OrderDishBean> getExtraDishes() {
        return null;
    }


    public String getPurchaseLimitTip() {
        return null;
    }

    public abstract String getTypeName();

    /**
     * Collects the four values a handler needs; each build call creates a new handler holding
     * these same references.
     */
    public static class Builder {
        private Order order;

        private List<OrderDishBean> dishBeans;

        private DishCart dishMenuStore;

        private CampaignDiscountInfo campaignData;

        public Builder withOrder(Order order) {
            this.order = order;
            return this;
        }

        public Builder withDishBeans(List<OrderDishBean> dishBeans) {
            this.dishBeans = dishBeans;
            return this;
        }

        public Builder withDishMenuStore(DishCart dishMenuStore) {
            this.dishMenuStore = dishMenuStore;
            return this;
        }

        public Builder withCampaignData(CampaignDiscountInfo campaignData) {
            this.campaignData = campaignData;
            return this;
        }

        public CampaignDiscountHandler build() {
            CampaignDiscountHandler factory = null;
            // Requires campaign data with a discount that transforms to a detail; otherwise this
            // line throws a NullPointerException.
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(this.campaignData.getDiscount());

            // Custom mode gets the custom handler, campaign mode is mapped by campaign type, and
            // any other mode falls back to the default handler.
            if (DiscountMode.CUSTOM.getValue() == discountDetail.getDiscountMode()) {
                factory = new CustomDiscountCampaignFactory();
            } else if (DiscountMode.CAMPAIGN.getValue() == discountDetail.getDiscountMode()) {
                // A campaign type not listed here leaves factory null, so build returns null.
                int subDiscountTypeOfMode = discountDetail.getSubDiscountTypeOfMode();
                if (CampaignType.GOODS_BUY_FREE.getValue() == subDiscountTypeOfMode) {
                    factory = new GoodsBuyFreeFactory();
                } else if (CampaignType.GOODS_NTH_DISCOUNT.getValue() == subDiscountTypeOfMode) {
                    factory = new GoodsNthDiscountFactory();
                } else if (CampaignType.GOODS_FULL_ADDITION.getValue() == subDiscountTypeOfMode) {
                    factory = new GoodsAdditionFactory();
                } else if (CampaignType.GOODS_SPECIAL_PRICE.getValue() == subDiscountTypeOfMode) {
                    factory = new GoodsSpecialCampaign2();
                } else if (CampaignType.GOODS_DISCOUNT.getValue() == subDiscountTypeOfMode) {
                    factory = new GoodsDiscountFactory();
                } else if (CampaignType.ORDER_MULTI_DISCOUNT.getValue() == subDiscountTypeOfMode) {
                    factory = new MultiDiscountCampaignFactory();
                } else if (CampaignType.ORDER_FULL_FREE.getValue() == subDiscountTypeOfMode) {
                    factory = new OrderFullFreeFactory();
                } else if (CampaignType.ORDER_FULL_REDUCE.getValue() == subDiscountTypeOfMode) {
                    factory = new FullReduceCampaignFactory();
                } else if (CampaignType.ORDER_DISCOUNT.getValue() == subDiscountTypeOfMode) {
                    factory = new OrderDiscountCampaign2();
                } else if (CampaignType.ORDER_FULL_ADDITION.getValue() == subDiscountTypeOfMode) {
                    factory = new OrderFullAdditionFactory();
                }
            } else {
                factory = new DefaultDiscountCampaignFactory();
            }

            // Fields are assigned directly after construction, so each subclass is created through
            // its no-argument constructor and receives its state only here.
            if (factory != null) {
                factory.dishMenuStore = this.dishMenuStore;
                factory.order = this.order;
                factory.dishBeans = this.dishBeans;
                factory.campaignData = this.campaignData;
            }
            return factory;
        }
    }

}
