/*
 * 应用类型：平板点餐（PAD）或点餐助手（MOBILE）；连接本地服务后按它选首页，提示文字也按它选
 */
package com.sankuai.ng.account.waiter.constant;

/**
 * A plain enum with no codes; it is compared by constant identity.
 */
public enum AppCode {
    PAD,
    MOBILE
}
