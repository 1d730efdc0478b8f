/*
 * Handles the buy-and-get-free goods campaign in the waiter cart. It reads the campaign from the
 * calculator's match result, or from the order discount already applied, to produce its title,
 * purchase-limit tip, gift count and selection text. getExtraDishes builds temporary gift clones
 * of the present SKUs under a virtual parent, folds in matching gifts already on the order through
 * mergeDishes, and then applies per-SKU caps. handleCancelResult runs the base cancel handling
 * first, then clears the discount from dishes of related discounts no longer on the order and
 * deletes temporary gifts. All methods depend on the inherited campaignData, order and
 * dishMenuStore state.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品买赠活动的优惠处理
 */
public class GoodsBuyFreeFactory extends CampaignDiscountHandler {
    /**
     * Tag used for the LoganLogger entries this handler writes.
     */
    private static final String TAG = "GoodsBuyFreeFactory";

    public GoodsBuyFreeFactory() {
    }

    @Override
    public String getTypeName() {
        // Uses the matched campaign's title first. Without a buy-free match it falls back to the
        // name of the applied order discount, and returns null when neither exists.
        GoodsBuyFreeMatchResult campaignDetail = campaignData.getMatchResult() instanceof GoodsBuyFreeMatchResult ? (GoodsBuyFreeMatchResult) campaignData.getMatchResult() : null;
        if (campaignDetail != null && campaignDetail.getCampaign() != null) {
            return campaignDetail.getCampaign().getTitle();
        }
        if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        }
        return null;
    }

    @Override
    public int getType() {
        return CampaignType.GOODS_BUY_FREE.getValue();
    }

    @Override
    public String getPurchaseLimitTip() {
        if (campaignData == null) {
            return null;
        }
        // Returns null unless a buy-free match has a campaign with a purchase limit.
        GoodsBuyFreeMatchResult campaignDetail = campaignData.getMatchResult() instanceof GoodsBuyFreeMatchResult ?
                (GoodsBuyFreeMatchResult) campaignData.getMatchResult() : null;
        if (campaignDetail != null) {
            GoodsBuyFreeCampaign campaign = campaignDetail.getCampaign();
            if (campaign != null && campaign.hasPurchaseLimit()) {
                PurchaseLimit purchaseLimit = campaign.getPurchaseLimit();
                if (purchaseLimit != null) {
                    // Each limit is mentioned only when it is positive. For example, an order
                    // limit of 2 and a same-dish limit of 1 give "折扣商品每单限2份，每道菜限1份，超出部分不享受优惠";
                    // with neither limit set, only the prefix and the closing phrase remain.
                    StringBuilder sb = new StringBuilder();
                    sb.append("折扣商品");
                    if (purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder() > 0) {
                        sb.append("每单限");
                        sb.append(purchaseLimit.getGoodsCountForOrder());
                        sb.append("份，");
                    }
                    if (purchaseLimit.getGoodsCountForSame() != null && purchaseLimit.getGoodsCountForSame() > 0) {
                        sb.append("每道菜限");
                        sb.append(purchaseLimit.getGoodsCountForSame());
                        sb.append("份，");
                    }
                    sb.append("超出部分不享受优惠");
                    return sb.toString();
                }
            }
        }
        return null;
    }

    @Override
    public int getFlag(Object extra) {
        // extra is ignored. The result is 0 when no buy-free campaign is matched.
        GoodsBuyFreeMatchResult campaignDetail = campaignData.getMatchResult() instanceof GoodsBuyFreeMatchResult ? (GoodsBuyFreeMatchResult) campaignData.getMatchResult() : null;
        if (campaignDetail != null && campaignDetail.getCampaign() != null) {
            // A positive discountGoodsCount from the calculator wins outright.
            if (campaignDetail.getDiscountGoodsCount() != null && campaignDetail.getDiscountGoodsCount() > 0) {
                return campaignDetail.getDiscountGoodsCount();
            }
            // Otherwise the count is the number of matches, floored at 1, times presentCount. For
            // example, 3 matches with presentCount 2 give 6, and 0 matches with presentCount 2
            // still give 2.
            return Math.max(campaignDetail.getDiscountCount(), 1) * campaignDetail.getCampaign().getPresentCount();
        }
        return 0;
    }

    @Override
    public String getDescription(int count) {
        // Missing data is logged and yields null instead of a description.
        if (campaignData == null || campaignData.getMatchResult() == null) {
            LoganLogger.log(TAG, "mMatchCampaignMetaData为空！");
            return null;
        }
        GoodsBuyFreeMatchResult campaignDetail = campaignData.getMatchResult() instanceof GoodsBuyFreeMatchResult ?
                (GoodsBuyFreeMatchResult) campaignData.getMatchResult() : null;

        if (campaignDetail == null || campaignDetail.getCampaign() == null) {
            LoganLogger.log(TAG, "GoodsBuyFreeCampaign为空/campaign！");
            return null;
        }

        PurchaseLimit purchaseLimit = campaignDetail.getCampaign().getPurchaseLimit();
        // The allowance shown is the larger of the computed gift count and the caller's count. For
        // example, getFlag 2 and count 3 give 3.
        int canGiftCount = Math.max(getFlag(null), count);
        // Once the allowance reaches a positive per-order limit, the limit text is shown with that
        // limit. For example, limit 2 and allowance 3 give the limit text with 2.
        if (purchaseLimit != null && purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder() > 0
                && canGiftCount >= purchaseLimit.getGoodsCountForOrder()) {
            return AppUtils.getString(R.string.nw_campaign_choose_promotion_dish_limit_desc, purchaseLimit.getGoodsCountForOrder(), count);
        }
        return AppUtils.getString(R.string.nw_campaign_choose_gift_dish_desc, canGiftCount, count);

    }


    /**
     * 取消活动时，清除相关菜品的优惠，并删除临时添加的赠品
     */
    @Override
    public void handleCancelResult(DiscountHandleResult result) {
        // Base cancel handling runs first. The gift cleanup below needs an applied order discount
        // on the campaign.
        super.handleCancelResult(result);
        if (campaignData == null || campaignData.getDiscount() == null) {
            return;
        }

        List<OrderDiscount> orderDiscounts = getRelatedDiscounts(campaignData.getDiscount());
        if (!CollectionUtils2.isEmpty(orderDiscounts)) {
            for (OrderDiscount od : orderDiscounts) {
                // A related discount whose discount number still appears on the order is left
                // alone, so its dishes keep their discount.
                boolean exists = CollectionUtils2.anyMatch(this.order.discounts, new DiscountMatcher(od));
                if (CollectionUtils2.isEmpty(this.order.discounts) || !exists) {
                    AbstractDiscountDetail cd = DiscountTransformUtils.transform(od);
                    GoodsBuyFreeCampaignDetail cgd = cd instanceof GoodsBuyFreeCampaignDetail ? (GoodsBuyFreeCampaignDetail) cd : null;
                    // Only buy-free details that list discounted dish numbers are cleaned up;
                    // other detail types are skipped.
                    if (cgd == null || CollectionUtils2.isEmpty(cgd.getDiscountGoodsNoList())) {
                        continue;
                    }
                    for (String itemNo : cgd.getDiscountGoodsNoList()) {
                        OrderDishBean itemCopy = dishMenuStore.findByDishNo(itemNo);
                        if (itemCopy != null) {
                            itemCopy.clearApplyDiscount();
                            itemCopy.isCampaign = false;
                            // TEMP is the status getExtraDishes gives to gift clones, so only
                            // those dishes are deducted from the store. A successful deduction is
                            // logged.
                            if (itemCopy.dish.status == GoodsStatusEnum.TEMP.getType().intValue()
                                    && dishMenuStore.deductDishNotify(itemCopy, false)) {
                                LoganLogger.log(TAG, "取消活动，删除赠品成功");
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public List<OrderDishBean> getExtraDishes() {
        // Returns null when there is no buy-free campaign; otherwise it returns a list, which may
        // be empty.
        if (campaignData == null || campaignData.getMatchResult() == null) {
            return null;
        }
        GoodsBuyFreeMatchResult matchResult = campaignData.getMatchResult() instanceof GoodsBuyFreeMatchResult ?
                (GoodsBuyFreeMatchResult) campaignData.getMatchResult() : null;
        if (matchResult == null ) {
            return null;
        }
        GoodsBuyFreeCampaign campaign = matchResult.getCampaign();
        if (campaign == null) {
            return null;
        }
        List<OrderDishBean> extraItems = new ArrayList<>();
        // 虚拟的父节点
        final OrderDishBean parent = new OrderDishBean();
        parent.children = new ArrayList<>();
        // The parent carries the match result in extra, so every gift can reach the campaign
        // through item.parent.
        parent.dishGroup = "default";
        parent.extra = matchResult;
        // Present SKUs that are missing from the cart menu or unavailable are skipped. Each
        // remaining SKU is cloned, and the clone receives the fields set below.
        for (Long itemId : campaign.getPresentSkuIdList()) {
            OrderDishBean extra = DishCart.getInstance().findSkuDishById(itemId);
            if (extra != null && !OrderDishUtils.isDishUnavailable(extra)) {
                OrderDishBean item = extra.cloneCompleted();
                // A fresh random UUID serves as both dish number and parent number, so each clone
                // is a distinct order line.
                item.dish.no = item.dish.parentNo = UUIDUtil.randomUUID();
                item.dish.status = GoodsStatusEnum.TEMP.getType();
                item.maxCount = 99999; // 不限制任意数量
                item.parent = parent;
                parent.children.add(item);
                extraItems.add(item);
            }
        }
        // Gifts already on the order are merged in before the caps, so the caps below cover them
        // too.
        mergeDishes(extraItems);

        // Only positive per-SKU entries replace the 99999 maximum, and they also set limitCount.
        Map<Long, Integer> skuIdOrderLimitMap = matchResult.getSkuIdDiscountCountMap();
        if (skuIdOrderLimitMap != null && !CollectionUtils2.isEmpty(extraItems)) {
            for (OrderDishBean item : extraItems) {
                if (item != null && item.dish != null) {
                    Integer limitForSame = skuIdOrderLimitMap.get(item.dish.skuId);
                    if (limitForSame != null && limitForSame > 0) {
                        item.maxCount = limitForSame;  // 设置同类菜的总限制，即每种商品可以选择限制个数
                        item.limitCount = limitForSame;
                    }
                }
            }
        }
        return extraItems;
    }

    /**
     * Folds the order dishes listed by the applied buy-free discount into preItems, matching them
     * by SKU.
     */
    private void mergeDishes(List<OrderDishBean> preItems) {
        if (CollectionUtils2.isEmpty(preItems) || campaignData.getDiscount() == null) {
            return;
        }

        AbstractDiscountDetail cd = DiscountTransformUtils.transform(campaignData.getDiscount());
        GoodsBuyFreeCampaignDetail cgd = cd instanceof GoodsBuyFreeCampaignDetail ? (GoodsBuyFreeCampaignDetail) cd : null;
        if (cgd == null) {
            return;
        }
        // Nothing is merged when the discount detail yields no dish numbers.
        List<String> orderedNos = distinctNos(cgd.getDiscountGoodsNoList());
        if (CollectionUtils2.isEmpty(orderedNos)) {
            return;
        }

        for (String itemNo : orderedNos) {
            OrderDishBean orderDish = OrderUtil2.findDishByNo(this.order, itemNo);
            // Order dishes that are not found, or that have no positive count, are skipped.
            if (orderDish == null || orderDish.dish == null || orderDish.dish.count <= 0) {
                continue;
            }

            OrderDishBean justAdded = null;
            for (int i = 0; i < preItems.size(); i++) {
                OrderDishBean pre = preItems.get(i);
                if (pre.dish.skuId == orderDish.dish.skuId) {
                    // The order dish takes the extra of the first candidate with the same SKU.
                    orderDish.extra = pre.extra;
                    // A candidate with no count is filled in place with the order dish's data and
                    // children.
                    if (pre.dish.count <= 0) {
                        pre.dish = orderDish.dish;
                        pre.children = orderDish.children;
                    } else if (!OrderDishUtils.mergeDish(orderDish, pre, false)) {
                        // 合并失败，增加
                        justAdded = pre.cloneCompleted();
                        // When a merge is refused, a copy holding the order dish's data is
                        // prepared, and the scan moves on to later candidates with the same SKU.
                        justAdded.dish = orderDish.dish;
                        justAdded.children = orderDish.children;
                        continue;
                    }
                    // A successful merge or an empty slot drops the pending copy. As a result, a
                    // copy is added only when every same-SKU candidate refused the merge.
                    justAdded = null;
                    break;
                }
            }
            // An appended item is also checked against later order dishes, because the inner loop
            // reads preItems.size() on each pass.
            if (justAdded != null) {
                preItems.add(justAdded);
            }
        }
    }

    /**
     * Discounts match when TextUtils.equals finds their discount numbers equal, which also holds
     * when both are null. Both arguments must be non-null.
     */
    public static final boolean isSameDiscount3(OrderDiscount discount, OrderDiscount discount2) {
        return TextUtils.equals(discount2.getDiscountNo(), discount.getDiscountNo());

    }
}
