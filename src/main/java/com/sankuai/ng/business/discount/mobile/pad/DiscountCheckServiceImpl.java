/*
 * Pad-side rule checks that extend AbstractDiscountChecker. findCampaign sends the order's
 * campaign list through the auto-effect, role-limit, used-state and second-level predicate
 * singletons, then tests it with the multi-SKU predicate, and wraps the single boolean in a
 * CheckResult; the static tests here are what those singletons call. validateOrderGoods defers to the base
 * check, except for a weighed, discounted goods item whose used discount carries a
 * GoodsBuyFreeCampaignDetail, which gets false without any check.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.AbstractDiscountChecker;
import com.sankuai.ng.business.discount.utils.CustomDiscountPermissions;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;

import java.util.Map;

/**
 * Pad 端营销规则检查服务
 */
@ServiceInterface(interfaceClass = IDiscountCheckService.class, key = "DiscountCheckService")
public class DiscountCheckServiceImpl extends AbstractDiscountChecker {

    @Override
    public CheckResult<ICampaign> findCampaign(Order inOrder, String inProductId) {
        // Each predicate singleton casts its item to ICampaign and calls the matching static test
        // below; the final step reduces the stream to the boolean.
        boolean result = Stream.ofNullable(inOrder.getCampaignList()).filter(AutoEffectedPredicate.INSTANCE).filter(
                HasRoleLimitPredicate.INSTANCE).filter(UsedCampaignPredicate.INSTANCE).filter(ValidCampaignPredicate
                .INSTANCE).anyMatch(MultiSkuCampaignPredicate.INSTANCE);

        // Only the boolean is carried; no campaign is attached to the result.
        return new CheckResult<>(result);
    }

    static boolean isAutoEffected(ICampaign input) {
        return input.getCampaign().getAutoEffected();
    }

    static boolean hasRoleLimit(ICampaign input) {
        // Negates CustomDiscountPermissions.isRoleLimited, so despite the name a role-limited
        // campaign yields false.
        return !CustomDiscountPermissions
                .isRoleLimited(input.getRoleLimit());
    }

    static boolean isUsedCampaign(ICampaign input) {
        // Needs both the USED state and the campaign sub-mode enabled in DealConfigProvider; an
        // UNUSED campaign fails even if the sub-mode is on.
        return input.getState() == DiscountUseStateEnum.USED && DealConfigProvider
                .isSubModeEnabled(DiscountMode.CAMPAIGN, input.getSubModeValue());
    }

    static boolean isValidCampaign(ICampaign input) {
        return DiscountOperateUtil.isSecondLevelCampaign(input);
    }

    static boolean hasMultiSkuCount(ICampaign input) {
        Map<Long, Integer> maxSelectAbleSkuCount = input.getMaxSelectAbleSkuCount();
        // The size test runs only after isEmpty returns false; a map such as {101→1, 102→2} has
        // size 2 and counts as multi-SKU, while a one-entry map does not.
        boolean isMultiSku = !CollectionUtils2.isEmpty(maxSelectAbleSkuCount) && maxSelectAbleSkuCount.size() > 1;
        // Both parts must hold: DiscountOperateUtil must class the campaign as a goods campaign
        // and it must have more than one selectable SKU entry.
        return DiscountOperateUtil.isGoodsCampaign(input) && isMultiSku;
    }

    @Override
    public CheckResult validateOrderGoods(Order inOrder, String inProductId) {
        // Starts as false, which is what is returned when the product id finds no goods or a
        // weighed buy-free item skips the check.
        CheckResult<IGoods> booleanCheckResult = new CheckResult<>(false);
        IGoods goods = inOrder.getGoods(inProductId);
        if (goods != null) {
            // Only weighed goods that already carry a discount need the buy-free look-up; every
            // other goods item goes straight to the base check.
            if (goods.isWeight() && goods.isDiscount()) {
                OrderDiscount discount = OrderGoodsDiscountHelper.findGoodsUsedDiscount(inOrder, goods);
                // 称重商品已参与买赠活动时不再检查
                boolean buyFreeDiscount = (discount != null && discount.getCampaignDetail()
                        instanceof GoodsBuyFreeCampaignDetail);
                if (!buyFreeDiscount) {
                    booleanCheckResult = super.validateOrderGoods(inOrder, inProductId);
                }
            } else {
                booleanCheckResult = super.validateOrderGoods(inOrder, inProductId);
            }
        }
        return booleanCheckResult;
    }
}
