/*
 * Drops group-purchase payment records whose status is pay failed, refund failed or unpaid, and
 * keeps the rest in their original order.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore.helper;

import com.sankuai.ng.business.order.common.data.to.account.OrderPayVO;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class OrderPayUtils {

    private OrderPayUtils() {
    }

    public static List<OrderPayVO> filterGroupOnFailed(List<OrderPayVO> data) {
        // Null or empty input is returned as it was passed in; otherwise a new LinkedList is built
        // and returned, and the caller's list is never modified.
        if (!CollectionUtils.isEmpty(data)) {
            List<OrderPayVO> copyData = new LinkedList<>();
            for (OrderPayVO payVO : data) {
                OrderPayStatusEnum payStatus = OrderPayStatusEnum.getByStatus(payVO.getStatus());
                // Records whose status code maps to no OrderPayStatusEnum are dropped too,
                // whatever their pay type.
                if (Objects.isNull(payStatus)) {
                    continue;
                }
                // Non-group payments are always kept. Example: a group payment with PAY_FAIL is
                // removed, while a non-group payment with PAY_FAIL stays.
                boolean removeFlag = PayHelper.isGroupPayType(payVO.getPayType())
                        && (payStatus == OrderPayStatusEnum.PAY_FAIL
                            || payStatus == OrderPayStatusEnum.REFUND_FAIL
                            || payStatus == OrderPayStatusEnum.UNPAID
                    );
                if (!removeFlag) {
                    copyData.add(payVO);
                }
            }
            data = copyData;
        }

        return data;
    }

}
