/*
 * Converts sub-orders between the remote order business object and the local SDK bean. Each nested
 * part goes to the shared converters from OrderConverter, and service fees go to ServiceFeeUtils.
 * BaseConverter calls fromInternal for remote-to-local and toInternal for local-to-remote, and
 * each casts its argument to the class it expects.
 */
package com.sankuai.ng.deal.data.sdk.converter.order;

import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.util.ServiceFeeUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 子账单转换器
 *
 */
public class SubOrderConverter extends BaseConverter {
    @Override
    protected Object fromInternal(@NotNull Object t) {
        return toLocalSubOrder((com.sankuai.sjst.rms.ls.order.bo.SubOrder) t);
    }

    @Override
    protected Object toInternal(@NotNull Object r) {
        return toRemoteSubOrder((com.sankuai.ng.deal.data.sdk.bean.order.SubOrder) r);
    }

    /**
     * Base is converted only when the remote object has one, so otherwise the local base stays
     * unset. Discounts, pays and staffs are read straight from the remote fields and converted as
     * lists.
     */
    protected SubOrder toLocalSubOrder(@NotNull com.sankuai.sjst.rms.ls.order.bo.SubOrder from) {
        SubOrder to = new SubOrder();
        if(from.getBase() != null){
            to.setBase(OrderConverter.orderBaseConverter().convertToBean(from.getBase()));
        }
        to.setOrderId(from.getOrderId());
        to.setDiscountList(OrderConverter.discountConverter().fromList(from.discounts));
        to.setPayList(OrderConverter.payConverter().fromList(from.pays));
        to.setStaffs(OrderConverter.staffConverter().fromList(from.staffs));
        to.setServiceFees(ServiceFeeUtils.toLocalServiceFees(from.getServiceFees()));
        return to;
    }

    /**
     * The reverse mapping writes only base, order id and service fees; the discount, pay and staff
     * lists are not copied to the remote object.
     */
    protected com.sankuai.sjst.rms.ls.order.bo.SubOrder toRemoteSubOrder(@NotNull SubOrder from) {
        com.sankuai.sjst.rms.ls.order.bo.SubOrder to = new com.sankuai.sjst.rms.ls.order.bo.SubOrder();
        if (from.getBase() != null) {
            to.setBase(OrderConverter.orderBaseConverter().convertFromBean(from.getBase()));
        }
        to.setOrderId(from.getOrderId());
        to.setServiceFees(ServiceFeeUtils.toRemoteServiceFees(from.getServiceFees()));
        return to;
    }
}
