/*
 * Every constructor ends in the three-argument one, which inflates the error layout into this view
 * and looks up the refresh button once. After that, the visibility calls show or hide the whole
 * page, and the click listener is handed straight to that button.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 网络异常页：提示网络异常和“刷新”按钮；showNetError 显示、hideNetError 隐藏，点刷新回调 setRefreshClickListener 的监听
 */
public class NetErrorLayout extends FrameLayout {

    private final View refreshView;

    public NetErrorLayout(Context context) {
        this(context, null);
    }

    public NetErrorLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetErrorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_mobile_net_error_layout, this, true);
        refreshView = findViewById(R.id.widget_net_error_refresh);
    }

    public void showNetError() {
        setVisibility(VISIBLE);
    }

    public void hideNetError() {
        setVisibility(GONE);
    }

    public void setRefreshClickListener(View.OnClickListener listener) {
        refreshView.setOnClickListener(listener);
    }
}
