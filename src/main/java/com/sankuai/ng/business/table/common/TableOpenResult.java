/*
 * 开台、锁台等桌台操作交回的结果：由开台弹窗等实现，调用方拿到后自行决定何时展示
 */
package com.sankuai.ng.business.table.common;

/**
 * Declares no methods, so it only marks a type.
 */
public interface TableOpenResult {
}
