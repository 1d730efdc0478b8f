/*
 * 交易容器所处的页面：点餐或结账。
 */
package com.sankuai.ng.business.deal.host.common.constants;

/**
 * Declaration order fixes the ordinals: ORDER is 0 and CHECKOUT is 1.
 */
public enum PageType {
    ORDER,
    CHECKOUT
}
