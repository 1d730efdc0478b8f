/*
 * 选桌页的用途：并台、转台、转菜，或服务员选择负责的桌台。
 */
package com.sankuai.ng.business.table.common;

/**
 * Four constants in fixed order, so their ordinals run from 0 for MERGE to 3 for WAITER.
 */
public enum TableSelectEnum {
    MERGE,
    TRANSFER,
    TRANSFER_DISH,
    WAITER
}
