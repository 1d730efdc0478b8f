/*
 * 用 Jackson 在本地服务的传输对象与营销计算的业务对象之间按字段名转换。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.sankuai.sjst.rms.ls.discount.to.DiscountLimitUsedTO;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;

final class JacksonUtils {

    /**
     * One shared mapper serves every call; a configured ObjectMapper can be used from many
     * threads. Unknown properties are ignored, so TO fields that DiscountLimitUsed lacks are
     * dropped instead of failing the conversion.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    private JacksonUtils() {
    }

    static DiscountLimitUsed convert(DiscountLimitUsedTO to) {
        // A null input gives null back. convertValue matches fields by name, so a field named
        // differently on the two sides is left unset.
        return to == null ? null : MAPPER.convertValue(to, DiscountLimitUsed.class);
    }
}
