/*
 * Rewrites an order's extra JSON in place by parsing it to a map and serialising it back.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;

import java.util.HashMap;
import java.util.Map;

public class BookOrderHelper {

    /**
     * 重新序列化预定扩展信息，为空时写入空对象
     */
    public static void decryptBookInfo(OrderBase orderBase) {
        if (orderBase != null) {
            Map<String, Object> res = new HashMap<>();
            // Null or empty extra skips parsing, so the empty map is written back as an empty JSON
            // object; a null orderBase is ignored.
            if (StringUtils.isNotEmpty(orderBase.getExtra())) {
                res = GsonUtil.json2Map(orderBase.getExtra(), Object.class);
            }
            orderBase.setExtra(GsonUtil.t2Json(res));
        }
    }
}
