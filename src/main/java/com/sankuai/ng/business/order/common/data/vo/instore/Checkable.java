/*
 * 可被勾选的订单列表项：报告自己当前是否被选中。
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

/**
 * Read-only: the interface offers no way to change the selection.
 */
public interface Checkable {

    boolean isSelected();
}
