/*
 * 交易 SDK 关心的外卖消息类型：新单、退款、取消、自动接单，取值用本地服务外卖推送类型 WmPushTypeEnum 的 type；
 * 其他类型为 OTHER
 */
package com.sankuai.ng.deal.common.sdk.message.enums;

import com.sankuai.sjst.rms.ls.wm.constants.WmPushTypeEnum;

public enum WaiMaiMessageTypeEnum {
    NEW(WmPushTypeEnum.ORDER_ACCEPTED.getType()),
    REFUND(WmPushTypeEnum.AGREE_REFUND.getType()),
    CANCEL(WmPushTypeEnum.ORDER_CANCELLED.getType()),
    AUTO_CONFIRM(WmPushTypeEnum.ORDER_AUTO_CONFIRMED.getType()),
    OTHER(-1);

    /**
     * Push type code taken from WmPushTypeEnum, compared against incoming message types.
     */
    private final int type;

    WaiMaiMessageTypeEnum(int type) {
        this.type = type;
    }

    /**
     * Linear scan in declaration order, where the first matching code wins. Any unmatched code,
     * for example 99, falls through to OTHER, so the result is never null.
     */
    public static WaiMaiMessageTypeEnum getType(int type) {
        for (WaiMaiMessageTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return OTHER;
    }
}
