/*
 * 整单在端上 Order 与下单请求体 OrderTO 之间的转换（点菜下单 job 24/26/28）：带规格的菜、加料、套餐拆成平铺的菜品行
 * （子行 parentNo 指向父行），经 thrift 传输后还原成点菜行树；打印标志、未打后厨的逐菜操作、购物车件数随单往返；
 * 菜品券支付按菜品记下，第三方会员储值支付标出三方会员资产。
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.PayDeduction;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderKitchenEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderedEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderPrintKitchenOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderConverterTest {

    /**
     * Each line starts as its own parent. For the children S1, C1a and C1b, the converter must
     * replace that with the owning dish, as the checks on S1 and C1a show.
     */
    private static Goods line(String no, GoodsTypeEnum type, String name, long price) {
        Goods goods = new Goods();
        goods.setUUID(no);
        goods.setParentUUID(no);
        goods.setType(type);
        goods.setName(name);
        goods.setPrice(price);
        goods.setCount(1);
        goods.setStatus(GoodsStatusEnum.TEMP);
        return goods;
    }

    private static Order cartOrder() {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        order.setOrderId("O1");
        order.setOrderVersion(3);

        Goods fish = line("M1", GoodsTypeEnum.NORMAL, "酸菜鱼", 3800L);
        // Creation times 1 and 2, together with the LinkedHashMap below, fix M1 before C1. The
        // restored key order is asserted in that same order.
        fish.setCreatedTime(1L);
        GoodsAttrValue big = new GoodsAttrValue();
        big.setValue("大份");
        GoodsAttr spec = new GoodsAttr();
        spec.setName("份量");
        spec.setType(GoodsAttrTypeEnum.NORMAL);
        // singletonList is immutable and typed by its element, so it is copied into an ArrayList
        // of the interface type the setter takes.
        spec.setValues(new ArrayList<IGoodsAttrValue>(Collections.singletonList(big)));
        fish.setAttrs(new ArrayList<IGoodsAttr>(Collections.singletonList(spec)));
        fish.setSideGoodsList(new ArrayList<IGoods>(Collections.singletonList(line("S1", GoodsTypeEnum.FEEDING, "加粉丝", 200L))));
        // The fish is not yet printed to the kitchen, which makes it the one dish that yields a
        // per-dish kitchen operation in the request.
        fish.setPrintKitchen(false);

        Goods combo = line("C1", GoodsTypeEnum.COMBO, "双人餐", 9900L);
        combo.setCreatedTime(2L);
        // The combo flag is set on the parent in addition to its COMBO type. Its two children are
        // priced 0.
        combo.setCombo(true);
        Goods rice = line("C1a", GoodsTypeEnum.NORMAL, "米饭", 0L);
        Goods soup = line("C1b", GoodsTypeEnum.NORMAL, "例汤", 0L);
        combo.setComboGoodsList(new ArrayList<IGoods>(Arrays.<IGoods>asList(rice, soup)));

        // Insertion order here is the order the restored goods map is expected to report.
        Map<String, IGoods> goods = new java.util.LinkedHashMap<>();
        goods.put("M1", fish);
        goods.put("C1", combo);
        order.setGoods(goods);
        order.setPrintOrderKitchen(true);
        order.setPrintOrderedOrder(false);
        // Cart count travels as its own field, and the restored order must report 2.
        order.setCartCount(2);
        return order;
    }

    @Test
    public void dishesWithSpecSideAndComboTravelAsFlatLinesAndComeBackAsTrees() throws Exception {
        OrderTO orderTO = OrderConverter.getInstance().to(cartOrder());

        Map<String, OrderGoods> lines = new HashMap<>();
        for (OrderGoods goods : orderTO.getOrder().getGoods()) {
            lines.put(goods.getNo(), goods);
        }
        // Five flat lines: M1 with its side S1, and C1 with its children C1a and C1b.
        assertEquals(5, lines.size());
        assertEquals("M1", lines.get("M1").getParentNo());
        assertEquals("M1", lines.get("S1").getParentNo());
        assertEquals(GoodsTypeEnum.FEEDING.getType().intValue(), lines.get("S1").getType());
        assertEquals("C1", lines.get("C1").getParentNo());
        assertEquals("C1", lines.get("C1a").getParentNo());
        // Combo children carry isCombo as well, not only the combo parent.
        assertTrue(lines.get("C1b").isIsCombo());
        assertEquals("大份", lines.get("M1").getAttrs().get(0).getValues().get(0).getValue());
        assertEquals(GoodsStatusEnum.TEMP.getType().intValue(), lines.get("M1").getStatus());
        // Order booleans become codes on the request: true maps to PRINT and false maps to
        // UN_PRINT.
        assertEquals(PrintOrderKitchenEnum.PRINT.getType().intValue(), orderTO.getPrintOrderKitchen());
        assertEquals(PrintOrderedEnum.UN_PRINT.getType().intValue(), orderTO.getPrintOrderedOrder());
        // Only the unprinted fish yields an operation. The combo never had setPrintKitchen called
        // on it and yields none.
        assertEquals(1, orderTO.getOrderPrintKitchenOperateTOs().size());
        assertEquals("M1", orderTO.getOrderPrintKitchenOperateTOs().get(0).getNo());

        // Serializing with the compact protocol and reading into a fresh OrderTO makes the reverse
        // conversion work on what a peer would receive, not on the object just built.
        byte[] wire = new TSerializer(new TCompactProtocol.Factory()).serialize(orderTO);
        OrderTO received = new OrderTO();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(received, wire);
        // 服务端把逐菜操作回成已打印
        received.getOrderPrintKitchenOperateTOs().get(0).setPrintOrderKitchen(PrintOrderKitchenEnum.PRINT.getType());
        // Reversal rebuilds the tree: S1 ends up as the fish's side goods, and C1a and C1b end up
        // as the combo's goods.
        Order back = OrderConverter.getInstance().from(received);

        assertEquals("O1", back.getOrderId());
        assertEquals(3, back.getOrderVersion());
        assertEquals(Arrays.asList("M1", "C1"), new ArrayList<>(back.getGoodsMap().keySet()));
        IGoods fish = back.getGoods("M1");
        assertEquals(1, fish.getSideGoodsList().size());
        IGoods side = fish.getSideGoodsList().get(0);
        assertEquals("S1", side.getUUID());
        assertEquals("M1", side.getParentUUID());
        assertEquals(200L, side.getPrice());
        assertEquals("份量", fish.getAttrs().get(0).getName());
        assertEquals("大份", fish.getAttrs().get(0).getValues().get(0).getValue());
        assertEquals(GoodsStatusEnum.TEMP, fish.getStatus());
        // The fish was unprinted on the way out but reads as printed here. That is because its
        // operation was set to PRINT before converting back.
        assertTrue(fish.isPrintKitchen());
        IGoods combo = back.getGoods("C1");
        assertEquals(2, combo.getComboGoodsList().size());
        assertTrue(combo.isCombo());
        assertTrue(back.getPrintOrderKitchen());
        assertFalse(back.getPrintOrderedOrder());
        assertEquals(2, back.getCartCount());
    }

    @Test
    public void unsetPrintCodesCountAsPrintedAndCouponAndThirdVipPaysAreRead() {
        // A server order built by hand, with no print-ordered code set, shows the defaults and pay
        // readings on the way in.
        com.sankuai.sjst.rms.ls.order.bo.Order remote = new com.sankuai.sjst.rms.ls.order.bo.Order();
        remote.setOrderId("O2");
        OrderGoods fish = new OrderGoods().setNo("M1").setParentNo("M1").setType(GoodsTypeEnum.NORMAL.getType())
                .setStatus(GoodsStatusEnum.ORDER.getType()).setCount(1);
        remote.setGoods(new ArrayList<>(Collections.singletonList(fish)));

        PayDeductionGoods deducted = new PayDeductionGoods();
        deducted.setGoodsNo("M1");
        PayDeduction deduction = new PayDeduction();
        deduction.setPayDeductionGoodsList(Collections.singletonList(deducted));
        CouponDishPayDetail detail = new CouponDishPayDetail();
        detail.setPayDeduction(deduction);
        // The coupon-dish pay stores its deduction as JSON pay detail naming goods M1. It is
        // expected to be parsed and indexed by that goods number.
        OrderPay couponPay = new OrderPay().setPayNo("P1").setStatus(OrderPayStatusEnum.PAID.getStatus())
                .setPayDetailType(PayDetailTypeEnum.COUPON_DISH.getType()).setPayDetail(GsonUtil.t2Json(detail));
        // The third-party member stored-value pay is marked only by its pay type and has no pay
        // detail.
        OrderPay thirdVipPay = new OrderPay().setPayNo("P2").setStatus(OrderPayStatusEnum.PAID.getStatus())
                .setPayType(PayMethodTypeEnum.THIRD_CRM_STORE_PAY.getCode());
        remote.setPays(new ArrayList<>(Arrays.asList(couponPay, thirdVipPay)));

        // Print-ordered is left unset, yet the test expects it to read as true, so an absent code
        // counts as printed.
        OrderTO orderTO = new OrderTO().setOrder(remote).setPrintOrderKitchen(PrintOrderKitchenEnum.UN_PRINT.getType());
        // The GONE entry names a goods number the order lacks, and from() must still complete.
        orderTO.setOrderPrintKitchenOperateTOs(new ArrayList<>(Arrays.asList(
                new OrderPrintKitchenOperateTO().setNo("M1").setPrintOrderKitchen(PrintOrderKitchenEnum.UN_PRINT.getType()),
                new OrderPrintKitchenOperateTO().setNo("GONE").setPrintOrderKitchen(PrintOrderKitchenEnum.PRINT.getType()))));

        Order order = OrderConverter.getInstance().from(orderTO);

        assertFalse(order.getPrintOrderKitchen());
        assertTrue(order.getPrintOrderedOrder());
        // The fish's UN_PRINT operation sets its kitchen flag to false.
        assertFalse(order.getGoods("M1").isPrintKitchen());
        assertEquals(GoodsStatusEnum.ORDER, order.getGoods("M1").getStatus());
        List<?> coupons = order.getGoodsJoinCouponPay("M1");
        assertEquals(1, coupons.size());
        // M2 has no coupon pay, and the lookup gives null rather than an empty list.
        assertNull(order.getGoodsJoinCouponPay("M2"));
        assertTrue(order.isHasThirdVipDiscountOrPay());
    }
}
