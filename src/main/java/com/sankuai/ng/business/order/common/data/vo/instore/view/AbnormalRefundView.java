/*
 * Builds the receipt title and the one-line display text for an abnormal refund payment record,
 * using the refund fields inherited from PaymentRecordVO.
 */
package com.sankuai.ng.business.order.common.data.vo.instore.view;

import com.sankuai.ng.business.order.common.data.vo.instore.PaymentRecordVO;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

/**
 * 异常退款记录：
 * 标题：(名称) 收到1笔异常退款
 * 内容：(交易标签)：(金额) 退款流水号：(流水号)
 */
public class AbnormalRefundView extends PaymentRecordVO {

    private static final String TITLE_PATTERN = "%1$s 收到1笔异常退款";

    @Override
    public String buildReceiptTitle() {
        // The %1$s placeholder takes the first argument, titleName.
        return OrderDisplayUtils.formatString(TITLE_PATTERN, new Object[]{titleName});
    }

    @Override
    public String buildDisplayText() {
        // Output is the trade label, a full-width colon, the formatted refundAmount, a space, the
        // serial caption and exactly one serial number.
        StringBuilder sb = new StringBuilder(getTradeLabel()).append("：");
        sb.append(MoneyUtils.format(refundAmount))
                .append(" ").append("退款流水号：");
        // 外部流水号无效时改用交易号
        if (refundOuterNo <= 0) {
            // An outer number of 0 or below selects refundTradeNo; for example, 0 prints the trade
            // number and 123 prints 123.
            sb.append(refundTradeNo);
        } else {
            sb.append(refundOuterNo);
        }
        return sb.toString();
    }
}
