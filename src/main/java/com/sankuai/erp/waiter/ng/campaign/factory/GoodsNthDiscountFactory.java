/*
 * Adapts a goods-Nth-discount campaign to the waiter app's campaign handler. It reports the
 * campaign's type, a count flag, a description, a discount value and a name from campaignData,
 * reading the match result first and the order discount second. On apply or cancel it puts
 * temporary dishes back into dishMenuStore when no applied discount of this type still covers
 * them. It also prepares the dish selection: removeTempDishes returns the selected dishBeans to
 * the store, splitDishesByCount cuts them to the selected counts, and getExtraDishes builds a
 * choosable group from a rematch of the order. All of this works on inherited state: campaignData,
 * order, dishMenuStore, dishBeans and preDiscount.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsNthDiscountFactory extends CampaignDiscountHandler {

    private static final String TAG = "GoodsNthDiscountFactory";

    /**
     * handleApplyResult compares this value with each order discount's sub type, so only campaign
     * discounts of this same type are counted there.
     */
    @Override
    public int getType() {
        return CampaignType.GOODS_NTH_DISCOUNT.getValue();
    }

    /**
     * The flag is the match result's discount count, or 0 when the match result is missing or of
     * another type; loanArgs is not read.
     */
    @Override
    public int getFlag(Object loanArgs) {
        GoodsNthDiscountMatchResult campaign = null;
        if (campaignData.getMatchResult() instanceof GoodsNthDiscountMatchResult) {
            campaign = (GoodsNthDiscountMatchResult) campaignData.getMatchResult();
        }
        return campaign != null ? campaign.getDiscountCount() : 0;
    }

    /**
     * Returns null and logs when there is no match data, and returns null silently when the match
     * result is of another type.
     */
    @Override
    public String getDescription(int maxPromotionCount) {
        if (campaignData == null || campaignData.getMatchResult() == null) {
            LoganLogger.log(TAG, "mMatchCampaignMetaData为空！");
            return null;
        }
        GoodsNthDiscountMatchResult campaign = null;
        if (campaignData.getMatchResult() instanceof GoodsNthDiscountMatchResult) {
            campaign = (GoodsNthDiscountMatchResult) campaignData.getMatchResult();
        }
        if (campaign == null) {
            return null;
        }
        // The first number shown is never below maxPromotionCount: a discount count of 2 with a
        // max of 3 gives (3, 3), and a count of 5 with a max of 3 gives (5, 3).
        int allDishCount = Math.max(campaign.getDiscountCount(), maxPromotionCount);
        return AppUtils.getString(R.string.nw_campaign_choose_promotion_dish_desc, allDishCount, maxPromotionCount);
    }

    /**
     * The rate is read as a percentage of maxDiscount, using integer division that truncates: a
     * maxDiscount of 1999 at rate 85 gives 169915 / 100 = 1699. The match result's campaign is
     * used first, then the campaign detail transformed from the order discount, and 0 if neither
     * is available.
     */
    @Override
    public long getValue(long maxDiscount, Object loanArgs) {
        GoodsNthDiscountMatchResult campaign = null;
        if (campaignData.getMatchResult() instanceof GoodsNthDiscountMatchResult) {
            campaign = (GoodsNthDiscountMatchResult) campaignData.getMatchResult();
        }
        if (campaign != null && campaign.getCampaign() != null) {
            return maxDiscount * campaign.getCampaign().getDiscountRate() / 100;
        }
        if (campaignData.getDiscount() != null) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(campaignData.getDiscount());
            GoodsNthDiscountCampaignDetail detail = null;
            if (discountDetail instanceof GoodsNthDiscountCampaignDetail) {
                detail = (GoodsNthDiscountCampaignDetail) discountDetail;
            }
            if (detail != null) {
                return maxDiscount * detail.getCampaign().getDiscountRate() / 100;
            }
        }
        return 0;
    }

    /**
     * Takes the title from the match result's campaign, otherwise the discount name of the
     * transformed order discount, otherwise null.
     */
    @Override
    public String getTypeName() {
        GoodsNthDiscountMatchResult campaign = null;
        if (campaignData.getMatchResult() instanceof GoodsNthDiscountMatchResult) {
            campaign = (GoodsNthDiscountMatchResult) campaignData.getMatchResult();
        }
        if (campaign != null && campaign.getCampaign() != null) {
            return campaign.getCampaign().getTitle();
        }
        if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        }
        return null;
    }

    /**
     * After the base handling, each discount related to this campaign's discount is checked
     * against order.discounts by discount number. The dishes of each related discount that is no
     * longer applied lose their discount state.
     */
    @Override
    public void handleCancelResult(DiscountHandleResult result) {
        super.handleCancelResult(result);
        if (campaignData == null || campaignData.getDiscount() == null) {
            return;
        }
        List<OrderDiscount> includedDiscount = getRelatedDiscounts(campaignData.getDiscount());
        if (CollectionUtils2.isEmpty(includedDiscount)) {
            return;
        }
        for (OrderDiscount orderDiscount : includedDiscount) {
            boolean stillApplied = CollectionUtils2.anyMatch(order.discounts,
                    o -> TextUtils.equals(o.getDiscountNo(), orderDiscount.getDiscountNo()));
            // An empty order.discounts list also counts as no longer applied, so every related
            // discount gets handled.
            if (CollectionUtils2.isEmpty(order.discounts) || !stillApplied) {
                AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
                GoodsNthDiscountCampaignDetail campaignDetail = null;
                if (discountDetail instanceof GoodsNthDiscountCampaignDetail) {
                    campaignDetail = (GoodsNthDiscountCampaignDetail) discountDetail;
                }
                if (campaignDetail == null || CollectionUtils2.isEmpty(campaignDetail.getDiscountGoodsNoList())) {
                    // Such a discount is skipped, and any related discounts later in the list are
                    // still processed.
                    continue;
                }
                for (String goodsNo : campaignDetail.getDiscountGoodsNoList()) {
                    OrderDishBean tmp = dishMenuStore.findByDishNo(goodsNo);
                    if (tmp != null) {
                        // The discount state is cleared on every dish that is found. Only dishes
                        // in TEMP status that canAdd accepts are inserted into the store again.
                        tmp.clearApplyDiscount();
                        tmp.isCampaign = false;
                        if (tmp.dish.status == GoodsStatusEnum.TEMP.getType() && dishMenuStore.canAdd(tmp, false)) {
                            dishMenuStore.insertDish(tmp, false, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a preDiscount or when getDiscountDishes returns no dishes.
     */
    @Override
    public void handleApplyResult(DiscountApplyResult result) {
        super.handleApplyResult(result);
        if (preDiscount == null) {
            return;
        }
        List<OrderDishBean> disDishList = getDiscountDishes();
        if (CollectionUtils2.isEmpty(disDishList)) {
            return;
        }
        // With no discounts left on the order, no dish is covered, so every discount dish can be
        // restored.
        if (CollectionUtils2.isEmpty(order.discounts)) {
            restoreTempDishes(disDishList);
            return;
        }
        // Gathers the goods numbers of all campaign-mode discounts of this handler's type.
        // Duplicates do no harm because the list is used only for membership checks.
        List<String> discountGoodsNoList = new ArrayList<>();
        for (OrderDiscount d : order.discounts) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(d);
            if (discountDetail != null && discountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                    && getType() == discountDetail.getSubDiscountTypeOfMode()) {
                if (!CollectionUtils2.isEmpty(discountDetail.getDiscountGoodsNoList())) {
                    discountGoodsNoList.addAll(discountDetail.getDiscountGoodsNoList());
                }
            }
        }
        // keep only the dishes that are no longer covered by an applied discount of this type
        List<OrderDishBean> filterDishList = CollectionUtils2.filter(disDishList,
                dish -> !CollectionUtils2.anyMatch(discountGoodsNoList, no -> TextUtils.equals(no, dish.dish.no)));
        restoreTempDishes(filterDishList);
    }

    /**
     * 把已清空的临时菜重新放回来
     */
    private void restoreTempDishes(List<OrderDishBean> dishList) {
        if (CollectionUtils2.isEmpty(dishList)) {
            return;
        }
        // The loop variable order hides the inherited order field inside this loop.
        for (OrderDishBean order : dishList) {
            // Dishes that are not in TEMP status, or that canAdd rejects, stay out of the store.
            if (order.dish.status == GoodsStatusEnum.TEMP.getType()
                    && dishMenuStore.canAdd(order, false)) {
                dishMenuStore.insertDish(order, false, true);
            }
        }
    }

    /**
     * Adds each non-null selected dish back to dishMenuStore with notification, going from the
     * last to the first, then merges the order goods from the store.
     */
    @Override
    public void removeTempDishes() {
        if (CollectionUtils2.isEmpty(dishBeans)) {
            return;
        }
        for (int i = dishBeans.size() - 1; i >= 0; i--) {
            OrderDishBean selected = dishBeans.get(i);
            if (selected != null && selected.dish != null) {
                dishMenuStore.addDishWithNotify(selected, false);
            }
        }
        // The merge runs once, after the whole batch has been added.
        OrderDishUtils.mergeOrderGoods(order, dishMenuStore);
    }

    /**
     * For each selected dish, finds the store dish with the same number and collects pieces that
     * together match the selected count, then replaces dishBeans with these pieces.
     */
    @Override
    public void splitDishesByCount() {
        if (CollectionUtils2.isEmpty(dishBeans)) {
            return;
        }
        List<OrderDishBean> dishes = new ArrayList<>();
        for (OrderDishBean selected : dishBeans) {
            OrderDishBean current = CollectionUtils2.findFirst(dishMenuStore.getDishes(),
                    dish -> TextUtils.equals(dish.dish.no, selected.dish.no));
            // A selected dish whose number is no longer in the store adds nothing.
            if (current == null) {
                continue;
            }
            // When the counts are equal, the selected dish itself is split at its full count.
            if (selected.dish.count == current.dish.count) {
                splitDish(selected, dishes, selected.dish.count);
                continue;
            }
            // When the selection is smaller, the store dish is split down to the selected count.
            if (selected.dish.count < current.dish.count) {
                splitDish(current, dishes, selected.dish.count);
                continue;
            }
            // the selected count exceeds the current dish, take the rest from other dishes of the same sku
            int remaining = selected.dish.count - current.dish.count;
            splitDish(current, dishes, current.dish.count);
            List<OrderDishBean> sameSkuDishes = CollectionUtils2.filter(dishMenuStore.getDishes(),
                    dish -> dish.dish.skuId == selected.dish.skuId
                            && !TextUtils.equals(dish.dish.no, selected.dish.no));
            if (!CollectionUtils2.isEmpty(sameSkuDishes)) {
                // Sorting by ascending count uses small dishes whole first. Given same-sku counts
                // 1 and 4 with remaining 3, the 1 is taken whole (remaining 2), then 2 is split
                // from the 4.
                Collections.sort(sameSkuDishes, (first, second) -> first.dish.count - second.dish.count);
                for (OrderDishBean other : sameSkuDishes) {
                    if (remaining <= 0) {
                        break;
                    }
                    // A dish smaller than what remains is taken whole and the search goes on.
                    if (remaining > other.dish.count) {
                        dishes.add(other);
                        remaining -= other.dish.count;
                        continue;
                    }
                    if (remaining == other.dish.count) {
                        dishes.add(other);
                        break;
                    }
                    // A dish larger than what remains is split to exactly the remaining count,
                    // which ends the search.
                    splitDish(other, dishes, remaining);
                    break;
                }
            }
        }
        // When nothing was collected, the original selection is kept.
        if (!CollectionUtils2.isEmpty(dishes)) {
            dishBeans.clear();
            dishBeans.addAll(dishes);
        }
    }

    /**
     * Returns the numbers of ordered dishes that the previous discount covers and that share the
     * given dish's sku, each once and in the discount's list order. Returns null when there is no
     * preDiscount, no detail or no goods numbers, and may return an empty list when nothing
     * matches.
     */
    @Override
    public List<String> getSameSkuNos(OrderDishBean dish) {
        if (preDiscount == null) {
            return null;
        }
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(preDiscount);
        if (discountDetail == null) {
            return null;
        }
        List<String> discountGoodsNosList = discountDetail.getDiscountGoodsNoList();

        if (CollectionUtils2.isEmpty(discountGoodsNosList)) {
            return null;
        }
        List<String> goodsNOs = new ArrayList<>();
        for (String no : discountGoodsNosList) {
            OrderDishBean originCalcuDish = OrderUtil2.findDishByNo(order, no);
            // The contains check keeps a dish number from being added twice when the discount
            // lists it more than once.
            if (originCalcuDish != null && originCalcuDish.dish != null
                    && !goodsNOs.contains(originCalcuDish.dish.no)
                    && originCalcuDish.dish.skuId == dish.dish.skuId
                    && originCalcuDish.dish.status == GoodsStatusEnum.ORDER.getType()) {// 只保留已点菜品
                goodsNOs.add(originCalcuDish.dish.no);
            }
        }
        return goodsNOs;
    }

    /**
     * Rematches the campaign against the order. Each related goods entry of the rematch becomes an
     * entry under a shared parent in the "default" group, and that parent carries the rematched
     * campaign in extra. Returns null when there is no match data, no related goods, or an empty
     * rematch.
     */
    @Override
    public List<OrderDishBean> getExtraDishes() {
        if (campaignData == null || campaignData.getMatchResult() == null) {
            return null;
        }
        GoodsNthDiscountMatchResult campaign = null;
        if (campaignData.getMatchResult() instanceof GoodsNthDiscountMatchResult) {
            campaign = (GoodsNthDiscountMatchResult) campaignData.getMatchResult();
        }
        if (campaign == null || CollectionUtils2.isEmpty(campaign.getRelatedGoodsList())) {
            return null;
        }
        GoodsNthDiscountMatchResult result = CalculateUtil.rematchGoodsNthDiscount(order, campaign);
        if (result == null || CollectionUtils2.isEmpty(result.getRelatedGoodsList())) {
            return null;
        }
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(campaignData.getDiscount());
        GoodsNthDiscountCampaignDetail campaignDetail = null;
        if (discountDetail instanceof GoodsNthDiscountCampaignDetail) {
            campaignDetail = (GoodsNthDiscountCampaignDetail) discountDetail;
        }
        List<OrderDishBean> extraDishes = new ArrayList<>();
        OrderDishBean orderDishBean = new OrderDishBean();
        orderDishBean.children = new ArrayList<>();
        orderDishBean.dishGroup = "default";
        orderDishBean.extra = result.getCampaign();
        for (GoodsDetailBean detailBean : result.getRelatedGoodsList()) {
            OrderDishBean temp = dishMenuStore.findByDishNo(detailBean.getGoodsNo());
            if (temp == null || temp.dish == null) {
                continue;
            }
            // Dishes missing from the store, or with a count of zero or less, are left out.
            if (temp.dish.count <= 0) {
                continue;
            }
            if (temp.extra == null) {
                // A dish without extra gets the spu found in DishCart for its skuId.
                temp.extra = DishCart.getInstance().findSpuById(temp.dish.skuId);
            }
            OrderDishBean dishBean = temp.cloneCompleted();
            dishBean.parent = orderDishBean;
            // maxCount starts at the dish count and is replaced by the rematch's per-sku discount
            // count when one exists. A dish of count 3 with a map entry of 2 gets a maxCount of 2.
            dishBean.maxCount = dishBean.dish.count;
            if (result.getSkuIdDiscountCountMap() != null) {
                Integer count = result.getSkuIdDiscountCountMap().get(dishBean.dish.skuId);
                if (count != null) {
                    dishBean.maxCount = count;
                }
            }
            // The count shown is then taken from the campaign detail, so a dish that this discount
            // does not list starts at 0.
            setDishCountFromDetail(dishBean, campaignDetail);
            if (CollectionUtils2.isEmpty(extraDishes)) {
                orderDishBean.children.add(dishBean);
                extraDishes.add(dishBean);
                continue;
            }
            // A dish is merged into an earlier entry only when their short texts are equal and
            // mergeDish reports success. Otherwise it becomes a new child of the shared parent.
            boolean isNew = true;
            for (OrderDishBean data : extraDishes) {
                String describe1 = DishTextBuilder.of(dishBean).setDetailed(false).getText();
                String describe2 = DishTextBuilder.of(data).setDetailed(false).getText();
                if (TextUtils.equals(describe1, describe2)) {
                    if (OrderDishUtils.mergeDish(dishBean, data, true)) {
                        isNew = false;
                        break;
                    }
                }
            }
            if (isNew) {
                orderDishBean.children.add(dishBean);
                extraDishes.add(dishBean);
            }
        }
        return extraDishes;
    }

    /**
     * Sets count and spuCount to the discount count of the first detail goods entry with the same
     * dish number. Both become 0 when the detail is missing, has no discount goods, or does not
     * list the dish.
     */
    private void setDishCountFromDetail(OrderDishBean dishBean, GoodsNthDiscountCampaignDetail detail) {
        if (dishBean == null || dishBean.dish == null) {
            return;
        }
        if (detail == null || CollectionUtils2.isEmpty(detail.getDiscountGoodsList())) {
            dishBean.dish.count = dishBean.dish.spuCount = 0;
            return;
        }
        boolean isFind = false;
        for (GoodsDetailBean detailBean : detail.getDiscountGoodsList()) {
            if (detailBean == null) {
                continue;
            }
            if (TextUtils.equals(dishBean.dish.no, detailBean.getGoodsNo())) {
                dishBean.dish.count = dishBean.dish.spuCount = detailBean.getDiscountCount();
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            dishBean.dish.count = dishBean.dish.spuCount = 0;
        }
    }
}
