/*
 * Assembles the full takeaway refund detail VO by passing the same WmRefundOrderDetail to the
 * sibling providers obtained from ProviderFactory. These build the base info, payment, log, goods,
 * optional member info and origin order info. The method then copies the raw status code and
 * builds the list of item numbers and counts typed for the reprint request. Each sub-provider
 * handles its own missing data, so the sections are filled independently of one another.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderGoods;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.common.data.vo.refund.RefundOrderDetailVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.common.cloud.request.wm.WmOrderReprintReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 退款详情提供者
 *
 */
public class RefundOrderDetailProvider implements Converter2<WmRefundOrderDetail, RefundOrderDetailVO> {

    @Override
    public RefundOrderDetailVO convert(WmRefundOrderDetail source) {
        RefundOrderDetailVO vo;
        // A null detail yields an empty VO with no sections set.
        if (source == null) {
            Logger2.e("refund_order_provider", "provide: resp or detail is null!");
            vo = new RefundOrderDetailVO();
        } else {
            vo = new RefundOrderDetailVO();
            vo.setBase(ProviderFactory.getProvider(BaseRefundInfoProvider.class).convert(source));
            vo.setRefundInfo(ProviderFactory.getProvider(RefundPayProvider.class).convert(source));
            vo.setRefundLog(ProviderFactory.getProvider(RefundLogProvider.class).convert(source));
            vo.setGoods(ProviderFactory.getProvider(RefundGoodsProvider.class).convert(source));
            // The member section is set only when hasVipInfo finds a card id or a mobile;
            // otherwise vip stays unset.
            if (hasVipInfo(source.getRefundOrderBase())) {
                vo.setVip(ProviderFactory.getProvider(VipInfoProvider.class).convert(source.getRefundOrderBase()));
            }
            vo.setOriginOrderInfo(ProviderFactory.getProvider(OriginOrderInfoProvider.class).convert(source));
            vo.setRefundSource(13);
            // This is the raw status code from the base, unlike the display label in the base
            // section.
            if (source.getRefundOrderBase() != null) {
                vo.setRefundStatus(source.getRefundOrderBase().getRefundStatus());
            }
            vo.setRefundOrderInfos(buildRefundOrderInfos(source));

        }
        return vo;
    }


    /**
     * Keeps only items that are non-null and have a non-empty item number, copying the number and
     * count unchanged. With no items it returns an immutable empty list.
     */
    private List<WmOrderReprintReq.RefundOrderInfo> buildRefundOrderInfos(WmRefundOrderDetail source) {
        if (source == null || CollectionUtils2.isEmpty(source.getRefundItemList())) {
            return Collections.emptyList();
        }
        List<WmOrderReprintReq.RefundOrderInfo> result = new ArrayList<>();
        for (WmRefundOrderGoods deal : source.getRefundItemList()) {
            if (deal == null || StringUtils2.isEmpty(deal.getItemNo())) {
                continue;
            }
            WmOrderReprintReq.RefundOrderInfo info = new WmOrderReprintReq.RefundOrderInfo();
            info.setItemNo(deal.getItemNo());
            info.setCount(deal.getCount());
            result.add(info);
        }
        return result;
    }

    /**
     * A card id of 0 counts as no card. For example, card 0 together with an empty mobile means no
     * member info.
     */
    private boolean hasVipInfo(WmRefundOrderBase source) {
        return source != null && (source.getVipCardId() != 0 || !StringUtils2.isEmpty(source.getVipMobile()));
    }
}
