/*
 * 云端订单模型（订单中心 TO）与本地订单表（DO）互转：同名字段按值拷贝（thrift 生成的 TO 只拷已设置的字段），
 * 订单 id 在 TO 上是 base 的 localId、在子表 DO 上由调用方给出；员工的是否提成与服务费的有效在 TO 上为 1 是/2 否。
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.primitives.Primitives;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderBaseTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderBatchTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderDiscountTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderItemTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderLogTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderPayTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderServiceFeeTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderStaffTO;
import com.sankuai.sjst.erp.ordercenter.thrift.model.order.OrderThirdTO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * All methods are static and keep no state. Each conversion builds a fresh target through copy,
 * then sets by hand the fields whose names or types differ between the cloud and local models.
 * Those hand-set lines come after copy so that their values replace anything copied by name.
 */
public class OrderCloudToTransHelper {

    /**
     * Code for true on the cloud side. The TO-to-DO paths map only this value to true, so any
     * other non-null code reads back as false.
     */
    private static final int YES = 1;

    private static final int NO = 2;

    private OrderCloudToTransHelper() {
    }

    /**
     * The cloud localId becomes the local orderId after the by-name copy. For example, a TO with
     * localId "A1" yields a DO whose orderId is "A1", whatever copy wrote there before.
     */
    public static OrderBaseDO baseTo2Do(OrderBaseTO to) {
        OrderBaseDO baseDO = copy(to, new OrderBaseDO());
        baseDO.setOrderId(to.getLocalId());
        return baseDO;
    }

    /**
     * Reverse of baseTo2Do: the DO's orderId is written into localId after the by-name copy.
     */
    public static OrderBaseTO baseDo2To(OrderBaseDO baseDO) {
        OrderBaseTO to = copy(baseDO, new OrderBaseTO());
        to.setLocalId(baseDO.getOrderId());
        return to;
    }

    /**
     * A null list gives an empty list. Each pay row gets the caller's orderId, which replaces any
     * orderId copied from the TO. The result is a new list, and copy only reads from the input.
     */
    public static List<OrderPayDO> payTos2Dos(List<OrderPayTO> tos, String orderId) {
        List<OrderPayDO> dos = new ArrayList<>();
        for (OrderPayTO to : nonNull(tos)) {
            OrderPayDO payDO = copy(to, new OrderPayDO());
            payDO.setOrderId(orderId);
            dos.add(payDO);
        }
        return dos;
    }

    /**
     * Only same-named properties reach the TO; no order id is set on it here.
     */
    public static List<OrderPayTO> payDos2Tos(List<OrderPayDO> dos) {
        List<OrderPayTO> tos = new ArrayList<>();
        for (OrderPayDO payDO : nonNull(dos)) {
            tos.add(copy(payDO, new OrderPayTO()));
        }
        return tos;
    }

    /**
     * The cloud item model maps onto the local goods row. Only properties whose names and types
     * match on both sides are copied.
     */
    public static List<OrderGoodsDO> goodsTos2Dos(List<OrderItemTO> tos, String orderId) {
        List<OrderGoodsDO> dos = new ArrayList<>();
        for (OrderItemTO to : nonNull(tos)) {
            OrderGoodsDO goodsDO = copy(to, new OrderGoodsDO());
            goodsDO.setOrderId(orderId);
            dos.add(goodsDO);
        }
        return dos;
    }

    public static List<OrderItemTO> goodsDos2Tos(List<OrderGoodsDO> dos) {
        List<OrderItemTO> tos = new ArrayList<>();
        for (OrderGoodsDO goodsDO : nonNull(dos)) {
            tos.add(copy(goodsDO, new OrderItemTO()));
        }
        return tos;
    }

    public static List<OrderDiscountDO> discountTos2Dos(List<OrderDiscountTO> tos, String orderId) {
        List<OrderDiscountDO> dos = new ArrayList<>();
        for (OrderDiscountTO to : nonNull(tos)) {
            OrderDiscountDO discountDO = copy(to, new OrderDiscountDO());
            discountDO.setOrderId(orderId);
            dos.add(discountDO);
        }
        return dos;
    }

    public static List<OrderDiscountTO> discountDos2Tos(List<OrderDiscountDO> dos) {
        List<OrderDiscountTO> tos = new ArrayList<>();
        for (OrderDiscountDO discountDO : nonNull(dos)) {
            tos.add(copy(discountDO, new OrderDiscountTO()));
        }
        return tos;
    }

    public static List<OrderBatchDO> batchTos2Dos(List<OrderBatchTO> tos, String orderId) {
        List<OrderBatchDO> dos = new ArrayList<>();
        for (OrderBatchTO to : nonNull(tos)) {
            OrderBatchDO batchDO = copy(to, new OrderBatchDO());
            batchDO.setOrderId(orderId);
            dos.add(batchDO);
        }
        return dos;
    }

    public static List<OrderBatchTO> batchDos2Tos(List<OrderBatchDO> dos) {
        List<OrderBatchTO> tos = new ArrayList<>();
        for (OrderBatchDO batchDO : nonNull(dos)) {
            tos.add(copy(batchDO, new OrderBatchTO()));
        }
        return tos;
    }

    public static List<OrderStaffDO> staffTos2Dos(List<OrderStaffTO> tos, String orderId) {
        List<OrderStaffDO> dos = new ArrayList<>();
        for (OrderStaffTO to : nonNull(tos)) {
            OrderStaffDO staffDO = copy(to, new OrderStaffDO());
            staffDO.setOrderId(orderId);
            // Cloud commission code to Boolean: null stays null, 1 gives true, and 2 or any other
            // code gives false. Copy cannot carry this value because the getter and setter names
            // differ.
            staffDO.setIsCommission(to.getCommission() == null ? null : to.getCommission() == YES);
            dos.add(staffDO);
        }
        return dos;
    }

