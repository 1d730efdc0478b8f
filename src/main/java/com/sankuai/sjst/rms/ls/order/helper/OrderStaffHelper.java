/*
 * Converts the request's staff objects into storage rows for one order, checks each staff id, and
 * stamps the audit fields with the operator and one shared modify time.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.util.List;

import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_STAFF_PARAM_REQUIRED;
import static com.sankuai.sjst.rms.ls.order.util.NonNullLists.nullSafe;

/**
 * 订单人员帮助类
 *
 */
public class OrderStaffHelper {

    /**
     * 根据入参构建order staff人员数据列表
     *
     * @param orderId     订单号
     * @param staffList   人员列表
     * @param operatorId  操作人
     * @return OrderStaffDO列表
     */
    public static List<OrderStaffDO> buildOrderStaffDOFromRequest(String orderId, List<OrderStaff> staffList, int operatorId){
        long modifyTime = DateUtils.getTime();
        // A null staff list becomes empty, so the result is then an empty list.
        List<OrderStaffDO> staffDOS = OrderBOTransHelper.staffBos2Dos(nullSafe(staffList), orderId);


        for(OrderStaffDO staffDO : staffDOS) {
            // A non-positive staff id fails the assertion partway through, after the earlier rows
            // have already been stamped.
            AssertUtil.assertTrue(staffDO.getStaffId() > 0, ORDER_STAFF_PARAM_REQUIRED);
            // An existing positive creator is kept; the operator is filled in only when none is
            // set.
            if (staffDO.getCreator() <= 0) {
                staffDO.setCreator(operatorId);
            }
            staffDO.setModifyTime(modifyTime);
            staffDO.setModifier(operatorId);
        }

        return staffDOS;

    }
}
