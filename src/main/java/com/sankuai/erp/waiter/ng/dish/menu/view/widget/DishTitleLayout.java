/*
 * Lays out a title bar with a text title that takes all the spare width and a close icon on the
 * right. Callers set the title text and the close click handler.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 弹窗标题栏：左边标题文字，右边关闭按钮（点击交给设置的关闭监听）
 */
public class DishTitleLayout extends LinearLayout {
    private final TextView titleView;
    private final ImageView closeView;

    public DishTitleLayout(Context context) {
        this(context, null);
    }

    public DishTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        // A width of 0 with weight 1 makes the title fill the remaining space, which keeps the
        // close icon pinned to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        closeView = new ImageView(context);
        closeView.setImageResource(R.drawable.ck_pad_ic_close);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // Passing null removes the handler. Setting a listener also makes the icon clickable.
        closeView.setOnClickListener(listener);
    }
}
