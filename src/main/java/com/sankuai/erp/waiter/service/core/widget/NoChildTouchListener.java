/*
 * Declares a single no-argument callback for implementers to be notified through.
 */
package com.sankuai.erp.waiter.service.core.widget;

/**
 * 触摸事件监听接口，用于在没有子控件接收触摸事件的情况下收到通知
 */
public interface NoChildTouchListener {
    void onNoChildDispatchTouch();
}
