/*
 * Builds fixed sample order, order-detail and table data in memory. createOrderTO wraps
 * createOrder, which pairs a one-item goods list with a fresh OrderBase. createOrderDetailTO uses
 * the same kind of base but a larger goods list: a dish with a feeding, weighed dishes, a combo
 * with two children, cancelled dishes, and a dish whose only feeding is cancelled. createTableInfo
 * fills a TableInfo whose order id comes from createOrderId. Prices come from fresh Random draws
 * and times from the current clock, so those values change between calls while names, numbers and
 * structure stay the same.
 */
package com.sankuai.erp.waiter.ng.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderTestDataFactory {

    public static ChangeQuickRedirect patchRedirect;

    public OrderTestDataFactory() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a1c04bffe6700ca1133771848730169", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a1c04bffe6700ca1133771848730169", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns one fixed string constant, so every TableInfo built by createTableInfo carries the
     * same order id.
     */
    public static String createOrderId() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c7639908b8445634064ec6fa8070fc59", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c7639908b8445634064ec6fa8070fc59", new Class[0], String.class) : "aa7046d6ca3682634aeeb632b08aeec85e420e91869341249f7dab0af9b0c806";
    }

    /**
     * Sets the print-checkout flag to true and takes the order from createOrder, so this sample
     * holds exactly one goods line.
     */
    public static OrderTO createOrderTO() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "65a61384274758022074ef11bc8a6798", 4611686018427387904L, new Class[0], OrderTO.class)) {
            return (OrderTO) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "65a61384274758022074ef11bc8a6798", new Class[0], OrderTO.class);
        } else {
            OrderTO orderTO = new OrderTO();
            orderTO.setPrintCheckout(true);
            orderTO.setOrder(createOrder());
            return orderTO;
        }
    }

    public static Order createOrder() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ad0dfa29480ef8d181dbaaf99ccabf25", 4611686018427387904L, new Class[0], Order.class)) {
            return (Order) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ad0dfa29480ef8d181dbaaf99ccabf25", new Class[0], Order.class);
        } else {
            Order order = new Order();
            // Uses the same order id as createOrderDetailTO, so an Order and an OrderDetailTO from
            // this class share one id even though their goods lists differ.
            order.orderId = "12345678";
            order.goods = createGoodsList();
            order.base = createOrderBase();
            return order;
        }
    }

    public static OrderDetailTO createOrderDetailTO() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4aa812892c62a54d0b0bbeb8ec798679", 4611686018427387904L, new Class[0], OrderDetailTO.class)) {
            return (OrderDetailTO) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4aa812892c62a54d0b0bbeb8ec798679", new Class[0], OrderDetailTO.class);
        } else {
            OrderDetailTO orderDetailTO = new OrderDetailTO();
            orderDetailTO.orderId = "12345678";
            // Uses the combo-rich list rather than the single-item list that createOrder uses, so
            // detail screens get every goods variant built below.
            orderDetailTO.goods = createGoodsListWithCombo();
            orderDetailTO.base = createOrderBase();
            return orderDetailTO;
        }
    }

    /**
     * Each call creates a new OrderBase with amount 25000, customer count 3, the current time as
     * order time, and a fixed long comment string.
     */
    private static OrderBase createOrderBase() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "41bf88d2974244c5216652c11a234f73", 4611686018427387904L, new Class[0], OrderBase.class)) {
            return (OrderBase) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "41bf88d2974244c5216652c11a234f73", new Class[0], OrderBase.class);
        } else {
            OrderBase orderBase = new OrderBase();
            orderBase.amount = 25000L;
            orderBase.customerCount = 3;
            // Read from System.currentTimeMillis at call time, so two bases built at different
            // moments have different order times.
            orderBase.orderTime = System.currentTimeMillis();
            orderBase.comment = "我是备注信息lalalallalalallalalalalalallala";
            return orderBase;
        }
    }

    /**
     * Returns a one-element list: a normal, ordered, non-weighed goods with count 1, whose
     * parentNo equals its own no, 110.
     */
    private static List<OrderGoods> createGoodsList() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ef1164db4ac0e2f03d301b6558162a14", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ef1164db4ac0e2f03d301b6558162a14", new Class[0], List.class);
        } else {
            ArrayList<OrderGoods> goodsList = new ArrayList<OrderGoods>();
            OrderGoods goods = new OrderGoods();
            goods.setName("我的带加料的商品");
            goods.setCount(1);
            goods.setIsWeight(false);
            goods.setStatus(GoodsStatusEnum.ORDER.getType());
            goods.setType(GoodsTypeEnum.NORMAL.getType());
            // nextInt(50000) gives a total price from 0 to 49999 inclusive, drawn from a new
            // Random on each call.
            goods.setTotalPrice(new Random().nextInt(50000));
            goods.setNo("110");
            goods.setParentNo("110");
            goodsList.add(goods);
            return goodsList;
        }
    }

    /**
     * Returns 13 goods in this order: a normal dish with no 110, its feeding, three weighed
     * dishes, a combo with no 123 and its two children, three cancelled dishes, a normal dish with
     * no 789, and that dish's cancelled feeding.
     */
    private static List<OrderGoods> createGoodsListWithCombo() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b9e4cf03c18d0a494fcd0fc77cc4c214", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b9e4cf03c18d0a494fcd0fc77cc4c214", new Class[0], List.class);
        } else {
            ArrayList<OrderGoods> goodsList = new ArrayList<OrderGoods>();
            OrderGoods goods = new OrderGoods();
            goods.setName("我的带加料的商品");
            goods.setCount(1);
            goods.setIsWeight(false);
            goods.setStatus(GoodsStatusEnum.ORDER.getType());
            goods.setType(GoodsTypeEnum.NORMAL.getType());
            goods.setTotalPrice(new Random().nextInt(50000));
            goods.setNo("110");
            goods.setParentNo("110");
            goodsList.add(goods);
            OrderGoods feeding = new OrderGoods();
            feeding.setName("我的加料");
            feeding.setCount(1);
            feeding.setIsWeight(false);
            feeding.setStatus(GoodsStatusEnum.ORDER.getType());
            feeding.setType(GoodsTypeEnum.FEEDING.getType());
            feeding.setTotalPrice(new Random().nextInt(50000));
            // The feeding sets only parentNo, 110, and not no, so it is tied to the first dish
            // through that field alone.
            feeding.setParentNo("110");
            goodsList.add(feeding);

            int i;
            // The loop index doubles as the count, so the three weighed dishes get counts 0, 1 and
            // 2 and name suffixes 0 to 2. All have weight 1.0, isServing true and the same
            // comment.
            for (i = 0; i < 3; ++i) {
                OrderGoods weighedGoods = new OrderGoods();
                weighedGoods.setName("菜品名称alfaldfalsdfalfaksflkaslfal:" + i);
                weighedGoods.setCount(i);
                weighedGoods.isWeight = true;
                weighedGoods.isServing = true;
                weighedGoods.weight = 1.0D;
                weighedGoods.setStatus(GoodsStatusEnum.ORDER.getType());
                weighedGoods.setType(GoodsTypeEnum.NORMAL.getType());
                weighedGoods.setTotalPrice(new Random().nextInt(50000));
                weighedGoods.comment = "菜品的备注信息";
                goodsList.add(weighedGoods);
            }

            // The combo has no 123. The two child items after it carry parentNo 123 and share its
            // isServing false and performanceStatus 1, while the children themselves are typed
            // NORMAL.
            OrderGoods combo = new OrderGoods();
            combo.setName("套餐alfaldfalsdfalfaksflkaslfal");
            combo.setCount(1);
            combo.setStatus(GoodsStatusEnum.ORDER.getType());
            combo.setType(GoodsTypeEnum.COMBO.getType());
            combo.isCombo = true;
            combo.isServing = false;
            combo.performanceStatus = 1;
            combo.setTotalPrice(new Random().nextInt(50000));
            combo.setNo("123");
            OrderGoods comboItem1 = new OrderGoods();
            comboItem1.setName("套餐子菜1");
            comboItem1.setCount(1);
            comboItem1.setStatus(GoodsStatusEnum.ORDER.getType());
            comboItem1.setType(GoodsTypeEnum.NORMAL.getType());
            comboItem1.isServing = false;
            comboItem1.performanceStatus = 1;
            comboItem1.setTotalPrice(new Random().nextInt(50000));
            comboItem1.setParentNo("123");
            OrderGoods comboItem2 = new OrderGoods();
            comboItem2.setName("套餐子菜2");
            comboItem2.setCount(1);
            comboItem2.isServing = false;
            comboItem2.performanceStatus = 1;
            comboItem2.setStatus(GoodsStatusEnum.ORDER.getType());
            comboItem2.setType(GoodsTypeEnum.NORMAL.getType());
            comboItem2.setTotalPrice(new Random().nextInt(50000));
            comboItem2.setParentNo("123");
            // Added as combo, child, child, so both children follow their parent directly in the
            // list.
            goodsList.add(combo);
            goodsList.add(comboItem1);
            goodsList.add(comboItem2);

            // The cancelled dishes again take counts 0, 1 and 2 from the loop index, so the first
            // has count 0. They set neither no nor parentNo.
            for (i = 0; i < 3; ++i) {
                OrderGoods cancelledGoods = new OrderGoods();
                cancelledGoods.setName("菜品名称:" + i);
                cancelledGoods.setCount(i);
                cancelledGoods.isServing = true;
                cancelledGoods.setStatus(GoodsStatusEnum.CANCEL.getType());
                cancelledGoods.setType(GoodsTypeEnum.NORMAL.getType());
                cancelledGoods.setTotalPrice(new Random().nextInt(50000));
                goodsList.add(cancelledGoods);
            }

            // Dish 789 stays in ORDER status while its only feeding below is set to CANCEL, which
            // gives a case where just the feeding is cancelled.
            OrderGoods goodsWithFeeding = new OrderGoods();
            goodsWithFeeding.setName("带加料的商品");
            goodsWithFeeding.setCount(1);
            goodsWithFeeding.setStatus(GoodsStatusEnum.ORDER.getType());
            goodsWithFeeding.setType(GoodsTypeEnum.NORMAL.getType());
            goodsWithFeeding.setTotalPrice(new Random().nextInt(50000));
            goodsWithFeeding.setNo("789");
            goodsList.add(goodsWithFeeding);
            OrderGoods cancelledFeeding = new OrderGoods();
            cancelledFeeding.setName("仅退加料");
            cancelledFeeding.setCount(1);
            cancelledFeeding.setStatus(GoodsStatusEnum.CANCEL.getType());
            cancelledFeeding.setType(GoodsTypeEnum.FEEDING.getType());
            cancelledFeeding.setTotalPrice(new Random().nextInt(50000));
            cancelledFeeding.setParentNo("789");
            goodsList.add(cancelledFeeding);
            return goodsList;
        }
    }

    /**
     * Sets area 100, customer count 10, table seat 5, table type 1, order status 1 and virtual
     * number 4, plus fixed name, area name, comment and order number strings. The open time comes
     * from the clock and the order id from createOrderId.
     */
    public static TableInfo createTableInfo() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9c6fb0d5e4a8e70b0ea9c8800bffefaa", 4611686018427387904L, new Class[0], TableInfo.class)) {
            return (TableInfo) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9c6fb0d5e4a8e70b0ea9c8800bffefaa", new Class[0], TableInfo.class);
        } else {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setAreaId(100);
            tableInfo.setCustomersCount(10);
            tableInfo.setOpenTime(System.currentTimeMillis());
            tableInfo.setOrderComment("hehe");
            tableInfo.setOrderId(createOrderId());
            tableInfo.setOrderNo("11111");
            tableInfo.setTableAreaName("haha");
            tableInfo.setOrderStatus(1);
            tableInfo.setTableName("TableName");
            tableInfo.setTableSeat(5);
            tableInfo.setTableType(1);
            tableInfo.setVirtualNum(4);
            return tableInfo;
        }
    }
}
