/*
 * NumberPeekLayout 挂到窗口后投递的任务：此时已有父布局，扩大加减按钮的点击区域。
 */
package com.sankuai.ng.common.widget.mobile.view;

/**
 * Holds the layout in a strong reference until the posted task runs.
 */
class AttachRunnable implements Runnable {
    private final NumberPeekLayout numberPeekLayout;

    AttachRunnable(NumberPeekLayout numberPeekLayout) {
        this.numberPeekLayout = numberPeekLayout;
    }

    @Override
    public void run() {
        // Only forwards to expandTouchArea.
        numberPeekLayout.expandTouchArea();
    }
}
