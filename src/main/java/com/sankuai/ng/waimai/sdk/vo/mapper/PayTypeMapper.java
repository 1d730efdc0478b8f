/*
 * Typed RxJava Function that converts a UnifiedWmOrderPayOnlineTypeEnum into the SDK's
 * WmPayTypeEnum by delegating to WmPayTypeEnum.getType, so the mapping rules live in that enum
 * rather than here.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderPayOnlineTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPayTypeEnum;

import io.reactivex.functions.Function;

class PayTypeMapper implements Function<UnifiedWmOrderPayOnlineTypeEnum, WmPayTypeEnum> {
    public static final PayTypeMapper INSTANCE = new PayTypeMapper();

    public PayTypeMapper() {
    }

    @Override
    public WmPayTypeEnum apply(UnifiedWmOrderPayOnlineTypeEnum unified) throws Exception {
        return WmPayTypeEnum.getType(unified);
    }
}
