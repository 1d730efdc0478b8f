/*
 * Assembles OrderDetailTO views either from a full OrderDO or from a list of OrderBase records.
 * The full path hands each part (base, goods, discounts, pays, sub orders, staffs, service fee) to
 * a matching OrderBOTransHelper method, while the list path fills only ids, version and base.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细转换器
 */
public class OrderDetailHelper {

    /**
     * A null orderDO throws NullPointerException at the first getter.
     */
    public static OrderDetailTO convertToOrderDetail(OrderDO orderDO) {

        OrderDetailTO orderDetailTO = new OrderDetailTO();
        orderDetailTO.setOrderId(orderDO.getOrderId());
        orderDetailTO.setPoiId(orderDO.getPoiId());
        orderDetailTO.setOrderVersion(orderDO.getOrderVersion());

        orderDetailTO.setBase(OrderBOTransHelper.baseDo2Bo(orderDO.getBase()));

        orderDetailTO.setGoods(OrderBOTransHelper.goodsDos2Bos(orderDO.getGoods()));

        orderDetailTO.setDiscounts(OrderBOTransHelper.discountDos2Bos(orderDO.getDiscounts()));

        orderDetailTO.setPays(OrderBOTransHelper.payDos2Bos(orderDO.getPays()));

        orderDetailTO.setSubOrders(OrderBOTransHelper.subDOs2Subs(orderDO.getSubs()));

        orderDetailTO.setStaffs(OrderBOTransHelper.staffDos2Bos(orderDO.getStaffs()));

        orderDetailTO.setServiceFee(OrderBOTransHelper.serviceFeeDo2Bo(orderDO.getServiceFee()));

        return orderDetailTO;
    }

    /**
     * Null or empty input gives a new mutable empty list; otherwise it builds one TO per base, in
     * input order, and passes each OrderBase instance to setBase as is.
     */
    public static List<OrderDetailTO> OrderBasesToOrderDetailTOs(List<OrderBase> orderBases){
        List<OrderDetailTO> orderDetailTOS;
        if (CollectionUtils.isEmpty(orderBases)) {
            orderDetailTOS = new ArrayList<>();
        } else {
            orderDetailTOS = Lists.newArrayList();
            for (OrderBase orderBase : orderBases) {
                OrderDetailTO orderDetailTO = new OrderDetailTO();
                orderDetailTO.setOrderId(orderBase.getOrderId());
                orderDetailTO.setPoiId(orderBase.getPoiId());
                orderDetailTO.setOrderVersion(orderBase.getOrderVersion());

                // Goods, pays and the other parts are left unset in these TOs.
                orderDetailTO.setBase(orderBase);
                orderDetailTOS.add(orderDetailTO);
            }
        }
        return orderDetailTOS;
    }
}
