/*
 * A LinearLayout with two touch changes. The empty dispatchSetPressed keeps its own pressed state
 * from reaching its children. onTouchEvent reports a down event that no child took to an optional
 * NoChildTouchListener and then hands the event to normal LinearLayout handling.
 */
package com.sankuai.erp.waiter.service.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 不把按下状态传给子 View 的 LinearLayout；按下点没有落在接收触摸的子控件上时通知 NoChildTouchListener。
 */
public class NoStateLinearLayout extends LinearLayout {

    private NoChildTouchListener noChildTouchListener;

    public NoStateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoChildDispatcherCallback(NoChildTouchListener listener) {
        this.noChildTouchListener = listener;
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 子控件都没有接收这次触摸时才会走到这里
        if (event.getAction() == MotionEvent.ACTION_DOWN && noChildTouchListener != null) {
            noChildTouchListener.onNoChildDispatchTouch();
        }
        return super.onTouchEvent(event);
    }
}
