/*
 * 支付记录在服务端结构与端上模型之间的转换：状态/类型码与枚举互转，挂账单位、手动记账、来源端随之转换；
 * 未知的状态码在端上为空，回写时不写状态；列表转换跳过空元素。
 */
package com.sankuai.ng.deal.data.sdk.converter.pay;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.SourceOsEnum;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderPayConverterTest {

    private final OrderPayConverter converter = new OrderPayConverter();

    /**
     * Status is the only parameter, so one builder serves both the known-status and unknown-status
     * cases.
     */
    private static com.sankuai.sjst.rms.ls.order.bo.OrderPay remotePay(int status) {
        com.sankuai.sjst.rms.ls.order.bo.OrderPay pay = new com.sankuai.sjst.rms.ls.order.bo.OrderPay();
        pay.setId(7L);
        pay.setPayNo("P1");
        pay.setTradeNo("T1");
        pay.setPTradeno("PT1");
        pay.setType(OrderPayTypeEnum.REFUND.getCode());
        pay.setStatus(status);
        // Pay type 10 passes through as a raw code. The round-trip equality shows it returns
        // unchanged.
        pay.setPayType(10);
        pay.setPayed(1250L);
        pay.setIsManual(true);
        // The debt individual id maps to the local on-account id, which is 99 on both sides.
        pay.setDebtIndividual(99L);
        pay.setOperator("12");
        pay.setSourceOS(SourceOsEnum.MALUBIANBIAN_PROGRAM.getCode());
        return pay;
    }

    @Test
    public void remotePayRoundTripsThroughTheAppModel() {
        OrderPay local = (OrderPay) converter.from(remotePay(OrderPayStatusEnum.REFUNDING.getStatus()));

        assertEquals(OrderPayTypeEnum.REFUND, local.getType());
        assertEquals(OrderPayStatusEnum.REFUNDING, local.getStatus());
        assertEquals(1250L, local.getPayed());
        assertTrue(local.isManual());
        assertEquals(99L, local.getOnAccountId());
        assertEquals("PT1", local.getpTradeno());
        assertEquals(SourceOsEnum.MALUBIANBIAN_PROGRAM, local.getSourceOs());

        com.sankuai.sjst.rms.ls.order.bo.OrderPay back = (com.sankuai.sjst.rms.ls.order.bo.OrderPay) converter.to(local);
        // A freshly built server pay is compared by equality, so every field set in remotePay,
        // including id, operator and source OS, must survive both directions.
        assertEquals(remotePay(OrderPayStatusEnum.REFUNDING.getStatus()), back);
    }

    @Test
    public void unknownStatusIsDroppedAndListsSkipNulls() {
        // 12345 matches no status code, so the local status is null.
        OrderPay local = (OrderPay) converter.from(remotePay(12345));
        assertNull(local.getStatus());
        com.sankuai.sjst.rms.ls.order.bo.OrderPay back = (com.sankuai.sjst.rms.ls.order.bo.OrderPay) converter.to(local);
        // Status is left unset rather than written as zero, while the type still converts.
        assertFalse(back.isSetStatus());
        assertEquals(OrderPayTypeEnum.REFUND.getCode().intValue(), back.getType());

        // The null element is dropped rather than converted to null, so two inputs give one
        // output.
        List converted = converter.fromList(Arrays.asList(remotePay(OrderPayStatusEnum.PAID.getStatus()), null));
        assertEquals(1, converted.size());
        assertEquals(OrderPayStatusEnum.PAID, ((OrderPay) converted.get(0)).getStatus());
        // A single null input returns null.
        assertNull(converter.from(null));
    }
}
