/*
 * Maps an order's service fees, in order, to ServiceFeeVO display items carrying the list
 * position, the name, the total price and that price formatted as money text. The reverse
 * direction is not supported and always throws.
 */
package com.sankuai.ng.business.onlineorder.convert;

import com.sankuai.ng.business.onlineorder.vo.ServiceFeeVO;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceFeeConverter extends BaseConverter<List<OrderServiceFee>, List<ServiceFeeVO>> {

    @Override
    protected List<ServiceFeeVO> fromInternal(@NotNull List<OrderServiceFee> to) {
        return convertFees(to);
    }

    @Override
    protected List<OrderServiceFee> toInternal(@NotNull List<ServiceFeeVO> vo) {
        return reverseFees(vo);
    }

    protected List<ServiceFeeVO> convertFees(@NotNull List<OrderServiceFee> to){
        List<ServiceFeeVO> serviceFeeVOS = new ArrayList<>();
        for (int i=0; i<to.size(); i++) {
            OrderServiceFee serviceFee = to.get(i);
            ServiceFeeVO serviceFeeVO = new ServiceFeeVO();
            // The index is the fee's position in the input list, so the first fee gets 0.
            serviceFeeVO.setIndex(i);
            serviceFeeVO.setName(serviceFee.getName());
            serviceFeeVO.setValue(serviceFee.getTotalPrice());
            // The text is formatted from the value just set on the VO, so the number and the
            // string always agree.
            serviceFeeVO.setValueStr(MoneyUtils.format(serviceFeeVO.getValue()));
            serviceFeeVOS.add(serviceFeeVO);
        }
        return serviceFeeVOS;
    }

    protected List<OrderServiceFee> reverseFees(@NotNull List<ServiceFeeVO> vo){
        throw new UnsupportedOperationException("unsupported");
    }
}
