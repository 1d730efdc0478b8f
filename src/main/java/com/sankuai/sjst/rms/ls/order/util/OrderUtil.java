/*
 * Static helpers for order code. One returns a locally generated id from UUIDUtil. The other
 * guards an order update: the loaded order must exist, its version must match the caller's, and
 * when statuses are given its status must be one of them. Each failed check throws RmsException
 * with its own ExceptionCode.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;

/**
 * 订单工具：本地生成的订单/支付 id，订单存在、版本号与状态的校验
 */
public class OrderUtil {

    /**
     * Private constructor, because only the static methods are meant to be used.
     */
    private OrderUtil() {
    }

    /**
     * 本地生成的唯一 id（32 位十六进制）
     */
    public static String generateLocalId() {
        return UUIDUtil.randomUUID();
    }

    /**
     * 订单须存在、版本号须与库中一致；给了状态时，订单须处于其中之一
     */
    public static void checkOrderVersionAndStatus(OrderBaseDO base, Integer orderVersion, Integer... statuses) {
        AssertUtil.assertNotNull(base, ExceptionCode.ORDER_NOT_EXIST);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(base.getOrderVersion(), orderVersion), ExceptionCode.ORDER_VERSION_ILLEGAL);
        // With no statuses given, any status passes and only existence and version are checked.
        if (statuses == null || statuses.length == 0) {
            return;
        }
        for (Integer status : statuses) {
            if (ObjectsUtil.safeEquals(base.getStatus(), status)) {
                return;
            }
        }
        // Reached only when at least one status was given and none of them matched the order's
        // status.
        throw new RmsException(ExceptionCode.ORDER_STATUS_ILLEGAL);
    }
}
