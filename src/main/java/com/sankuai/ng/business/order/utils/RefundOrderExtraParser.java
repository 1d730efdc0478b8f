/*
 * Turns the JSON extra fields of an in-store refund order into base, goods and payment objects
 * through JsonUtils. Each parser returns null for empty input without calling JsonUtils, so
 * callers must null-check the result. For non-empty input, including malformed JSON, the outcome
 * is whatever JsonUtils.fromJson gives.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.business.order.common.data.to.refundorder.instore.RefundOrderBaseExtra;
import com.sankuai.ng.business.order.common.data.to.refundorder.instore.RefundOrderGoodsExtra;
import com.sankuai.ng.business.order.common.data.to.refundorder.instore.RefundOrderPayExtra;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils;

public final class RefundOrderExtraParser {

    private RefundOrderExtraParser() {
        //unused
    }

    public static RefundOrderBaseExtra parseBaseExtra(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, RefundOrderBaseExtra.class);
    }

    public static RefundOrderGoodsExtra parseGoodsExtra(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, RefundOrderGoodsExtra.class);
    }

    public static RefundOrderPayExtra parsePayExtra(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, RefundOrderPayExtra.class);
    }
}
