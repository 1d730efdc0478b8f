package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfirmOnAccountBillReq;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;

import java.util.Map;

import org.junit.Test;

/**
 * 挂账流水：预付流水为未支付的挂账支付，挂账人信息按订单详情读取的键记在 extra，挂账密码只在大于 0 时记下；
 * 确认请求的挂账 id 取流水的交易号；退款流水沿用原流水的交易号与金额、指回原流水、状态为退款中
 */
public class OrderOnAccountHelperTest {

    private static OnaccountPrePayReq prePay(int hasPassword) {
        OnaccountPrePayReq req = new OnaccountPrePayReq();
        req.setOrderId("o1");
        req.setId(55L);
        req.setName("李四");
        req.setMobile("13800000000");
        req.setEnterpriseName("某公司");
        req.setType(2);
        req.setPayed(3000L);
        req.setHasPassword(hasPassword);
        return req;
    }

    @Test
    public void prePayRecordCarriesTheDebtorForTheOrderDetail() {
        OrderPayDO pay = OrderOnAccountHelper.prePayReqToOrderPayDO(prePay(1), 0, "张三", 7);
        assertEquals(OrderPayStatusEnum.UNPAID.getStatus(), pay.getStatus());
        assertEquals(Integer.valueOf(PayMethodTypeEnum.DEBTOR_PAY.getCode()), pay.getPayType());
        assertEquals(OrderPayTypeEnum.PAY.getCode(), pay.getType());
        assertEquals(Long.valueOf(3000L), pay.getPayed());
        assertEquals(Long.valueOf(55L), pay.getDebtIndividual());
        assertEquals("7", pay.getOperator());
        Map<String, Object> extra = GsonUtil.json2Map(pay.getExtra(), Object.class);
        assertEquals("李四", extra.get("name"));
        assertEquals("13800000000", extra.get("mobile"));
        assertEquals("某公司", extra.get("enterpriseName"));
        assertEquals(1, ((Number) extra.get("hasPassword")).intValue());
        assertEquals(0, ((Number) extra.get("receiptFlag")).intValue());

        OrderPayDO noPassword = OrderOnAccountHelper.prePayReqToOrderPayDO(prePay(0), 1, "张三", 7);
        assertFalse(GsonUtil.json2Map(noPassword.getExtra(), Object.class).containsKey("hasPassword"));
    }

    @Test
    public void confirmUsesTheTradeNoAndRefundPointsBackAtThePaidRecord() {
        ConfirmOnAccountBillReq confirm = OrderOnAccountHelper.buildConfirmOnAccountBillReq("9001", 7, "张三", 1);
        assertEquals(Long.valueOf(9001L), confirm.getBillId());
        assertEquals(Integer.valueOf(7), confirm.getCreator());

        OrderPayDO paid = OrderOnAccountHelper.prePayReqToOrderPayDO(prePay(1), 0, "张三", 7);
        paid.setStatus(OrderPayStatusEnum.PAID.getStatus());
        paid.setTradeNo("9001");
        paid.setPayNo("p1");
        OrderPayDO refund = OrderOnAccountHelper.buildRefundOrderPay(paid, "王五", 8);
        assertEquals(OrderPayStatusEnum.REFUNDING.getStatus(), refund.getStatus());
        assertEquals(OrderPayTypeEnum.REFUND.getCode(), refund.getType());
        assertEquals("9001", refund.getTradeNo());
        assertEquals("p1", refund.getRelatedPayNo());
        assertNotEquals("p1", refund.getPayNo());
        assertEquals(Long.valueOf(3000L), refund.getPayed());
        assertEquals("8", refund.getOperator());
        assertEquals("王五", refund.getOperatorName());
    }
}
