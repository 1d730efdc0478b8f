/*
 * Handles a change to goods already on an order. syncDishes, which must run before buildResult,
 * flags whether any changed dish now exceeds its original quantity, marks the changed dishes and
 * collects the special campaigns whose purchase limits the change may touch. buildResult then asks
 * DiscountCalculator to recalculate the order's discounts with the CHANGE goods action and that
 * campaign list. When the flag is set, onPostProcess checks the first changed dish against its
 * campaign's per-SKU and per-order purchase limits and shows a toast for the first limit exceeded.
 * The campaigns and insufficientStock fields carry state between these calls.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModifyGoodsFactory extends OrderCartFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OrderCartModifyFactory";

    /**
     * Filled by syncDishes and sent to the calculator by buildResult; it stays null until
     * syncDishes reaches buildCampaignList, which is skipped when the event has no dishes.
     */
    private List<AbstractCampaign> campaigns;

    /**
     * 修改后是否有商品数量超过原订单中的数量
     */
    private boolean insufficientStock;

    public ModifyGoodsFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            return;
        }
        // Starts false, so onPostProcess does nothing unless syncDishes has found an excess.
        this.insufficientStock = false;
    }

    /**
     * The stock check runs before the empty-list return, so the flag is refreshed on every sync.
     * With no dishes the check yields false, and campaigns keeps whatever value it had before.
     */
    @Override
    public void syncDishes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            return;
        }
        super.syncDishes();
        // step1 检查修改后的数量是否超过原订单中的数量
        insufficientStock = checkInsufficientStock();

        // step2 标记修改的商品
        List<OrderDishBean> addedDishes = event.getDishList();
        if (CollectionUtils2.isEmpty(addedDishes)) {
            BusinessMonitor.logOrderBookingRecord("修改商品-修改的商品为空", order.getOrderId(), "修改的商品为空", null, BusinessMonitor.elapsedSince(startTime), 0);
            return;
        }
        markDishes(addedDishes);
        // Stored for buildResult, which attaches this list to the calculator parameters.
        this.campaigns = buildCampaignList();
    }

    @Override
    public DiscountHandleResult buildResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], DiscountHandleResult.class)) {
            return (DiscountHandleResult) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], DiscountHandleResult.class);
        }
        // Unless all three conditions hold, null is returned without calling the calculator, so an
        // event with no dishes gives null just as on the delete path.
        if (order != null && !StringUtils2.isEmpty((CharSequence) order.getOrderId()) && !CollectionUtils2.isEmpty(event.getDishList())) {
            DiscountHandleResult calculatedResult = null;
            // calculatedResult is set only once the calculator returns. An exception before that
            // yields null, while one from the final logging still returns the computed result.
            try {
                super.buildResult();
                BusinessMonitor.logOrderBookingRecord("修改商品-同步购物车到订单", order.getOrderId(), "同步购物车到订单", null, BusinessMonitor.elapsedSince(startTime), 0);
                DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
                param.setGoodsAction(GoodsActionEnum.CHANGE.getType());
                param.setOrder(order);
                // Unlike the delete path, the campaigns collected in syncDishes go along with the
                // order; this is null if syncDishes never built them.
                param.setCampaignList(campaigns);
                calculatedResult = DiscountCalculator.getInstance().updateOrderDiscount(param);
                String discountVerifyMessage = "";
                // The record's text tells whether any campaign was passed to the calculator.
                BusinessMonitor.logOrderBookingRecord(discountVerifyMessage, order.getOrderId(), CollectionUtils2.isEmpty(param.getCampaignList()) ? "自动应用优惠为空" : "自动应用优惠", null, BusinessMonitor.elapsedSince(startTime), 0);
            } catch (Exception e) {
                LoganLogger.error(TAG, e);
                BusinessMonitor.logOrderBookingRecord("", order.getOrderId(), "", null, BusinessMonitor.elapsedSince(startTime), -1);
            }
            return calculatedResult;
        } else {
            return null;
        }
    }

    /**
     * 构建存在校验项目发生变化的活动
     */
    private List<AbstractCampaign> buildCampaignList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
            return (List<AbstractCampaign>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
        }
        List<AbstractCampaign> resultCampaignList = new ArrayList<>();
        List<OrderDishBean> allDishes = event.getDishList();
        List<GoodsSpecialCampaign> goodsSpecialCampaignElements = CampaignUtil.getSpecialCampaigns();
        // Returns an empty list, never null, when the event has no dishes or CampaignUtil supplies
        // no special campaigns.
        if (CollectionUtils2.isEmpty(allDishes) || CollectionUtils2.isEmpty(goodsSpecialCampaignElements)) {
            return resultCampaignList;
        }

        for (OrderDishBean dish : allDishes) {
            // 1. dish变更是否影响购物车中的活动
            if (!hasPurchaseLimitChanged(OrderUtil2.findDishByNo(splitOrder, dish.dish.no), dish)) {
                continue;
            }
            for (GoodsSpecialCampaign resourceCampaign : goodsSpecialCampaignElements) {
                if (CollectionUtils2.isEmpty(resourceCampaign.getElementCampaignRuleList())) {
                    continue;
                }
                // Campaigns are checked against server time rather than device time, and those
                // inactive now are skipped; a new Date is built for each campaign.
                if (!resourceCampaign.isAvailableWhenCheckTime(new Date(com.meituan.android.time.ServerTimeUtils.currentTimeMillis()))) {
                    continue;
                }
                // 2. resourceCampaign是否包含dish，包含则加入resultCampaignList
                boolean campaignHasThisDish = CollectionUtils2.anyMatch(resourceCampaign.getElementCampaignRuleList(), new DishSkuRuleMatcher(dish));

                // Nothing removes duplicates: a campaign covering two changed dishes is added once
                // per dish.
                if (campaignHasThisDish) {
                    resultCampaignList.add(resourceCampaign);
                }
            }
        }
        return resultCampaignList;
    }


    public static final boolean isSameSkuRule(OrderDishBean dish, GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule) {
        if (PatchProxy.isSupport(new Object[]{dish, rule}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{OrderDishBean.class, GoodsSpecialCampaign.GoodsSpecialCampaignElementRule.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{dish, rule}, null, changeQuickRedirect, true, "", new Class[]{OrderDishBean.class, GoodsSpecialCampaign.GoodsSpecialCampaignElementRule.class}, boolean.class);
        }
        // True when the rule's skuId equals the dish's skuId; a null dish.dish throws.
        return rule.getSkuId() == dish.dish.skuId;
    }

    /**
     * dish的校验项是否存在变化
     */
    private boolean hasPurchaseLimitChanged(OrderDishBean originalDish, OrderDishBean newDish) {
        if (PatchProxy.isSupport(new Object[]{originalDish, newDish}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{originalDish, newDish}, this, changeQuickRedirect, false, "", new Class[]{OrderDishBean.class, OrderDishBean.class}, boolean.class);
        }
        // 1. 原始不存在，则不参与
        if (null == originalDish || null == newDish) {
            return false;
        }

        // 2. skuId发生变化，则表示参与
        if (!(originalDish.dish.skuId == newDish.dish.skuId)) {
            return true;
        }

        // 3. 如果数量没发生变化，或没有应用优惠
        if (originalDish.dish.count == newDish.dish.count || CollectionUtils2.isEmpty(newDish.applyDiscounts)) {
            return false;
        }

        // 4. 数量发生变化，判断商品折扣是否存在校验项
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(newDish.applyDiscounts.get(0));

        AbstractCampaignDetail campaignDetail = null;
        if (discountDetail instanceof AbstractCampaignDetail) {
            campaignDetail = (AbstractCampaignDetail) discountDetail;
        }

        if (null != campaignDetail) {
            AbstractCampaign campaign = campaignDetail.getCampaignRule();
            if (null != campaign) {
                return campaign.hasPurchaseLimit();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 标记修改的商品
     */
    private void markDishes(List<OrderDishBean> addedDishes) {
        if (PatchProxy.isSupport(new Object[]{addedDishes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{addedDishes}, this, changeQuickRedirect, false, "", new Class[]{List.class}, void.class);
            return;
        }
        // Called only after syncDishes has ruled out an empty list; each dish goes to
        // DishUtils.markModified in list order.
        for (OrderDishBean dish : addedDishes) {
            DishUtils.markModified(dish);
        }
    }

    /**
     * 检查修改后是否有商品数量超过原订单中的数量
     */
    private boolean checkInsufficientStock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], boolean.class);
        }
        // Without discounts on the order the check is skipped and false is returned, so
        // onPostProcess runs its limit checks only for orders that carry discounts.
        if (event == null || CollectionUtils2.isEmpty(event.getDishList()) || CollectionUtils2.isEmpty(order.discounts)) {
            return false;
        }
        boolean stockLessThanCount = false;
        for (OrderDishBean dish : event.getDishList()) {
            OrderGoods goods = CollectionUtils2.findFirst(splitOrder.getGoods(), new DishGoodsMatcher(dish));
            // A dish missing from the split order counts as exceeding it. Example: original count
            // 2 and modified count 3 gives true and ends the loop, while 3 and 3 gives false and
            // the loop goes on.
            stockLessThanCount = (goods == null || goods.count < dish.dish.count);
            if (stockLessThanCount) {
                // Breaking on the first excess keeps the result true; without it, a later dish
                // within its count would overwrite the flag with false.
                break;
            }
        }
        return stockLessThanCount;
    }

    public static final boolean isSameGoodsNo(OrderDishBean dish, OrderGoods goods) {
        if (PatchProxy.isSupport(new Object[]{dish, goods}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderGoods.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{dish, goods}, null, changeQuickRedirect, true, "", new Class[]{OrderDishBean.class, OrderGoods.class}, boolean.class);
        }
        // TextUtils.equals treats two null numbers as equal and a single null as unequal.
        return TextUtils.equals(dish.dish.no, goods.no);
    }

    /**
     * 后置处理
     */
    @Override
    public void onPostProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
            return;
        }
        // Runs only after syncDishes found an excess, and only the first changed dish in the event
        // is checked.
        if (!insufficientStock || CollectionUtils2.isEmpty(event.getDishList())) {
            return;
        }
        OrderDishBean dish = event.getDishList().get(0);
        if (dish == null || dish.dish == null) {
            return;
        }

        // A limit of 0 means none applies. Null or non-positive values from PurchaseLimit leave it
        // at 0, which disables the matching check below.
        int sameSkuLimit = 0;
        int orderRuleLimit = 0;

        AbstractCampaignDetail goodsDiscountDetail = CampaignUtil.findGoodsDiscountDetail(dish, splitOrder);
        if (goodsDiscountDetail == null || goodsDiscountDetail.getCampaignRule() == null) {
            return;
        }
        PurchaseLimit purchaseLimit = goodsDiscountDetail.getCampaignRule().getPurchaseLimit();
        if (purchaseLimit == null) {
            return;
        }
        if (purchaseLimit.getGoodsCountForSame() != null && purchaseLimit.getGoodsCountForSame() > 0) {
            sameSkuLimit = purchaseLimit.getGoodsCountForSame();
        }
        if (purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder() > 0) {
            orderRuleLimit = purchaseLimit.getGoodsCountForOrder();
        }

        // When the campaign already matches a dish in cartData and CampaignUtil reports the
        // per-order threshold reached, no toast is shown.
        boolean inShoppingCart = CampaignUtil.hasMatchingDish(cartData, goodsDiscountDetail.getCampaignRule().getCampaignId(), null);
        boolean thresholdReached = CampaignUtil.isThresholdReached(goodsDiscountDetail, orderRuleLimit);
        if (inShoppingCart && thresholdReached) {
            return;
        }
        // Submitted totals add the dish's new count to the quantities counted from the split
        // order. Example: with sameSkuLimit 2, a counted quantity of 1 and a dish count of 2 give
        // 3, which exceeds 2 and shows the per-dish toast.
        int sameSkuSubmit = countSameSkuQuantity(splitOrder, dish, goodsDiscountDetail) + dish.dish.count;
        int orderRuleSubmit = countCampaignQuantity(splitOrder, dish, goodsDiscountDetail) + dish.dish.count;

        // The per-SKU check comes first, and each branch returns after its toast. The per-order
        // limit is checked only when the per-SKU one is not exceeded, so at most one toast
        // appears.
        if (sameSkuSubmit > sameSkuLimit && sameSkuLimit > 0) {
            ToastUtils.show(AppUtils.getString(R.string.nw_campaign_purchase_limit_dish, new Object[]{}));
            return;
        }
        if (orderRuleSubmit > orderRuleLimit && orderRuleLimit > 0) {
            ToastUtils.show(AppUtils.getString(R.string.nw_campaign_purchase_limit_order, new Object[]{}));
            return;
        }
    }
}
