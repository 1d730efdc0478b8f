/*
 * Builds member info for a refund from WmRefundOrderBase, copying the mobile and rendering the
 * card id as text.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.vo.instore.VipInfo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.common.log.Logger2;

/**
 * <p>
 * 会员信息
 *
 */
public class VipInfoProvider implements Converter2<WmRefundOrderBase, VipInfo> {

    private static final String EMPTY_CARD_NO = "--";

    @Override
    public VipInfo convert(WmRefundOrderBase source) {
        // A null base yields an empty VipInfo rather than null.
        if (source == null) {
            Logger2.e("refund_order_provider", "provide: ordervip is null");
            return new VipInfo();
        }
        VipInfo info = new VipInfo();
        info.mobile = source.getVipMobile();
        // A card id of 0 means no card and is shown as "--"; a card id of 12345 is shown as
        // "12345".
        info.cardNo = source.getVipCardId() == 0 ? EMPTY_CARD_NO : String.valueOf(source.getVipCardId());
        return info;
    }
}
