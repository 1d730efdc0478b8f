package com.sankuai.erp.waiter.ng.table.base;

/**
 * ViewModel 标记接口
 */
public interface ViewModel2 {
}