    public static List<OrderStaffTO> staffDos2Tos(List<OrderStaffDO> dos) {
        List<OrderStaffTO> tos = new ArrayList<>();
        for (OrderStaffDO staffDO : nonNull(dos)) {
            OrderStaffTO to = copy(staffDO, new OrderStaffTO());
            // Boolean back to code: true gives 1, false gives 2, and null is passed on as null.
            to.setCommission(staffDO.getIsCommission() == null ? null : staffDO.getIsCommission() ? YES : NO);
            tos.add(to);
        }
        return tos;
    }

    public static List<OrderThirdDO> thirdTos2Dos(List<OrderThirdTO> tos, String orderId) {
        List<OrderThirdDO> dos = new ArrayList<>();
        for (OrderThirdTO to : nonNull(tos)) {
            OrderThirdDO thirdDO = copy(to, new OrderThirdDO());
            thirdDO.setOrderId(orderId);
            dos.add(thirdDO);
        }
        return dos;
    }

    public static List<OrderThirdTO> thirdDos2Tos(List<OrderThirdDO> dos) {
        List<OrderThirdTO> tos = new ArrayList<>();
        for (OrderThirdDO thirdDO : nonNull(dos)) {
            tos.add(copy(thirdDO, new OrderThirdTO()));
        }
        return tos;
    }

    public static List<OrderLogDO> logTos2Dos(List<OrderLogTO> tos, String orderId) {
        List<OrderLogDO> dos = new ArrayList<>();
        for (OrderLogTO to : nonNull(tos)) {
            OrderLogDO logDO = copy(to, new OrderLogDO());
            logDO.setOrderId(orderId);
            dos.add(logDO);
        }
        return dos;
    }

    public static List<OrderLogTO> logDos2Tos(List<OrderLogDO> dos) {
        List<OrderLogTO> tos = new ArrayList<>();
        for (OrderLogDO logDO : nonNull(dos)) {
            tos.add(copy(logDO, new OrderLogTO()));
        }
        return tos;
    }

    /**
     * 没有服务费时为 null
     */
    public static OrderServiceFeeDO serviceFeeTo2Do(OrderServiceFeeTO to, String orderId) {
        // A missing service fee converts to null rather than to an empty row.
        if (to == null) {
            return null;
        }
        OrderServiceFeeDO serviceFeeDO = copy(to, new OrderServiceFeeDO());
        serviceFeeDO.setOrderId(orderId);
        // On the TO getValid returns a numeric code, while the DO's setValid takes a Boolean, so
        // copy finds no setter whose type accepts the value. This line fills it instead: 1 gives
        // true, any other code gives false, and null stays null.
        serviceFeeDO.setValid(to.getValid() == null ? null : to.getValid() == YES);
        return serviceFeeDO;
    }

    /**
     * 没有服务费时为 null
     */
    public static OrderServiceFeeTO serviceFeeDo2To(OrderServiceFeeDO serviceFeeDO) {
        if (serviceFeeDO == null) {
            return null;
        }
        OrderServiceFeeTO to = copy(serviceFeeDO, new OrderServiceFeeTO());
        // Same mapping in reverse: true gives 1 and false gives 2.
        to.setValid(serviceFeeDO.getValid() == null ? null : serviceFeeDO.getValid() ? YES : NO);
        return to;
    }

    /**
     * Lets the list converters loop without a null check. A non-null list is returned as is, not
     * copied, and the converters only read it.
     */
    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * 同名字段拷贝：源的 getX/isX 有值（thrift 生成类还要 isSetX 为真）且目标 setX 的参数类型接得住时写入
     */
    private static <T> T copy(Object from, T to) {
        try {
            // getMethods lists every public method, including inherited ones, so properties
            // declared on a superclass are copied too.
            for (Method getter : from.getClass().getMethods()) {
                String name = getter.getName();
                // The property name is the getter name minus its prefix: getPayed gives "Payed"
                // and isValid gives "Valid". Names starting with isSet give null, so presence
                // checks are not taken as properties.
                String property = name.startsWith("get") ? name.substring(3)
                        : name.startsWith("is") && !name.startsWith("isSet") ? name.substring(2) : null;
                // Skips non-getters, the bare names get and is, getters that take arguments, and
                // getClass, which every object has.
                if (property == null || property.isEmpty() || getter.getParameterTypes().length != 0
                        || "Class".equals(property)) {
                    continue;
                }
                // A field the source reports as not set is skipped even though its getter would
                // return a default such as 0. The target then keeps its own value.
                if (isUnset(from, property)) {
                    continue;
                }
                Object value = getter.invoke(from);
                // Null values are never written, so a null in the source cannot clear a value
                // already on the target.
                if (value == null) {
                    continue;
                }
                // Linear search of the target's public setters for each property; the first match
                // is invoked and the search stops.
                for (Method setter : to.getClass().getMethods()) {
                    if (setter.getName().equals("set" + property) && setter.getParameterTypes().length == 1
                            && Primitives.wrap(setter.getParameterTypes()[0]).isInstance(value)) {
                        setter.invoke(to, value);
                        break;
                    }
                }
            }
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("order model copy fail: " + from.getClass().getSimpleName(), e);
        }
    }

    /**
     * Returns true only when the source has a public no-argument isSetX method and that method
     * returns false. Classes without such a method treat every property as set.
     */
    private static boolean isUnset(Object from, String property) throws ReflectiveOperationException {
        try {
            return !(Boolean) from.getClass().getMethod("isSet" + property).invoke(from);
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
