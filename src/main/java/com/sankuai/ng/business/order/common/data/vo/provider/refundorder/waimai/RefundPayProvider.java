/*
 * Builds the payment block of a takeaway refund detail as label/value pairs: goods total, merchant
 * discount, delivery fee, refunded total, operator and refund time. Each value is formatted for
 * display. The goods total comes from the detail itself and everything else from its
 * WmRefundOrderBase.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.refund.BaseRefundPayVO;
import com.sankuai.ng.business.order.common.data.vo.refund.WaimaiRefundPayVO;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;

/**
 * <p>
 * 支付信息提供者
 *
 */

public class RefundPayProvider implements Converter2<WmRefundOrderDetail, BaseRefundPayVO> {
    @Override
    public BaseRefundPayVO convert(WmRefundOrderDetail source) {
        // Without a detail or its base, the fallback is a plain BaseRefundPayVO rather than the
        // WaimaiRefundPayVO subtype returned otherwise, so code that checks for the subtype will
        // see the difference.
        if (source == null || source.getRefundOrderBase() == null) {
            Logger2.e("refund_order_provider", "provide: detail is null!");
            return new BaseRefundPayVO();
        }
        WmRefundOrderBase refundOrderBase = source.getRefundOrderBase();
        WaimaiRefundPayVO waimaiRefundPayVO = new WaimaiRefundPayVO();
        waimaiRefundPayVO.setTotalPrice(new Pair<>("菜品价格合计：", MoneyUtils.formatPrice(source.getGoodsTotalPrice())));
        // The merchant discount value is read from refundExpense.
        waimaiRefundPayVO.setDiscounts(new Pair<>("商家优惠：", MoneyUtils.formatPrice(refundOrderBase.getRefundExpense())));
        waimaiRefundPayVO.setShippingFee(new Pair<>("配送费：", MoneyUtils.formatPrice(refundOrderBase.getShippingFee())));
        waimaiRefundPayVO.setTotalRefunded(new Pair<>("退款合计：", MoneyUtils.formatPrice(refundOrderBase.getRefundedAmount())));
        waimaiRefundPayVO.setOperator(new Pair<>("操作人：", OrderDisplayUtils.appendCodeToName(refundOrderBase.getModifierName(),
                refundOrderBase.getModifier())));
        // The refund time uses the base's creation timestamp, the same source
        // BaseRefundInfoProvider uses for its refund time.
        waimaiRefundPayVO.setOperateTime(new Pair<>("退款时间：", DateUtils.format(refundOrderBase.getCreatedTime(), "yyyy/MM/dd HH:mm")));
        return waimaiRefundPayVO;
    }
}
