/*
 * 联台子单在服务端结构与端上模型之间的转换：主信息、优惠（大类/状态码与枚举）、支付、服务员、服务费转成端上子单；
 * 服务费两边各持一份拷贝；回写时只写主信息、子单号和服务费，未知优惠大类不回写。
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SubOrderConverterTest {

    /**
     * Builds a server child order with one discount, one pay, one staff and one service fee, each
     * with values the assertions trace.
     */
    private static com.sankuai.sjst.rms.ls.order.bo.SubOrder remoteChild() {
        OrderBase base = new OrderBase();
        base.setOrderId("C1");
        base.setStatus(OrderStatusEnum.ORDERED.getStatus());
        base.setUnionType(OrderUnionTypeEnum.CHILDREN.getCode());
        base.setReceivable(3000L);

        com.sankuai.sjst.rms.ls.order.bo.OrderDiscount discount = new com.sankuai.sjst.rms.ls.order.bo.OrderDiscount();
        discount.setDiscountNo("D1");
        // Mode and status are codes expected to map to DiscountMode.CAMPAIGN and
        // OrderDiscountStatusEnum.PLACE.
        discount.setMode(DiscountMode.CAMPAIGN.getValue());
        discount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
        discount.setDiscountAmount(500L);
        discount.setDiscountInfo("满30减5");

        // A paid PAY-type record of 1000. It must appear once in the local pay list.
        OrderPay pay = new OrderPay();
        pay.setTradeNo("P1");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pay.setPayed(1000L);

        OrderStaff staff = new OrderStaff();
        staff.setStaffId(7L);
        staff.setIsCommission(true);

        // The fee carries its order id and validity, so the copy check later works on a fully
        // filled object.
        OrderServiceFee fee = new OrderServiceFee();
        fee.setOrderId("C1");
        fee.setServiceFeeId(11L);
        fee.setName("包间费");
        fee.setTotalPrice(800L);
        fee.setValid(true);

        com.sankuai.sjst.rms.ls.order.bo.SubOrder sub = new com.sankuai.sjst.rms.ls.order.bo.SubOrder();
        sub.setOrderId("C1");
        sub.setBase(base);
        sub.setDiscounts(Collections.singletonList(discount));
        sub.setPays(Collections.singletonList(pay));
        sub.setStaffs(Collections.singletonList(staff));
        sub.setServiceFees(Collections.singletonList(fee));
        return sub;
    }

    @Test
    public void serverChildOrderBecomesTheAppSubOrderAndBack() {
        com.sankuai.sjst.rms.ls.order.bo.SubOrder remote = remoteChild();

        // subOrderConverter() gives the child-order converter. Its from() result is cast to the
        // app SubOrder.
        SubOrder local = (SubOrder) OrderConverter.subOrderConverter().from(remote);

        assertEquals("C1", local.getOrderId());
        assertEquals(OrderStatusEnum.ORDERED, local.getBase().getStatus());
        assertEquals(OrderUnionTypeEnum.CHILDREN, local.getBase().getUnionType());
        OrderDiscount discount = local.getDiscountList().get(0);
        assertEquals("D1", discount.getDisCountNo());
        assertEquals(DiscountMode.CAMPAIGN, discount.getDiscountMode());
        assertEquals(OrderDiscountStatusEnum.PLACE, discount.getStatus());
        assertEquals(500L, discount.getDiscountAmount());
        assertEquals(1, local.getPayList().size());
        assertEquals(1000L, local.getPayList().get(0).getPayed());
        assertEquals(7L, local.getStaffs().get(0).getStaffId());
        assertTrue(local.getStaffs().get(0).isCommission());
        OrderServiceFee localFee = local.getServiceFees().get(0);
        assertEquals(800L, localFee.getTotalPrice());
        // The local fee must be a separate object. Zeroing the server fee's total next leaves the
        // local 800 intact.
        assertNotSame(remote.getServiceFees().get(0), localFee);
        remote.getServiceFees().get(0).setTotalPrice(0L);
        assertEquals(800L, localFee.getTotalPrice());

        // isSetDiscounts and isSetPays being false means those lists are absent on the returned
        // object, not merely empty.
        com.sankuai.sjst.rms.ls.order.bo.SubOrder back =
                (com.sankuai.sjst.rms.ls.order.bo.SubOrder) OrderConverter.subOrderConverter().to(local);
        assertEquals("C1", back.getOrderId());
        assertEquals("C1", back.getBase().getOrderId());
        // The receivable of 3000 comes from the base, which the local model kept from the server
        // child.
        assertEquals(3000L, back.getBase().getReceivable());
        assertEquals(800L, back.getServiceFees().get(0).getTotalPrice());
        assertFalse(back.isSetDiscounts());
        assertFalse(back.isSetPays());
    }

    @Test
    public void unknownDiscountCodesStayUnset() {
        // Mode and status are both 99, a code the test treats as matching no enum value.
        com.sankuai.sjst.rms.ls.order.bo.OrderDiscount remote = new com.sankuai.sjst.rms.ls.order.bo.OrderDiscount();
        remote.setDiscountNo("D9");
        remote.setMode(99);
        remote.setStatus(99);

        OrderDiscount local = OrderConverter.discountConverter().from(remote);
        // Unmatched codes become null, not a default enum.
        assertNull(local.getDiscountMode());
        assertNull(local.getStatus());

        // Going back, null enums leave mode and status unset, while the discount number still
        // copies.
        com.sankuai.sjst.rms.ls.order.bo.OrderDiscount back = OrderConverter.discountConverter().to(local);
        assertEquals("D9", back.getDiscountNo());
        assertFalse(back.isSetMode());
        assertFalse(back.isSetStatus());
    }
}
