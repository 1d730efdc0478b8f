/*
 * 选优惠弹框里的点击埋点：加菜、减菜连同活动类型与当前订单经 CartReportHelper 上报。
 */
package com.sankuai.ng.business.discount.mobile;

import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

public final class CampaignStatisticHelper {

    /**
     * One event id serves both plus and minus clicks; the "action" parameter tells them apart.
     */
    private static final String BID_GOODS_CLICK = "b_campaign_goods_click";

    private CampaignStatisticHelper() {
    }

    public enum GoodsClickAction {
        ACTION_PLUS("plus"),
        ACTION_MINUS("minus");

        /**
         * Read directly by reportGoodsClick and sent as the "action" value.
         */
        private final String action;

        GoodsClickAction(String action) {
            this.action = action;
        }
    }

    public static void reportGoodsClick(CampaignType campaignType, GoodsClickAction action) {
        // Parameters go as alternating key/value pairs; a null campaign type is reported as an
        // empty string instead of failing, otherwise as the type's numeric value in text form.
        CartReportHelper.reportClickWithOrder(BID_GOODS_CLICK, "campaign_type",
                campaignType == null ? "" : String.valueOf(campaignType.getValue()), "action", action.action);
    }
}
