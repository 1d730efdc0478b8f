/*
 * 交易容器页面上的操作类型：默认操作。
 */
package com.sankuai.ng.business.deal.host.common.constants;

public enum ActionType {
    /**
     * The only constant, so every action type is DEFAULT.
     */
    DEFAULT
}
