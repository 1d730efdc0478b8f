package com.sankuai.erp.waiter.ng.dish.menu.factory;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.meituan.android.time.ServerTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Cart factory for adding dishes to an existing order, which also chooses goods-special campaigns
 * to apply automatically and warns when a purchase limit is passed. syncDishes fills campaignList
 * from the dishes in the event, and both buildResult and onPostProcess read that list, so they see
 * no campaigns until syncDishes has run. buildResult sends the campaigns to the discount
 * calculator with an ADD goods action and records progress and elapsed time through
 * BusinessMonitor. onPostProcess checks only the first dish in the event, taking its campaign from
 * an applied discount detail or else the first loaded campaign, and shows at most one toast.
 */
public class OrderCartAddFactory extends OrderCartFactory {

    private static final String TAG = "OrderCartAddFactory";
    /**
     * Campaigns picked by loadCampaigns during the latest syncDishes; null before the first call.
     */
    private List<AbstractCampaign> campaignList;


    @Override
    public void syncDishes() {
        super.syncDishes();
        campaignList = loadCampaigns();
    }

    @Override
    public DiscountHandleResult buildResult() {

        // Without an order or order id, the inherited build is skipped as well and no result is
        // produced.
        if (order == null || StringUtils2.isEmpty((CharSequence) order.getOrderId()))
            return null;

        try {
            super.buildResult();
            // Logged only after the inherited build returns; elapsed time is measured from the
            // inherited startTime.
            BusinessMonitor.logOrderBookingRecord("添加商品-同步购物车到订单", order.getOrderId(), "同步购物车到订单成功", null, BusinessMonitor.elapsedSince(startTime), 0);
            final DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
            param.setGoodsAction(GoodsActionEnum.ADD.getType());
            param.setOrder(order);
            param.setCampaignList(campaignList);
            final DiscountHandleResult result = DiscountCalculator.getInstance()
                    .updateOrderDiscount(param);
            // The message chosen depends on whether the campaign list passed to the calculator was
            // empty.
            BusinessMonitor.logOrderBookingRecord("", order.getOrderId(), (CollectionUtils2.isEmpty(param.getCampaignList())) ? "自动应用优惠为空" : "自动应用优惠",
                    null, BusinessMonitor.elapsedSince(startTime), 0);
            return result;
        } catch (Exception e) {
            LoganLogger.error(TAG, e);
            // Failures are recorded with status -1 and the exception message, then null is
            // returned.
            BusinessMonitor.logOrderBookingRecord("", order.getOrderId(), "", e.getLocalizedMessage(), BusinessMonitor.elapsedSince(startTime), -1);
        }
        return null;
    }


    /**
     * Returns each goods-special campaign that has element rules, is available at the current
     * server time, and has at least one rule whose SKU matches a dish in the event. Returns an
     * empty list, never null, when there are no campaigns or no dishes. Example: a campaign with
     * rules for SKUs 5 and 7 and event dishes of SKU 7 is added once; the break stops checking
     * further rules after the first match.
     */
    private List<AbstractCampaign> loadCampaigns() {
        List<AbstractCampaign> campaigns = new ArrayList<>();
        List<GoodsSpecialCampaign> allCampaigns = CampaignUtil.getSpecialCampaigns();
        List<OrderDishBean> dishBeans = event.getDishList();

        if (CollectionUtils2.isEmpty(allCampaigns) || CollectionUtils2.isEmpty(dishBeans))
            return campaigns;

        for (final GoodsSpecialCampaign gsc : allCampaigns) {
            if (CollectionUtils2.isEmpty(gsc.getElementCampaignRuleList()))
                continue;

            // Availability is judged against server time, not the device clock.
            if (!gsc.isAvailableWhenCheckTime(new Date(ServerTimeUtils.getServerTime())))
                continue;

            for (final GoodsSpecialCampaign.GoodsSpecialCampaignElementRule currentRule : gsc.getElementCampaignRuleList()) {
                if (CollectionUtils2.anyMatch(dishBeans, new GoodsSpecialRuleMatcher(currentRule))) {
                    campaigns.add(gsc);
                    break;
                }
            }
        }

        return campaigns;
    }

    /**
     * A null bean or null bean.dish gives false; otherwise the dish's skuId is compared with the
     * rule's.
     */
    public static final boolean isSkuMatch(GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule, OrderDishBean bean) {
        return bean != null && bean.dish != null && bean.dish.skuId == rule.getSkuId();
    }


    /**
     * 超出活动限购数量时提示
     */
    @Override
    public void onPostProcess() {

        if (CollectionUtils2.isEmpty(event.getDishList()))
            return;

        // Only the first dish in the event is examined; later dishes never trigger a toast.
        final OrderDishBean orderDishBean = (OrderDishBean) event.getDishList().get(0);
        if (orderDishBean == null || orderDishBean.dish == null)
            return;

        // Looks up the discount detail for this dish within the inherited splitOrder; null means
        // no applied discount was found.
        final AbstractCampaignDetail discountDetail = CampaignUtil.findGoodsDiscountDetail(orderDishBean, splitOrder);

        final AbstractCampaign abstractCampaign;
        final PurchaseLimit purchaseLimit;

        // Without an applied discount detail, the first campaign loaded during syncDishes is used;
        // a missing campaign or purchase limit ends the check silently.
        if (discountDetail == null) {
            if (ListUtils.isEmpty(campaignList))
                return;
            abstractCampaign = campaignList.get(0);
            if (abstractCampaign == null)
                return;
            purchaseLimit = campaignList.get(0).getPurchaseLimit();
            if (purchaseLimit == null)
                return;
        } else {
            abstractCampaign = discountDetail.getCampaignRule();
            if (abstractCampaign == null)
                return;
            purchaseLimit = discountDetail.getCampaignRule().getPurchaseLimit();
            if (purchaseLimit == null)
                return;
        }
        final int limit;
        // A null or non-positive limit becomes 0, which the final checks treat as no limit because
        // they require a limit above 0.
        if (purchaseLimit.getGoodsCountForSame() != null && purchaseLimit.getGoodsCountForSame() > 0) {
            limit = purchaseLimit.getGoodsCountForSame();
        } else {
            limit = 0;
        }
        final int orderLimit;
        if (purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder() > 0) {
            orderLimit = purchaseLimit.getGoodsCountForOrder();
        } else {
            orderLimit = 0;
        }
        // When both CampaignUtil checks pass, the method returns without any toast.
        final boolean available = CampaignUtil.hasMatchingDish(cartData, abstractCampaign.getCampaignId(), null);
        boolean meetThreshold = CampaignUtil.isThresholdReached(discountDetail, orderLimit);
        if (available && meetThreshold) {
            return;
        }
        // Quantities already present plus the count being added. Example: same-SKU limit 2, one
        // already ordered, adding 2 gives cnt 3, which exceeds 2 and shows the per-dish toast.
        final int cnt = countSameSkuQuantity(splitOrder, orderDishBean, discountDetail) + orderDishBean.dish.count;
        final int amount = countCampaignQuantity(splitOrder, orderDishBean, discountDetail) + orderDishBean.dish.count;


        // The per-dish limit is checked first; the order-wide toast appears only when the per-dish
        // limit is not exceeded.
        if (cnt > limit && limit > 0) {
            ToastUtils.show(AppUtils.getString(R.string.nw_campaign_purchase_limit_dish, new Object[]{}));
        } else if (amount > orderLimit && orderLimit > 0) {
            ToastUtils.show(AppUtils.getString(R.string.nw_campaign_purchase_limit_order, new Object[]{}));
        }

    }
}
