/*
 * 订单主信息在服务端结构与端上模型之间的转换：码值与枚举互转（未知联台类型按普通单）、扩展信息 json、
 * 餐标 json、异常支付标记；小程序单才带出餐/取餐与会员联系信息；回写时来源/类型/业务类型缺省为 POS/堂食/快餐。
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.MakeStatusEnum;
import com.sankuai.ng.consants.enums.ManualOrderEnum;
import com.sankuai.ng.consants.enums.PickupEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderBaseConverterTest {

    /**
     * One converter serves both directions: from() turns the server OrderBase into the app model,
     * and to() writes an app model back.
     */
    private final OrderBaseConverter converter = new OrderBaseConverter();

    /**
     * Fills every field the assertions read. Only the source varies, so the applet and POS copies
     * differ only by source until the POS test changes its union type.
     */
    private static OrderBase remoteBase(OrderSourceEnum source) {
        OrderBase base = new OrderBase();
        base.setOrderId("O1");
        base.setOrderVersion(3);
        base.setSource(source.getSource());
        base.setType(OrderTypeEnum.DINE_IN.getType());
        base.setStatus(OrderStatusEnum.ORDERED.getStatus());
        base.setBusinessType(OrderBusinessTypeEnum.DINNER.getType());
        base.setUnionType(OrderUnionTypeEnum.PARENT.getCode());
        // Amounts are plain longs. Receivable 5000 minus payed 1200 gives the 3800 checked after
        // conversion.
        base.setReceivable(5000L);
        base.setPayed(1200L);
        base.setAdjustType(AdjustTypeEnum.NEGATIVE.getType());
        // The abnormal-pay flag is the int 1 here. It must read as true in the app model and come
        // back as 1.
        base.setHaveAbnormPay(1);
        // Extra and meal standard are JSON text that the converter must parse. The isWholeRefund
        // key reads back as Boolean.TRUE, and the meal standard amount reads back as 8800.
        base.setExtra("{\"isWholeRefund\":true}");
        base.setMealStandard("{\"amount\":8800}");
        base.setMakeStatus(MakeStatusEnum.STATUS_COOKED.getStatus());
        base.setPickup(PickupEnum.ALL_PICK_UPED.getCode());
        base.setPickupContactName("张三");
        base.setVipMobile("13800000000");
        return base;
    }

    /**
     * Both order base types share a simple name, so the app one is written fully qualified, and
     * the result of from() is cast to it.
     */
    private com.sankuai.ng.deal.data.sdk.bean.order.OrderBase toLocal(OrderBase base) {
        return (com.sankuai.ng.deal.data.sdk.bean.order.OrderBase) converter.from(base);
    }

    @Test
    public void serverBaseBecomesTheAppModel() {
        com.sankuai.ng.deal.data.sdk.bean.order.OrderBase local = toLocal(remoteBase(OrderSourceEnum.THIRD_APPLET));

        assertEquals("O1", local.getOrderId());
        assertEquals(OrderSourceEnum.THIRD_APPLET, local.getSource());
        assertEquals(OrderStatusEnum.ORDERED, local.getStatus());
        assertTrue(local.isDinner());
        assertEquals(OrderUnionTypeEnum.PARENT, local.getUnionType());
        assertEquals(3800L, local.getReceivable() - local.getPayed());
        assertEquals(AdjustTypeEnum.NEGATIVE, local.getAdjustType());
        assertTrue(local.isHaveAbnormaPay());
        assertEquals(Boolean.TRUE, local.getExtra().getData().get("isWholeRefund"));
        assertEquals(8800L, local.getMealStandard().getAmount());
        // 小程序单带出制作/取餐状态与联系人
        assertEquals(MakeStatusEnum.STATUS_COOKED, local.getMakeStatus());
        assertEquals(PickupEnum.ALL_PICK_UPED, local.getPickup());
        assertEquals("张三", local.getPickupContactName());
        assertEquals("13800000000", local.getVipMobile());

        // 其他来源不带这些字段；未知联台类型按普通单
        OrderBase pos = remoteBase(OrderSourceEnum.POS);
        pos.setUnionType(9);
        com.sankuai.ng.deal.data.sdk.bean.order.OrderBase posLocal = toLocal(pos);
        // The POS copy differs from the applet copy only in source and union type, so these nulls
        // tie the dropped fields to the source alone.
        assertNull(posLocal.getMakeStatus());
        assertNull(posLocal.getPickup());
        assertNull(posLocal.getPickupContactName());
        assertEquals(OrderUnionTypeEnum.NORMAL, posLocal.getUnionType());
    }

    @Test
    public void appBaseWritesBackWithDefaults() {
        com.sankuai.ng.deal.data.sdk.bean.order.OrderBase local = toLocal(remoteBase(OrderSourceEnum.THIRD_APPLET));
        // Writes the converted model back. Each enum must map back to the same int code it came
        // from for the checks below to hold.
        OrderBase back = (OrderBase) converter.to(local);
        assertEquals(OrderSourceEnum.THIRD_APPLET.getSource().intValue(), back.getSource());
        assertEquals(OrderUnionTypeEnum.PARENT.getCode(), back.getUnionType());
        assertEquals(AdjustTypeEnum.NEGATIVE.getType(), back.getAdjustType());
        assertEquals(1, back.getHaveAbnormPay());
        // The exact original string is expected, so any rewrite of the JSON that changes its text
        // would fail here.
        assertEquals("{\"isWholeRefund\":true}", back.getExtra());
        assertEquals(MakeStatusEnum.STATUS_COOKED.getStatus(), back.getMakeStatus());
        assertEquals(5000L, back.getReceivable());

        // A model with only an order id shows the values written when the app model leaves fields
        // empty.
        com.sankuai.ng.deal.data.sdk.bean.order.OrderBase bare = new com.sankuai.ng.deal.data.sdk.bean.order.OrderBase();
        bare.setOrderId("O2");
        OrderBase bareBack = (OrderBase) converter.to(bare);
        assertEquals(OrderSourceEnum.POS.getSource().intValue(), bareBack.getSource());
        assertEquals(OrderTypeEnum.DINE_IN.getType().intValue(), bareBack.getType());
        assertEquals(OrderBusinessTypeEnum.FAST_FOOD.getType().intValue(), bareBack.getBusinessType());
        assertEquals(AdjustTypeEnum.NORMAL.getType(), bareBack.getAdjustType());
        // Status and make status get no default. Their isSet checks expect them to be absent
        // rather than written as some code.
        assertFalse(bareBack.isSetStatus());
        assertFalse(bareBack.isSetMakeStatus());
    }

    /** 手工补录的单：补录标记与类型、平台服务费、补录取餐号写回服务端结构时照旧 */
    @Test
    public void manualOrderWritesBackItsFeeAndPickupNo() {
        // Starts from a POS base so the manual-order fields are the only additions. They must
        // survive a full from-then-to round trip.
        OrderBase remote = remoteBase(OrderSourceEnum.POS);
        remote.setManualOrder(ManualOrderEnum.MANUAL_ORDER.getValue());
        // The manual order type is used as an opaque code. The test only checks that it comes back
        // as 2.
        remote.setManualOrderType(2);
        remote.setPlatformServiceFee(350L);
        remote.setManualPickupNo("A012");

        OrderBase back = (OrderBase) converter.to(toLocal(remote));
        assertEquals(ManualOrderEnum.MANUAL_ORDER.getValue(), back.getManualOrder());
        assertEquals(2, back.getManualOrderType());
        assertEquals(350L, back.getPlatformServiceFee());
        assertEquals("A012", back.getManualPickupNo());
    }
}
