package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.util.OrderDiscountHelperUtils;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base.CampaignTimeLimitTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

/**
 * 订单优惠的辅助方法：记录/恢复优惠信息（同计算器的 OrderDiscountHelperUtils）、按商品变动刷新优惠、
 * 由门店活动配置生成活动时间限制
 */
public class OrderDiscountHelper extends OrderDiscountHelperUtils {

    private OrderDiscountHelper() {
    }

    /**
     * 商品变动（goodsAction 见 GoodsActionEnum）后按当前商品重算订单上的优惠
     */
    public static void updateOrderDiscount(Order order, int goodsAction) {
        DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
        param.setOrder(order);
        param.setCheckTime(DateUtils.currentTime());
        param.setGoodsAction(goodsAction);
        DiscountCalculator.getInstance().updateOrderDiscount(param);
    }

    /**
     * 活动的起止日期取自活动本身，可用时段与星期取自其时间限制
     */
    public static TimeLimit buildCampaignTimeLimit(StoreCampaignTO storeCampaignTO) {
        TimeLimit timeLimit = new TimeLimit();
        timeLimit.setStartDate(storeCampaignTO.getStartDate());
        timeLimit.setEndDate(storeCampaignTO.getEndDate());
        CampaignTimeLimitTO campaignTimeLimit = storeCampaignTO.getTimeLimit();
        if (campaignTimeLimit != null) {
            timeLimit.setAvailableTime(campaignTimeLimit.getAvailableTime());
            timeLimit.setWeekdays(campaignTimeLimit.getAvailableWeekdays());
        }
        return timeLimit;
    }
}
