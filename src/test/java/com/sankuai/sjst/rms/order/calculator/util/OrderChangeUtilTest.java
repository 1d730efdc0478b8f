/*
 * 结账找零校验（现金与其他支付找零见 WaiterOddChangeInteractorTest）：挂账、只有会员储值超收时阻断；
 * 应收为 0 而有抵用券时阻断；收足不超时无需找零。
 */
package com.sankuai.sjst.rms.order.calculator.util;

import static org.junit.Assert.assertEquals;

import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class OrderChangeUtilTest {

    /**
     * Only method and amount vary; the raw type 1 and status 300 are the same on every pay built
     * here.
     */
    private static OrderPay paid(PayMethodTypeEnum type, long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayType(type.getCode());
        pay.setType(1);
        pay.setStatus(300);
        pay.setPayed(payed);
        return pay;
    }

    /**
     * Uses the sum of all pays as the paid total and returns just the check code, for tests that
     * ignore the block lists.
     */
    private static int code(long receivable, OrderPay... pays) {
        long paid = 0;
        for (OrderPay pay : pays) {
            paid += pay.getPayed();
        }
        // The check code is unboxed into int here, so a null code would throw
        // NullPointerException.
        return OrderChangeUtil.changeCheck(Arrays.asList(pays), receivable, paid).getOrderChangeCheckCode();
    }

    @Test
    public void aFullPayNeedsNoChange() {
        // 2800 paid on a 2800 receivable leaves nothing over.
        assertEquals(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode(), code(2800, paid(PayMethodTypeEnum.CASHIER, 2800)));
    }

    @Test
    public void debtorAndStoredValueOverpaymentsAreBlocked() {
        // Receivable 2800, paid 3000 = 2000 cash + 1000 debtor; the overpayment is blocked and
        // only DEBTOR_PAY is listed, not the cash pay.
        OrderChangeCheckResult debtor = OrderChangeUtil.changeCheck(Arrays.asList(paid(PayMethodTypeEnum.CASHIER, 2000),
                paid(PayMethodTypeEnum.DEBTOR_PAY, 1000)), 2800, 3000);
        assertEquals(OrderChangeCheckResultEnum.BLOCK.getCode(), debtor.getOrderChangeCheckCode().intValue());
        assertEquals(Collections.singletonList(OrderChangeCheckBlockPayTypeEnum.DEBTOR_PAY.getCode()), debtor.getBlockPayTypeList());

        // A single 3000 stored-value pay on 2800 is blocked and named by itself.
        OrderChangeCheckResult store = OrderChangeUtil.changeCheck(
                Collections.singletonList(paid(PayMethodTypeEnum.CRM_STORE_PAY, 3000)), 2800, 3000);
        assertEquals(OrderChangeCheckResultEnum.BLOCK.getCode(), store.getOrderChangeCheckCode().intValue());
        assertEquals(Collections.singletonList(OrderChangeCheckBlockPayTypeEnum.CRM_STORE_PAY.getCode()), store.getBlockPayTypeList());
    }

    @Test
    public void aVoucherOnAFreeOrderIsBlocked() {
        OrderPay voucher = paid(PayMethodTypeEnum.UNKNOWN, 500);
        voucher.setPayDetailType(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType());
        // Receivable 0 with a 500 offline voucher gets the R0 block code, and the result lists the
        // offending OrderPay object rather than a pay-type code.
        OrderChangeCheckResult result = OrderChangeUtil.changeCheck(Collections.singletonList(voucher), 0, 500);
        assertEquals(OrderChangeCheckResultEnum.BLOCK_R0_OVER_PAY.getCode(), result.getOrderChangeCheckCode().intValue());
        assertEquals(Collections.singletonList(voucher), result.getBlockOrderPayList());
    }
}
