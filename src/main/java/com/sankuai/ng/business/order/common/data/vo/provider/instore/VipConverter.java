/*
 * Copies name, mobile, card number and member type from an OrderVip into a new VipInfo, without
 * changing any value.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderVip;
import com.sankuai.ng.business.order.common.data.vo.instore.VipInfo;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;

public class VipConverter implements Converter2<OrderVip, VipInfo> {
    @Override
    public VipInfo convert(OrderVip orderVip) {
        // A null member yields null, so an order without a member carries no VipInfo.
        if (orderVip == null) {
            return null;
        }

        VipInfo info = new VipInfo();
        info.name = orderVip.getName();
        info.mobile = orderVip.getMobile();
        info.cardNo = orderVip.getCardNo();
        info.memberType = orderVip.getMemberType();
        return info;
    }
}
