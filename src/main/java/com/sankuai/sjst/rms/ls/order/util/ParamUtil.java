/*
 * Guards order requests before any lookup: a blank order id or a null version fails with
 * ORDER_PARAM_ERROR.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

/**
 * 订单请求参数校验：订单 id 与版本号须给出，否则 ORDER_PARAM_ERROR
 */
public class ParamUtil {

    private ParamUtil() {
    }

    /**
     * Both checks share one assertion, so the error does not say which of the two parameters was
     * missing.
     */
    public static void checkBaseParam(String orderId, Integer orderVersion) {
        AssertUtil.assertTrue(StringUtils.isNotBlank(orderId) && orderVersion != null, ExceptionCode.ORDER_PARAM_ERROR);
    }
}
