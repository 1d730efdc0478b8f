package com.sankuai.erp.rms.waiter.pad.order.common.view;

/**
 * 点菜操作监听
 */
public interface OrderChangedListener {
    /**
     * 单据发生变化时回调
     */
    void onOrderChanged(boolean available, int count);
}
