/*
 * 替身（stand-in）：登录中心 SDK 的输入框基类。右侧图标（切换图标）可显示或隐藏，点中右侧图标时回调监听者
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BasicInputText extends AppCompatEditText {
    private Drawable toggleDrawable;
    private boolean rightVisible;
    private a rightListener;

    public BasicInputText(Context context) {
        super(context);
    }

    public BasicInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasicInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToggleDrawable(Drawable drawable) {
        toggleDrawable = drawable;
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        showRight();
    }

    public void setRightCompoundDrawableVisibility(boolean visible) {
        rightVisible = visible;
        showRight();
    }

    /** 右侧图标是否显示 */
    public boolean a() {
        return rightVisible;
    }

    public void setOnRightCompoundDrawableListen(a listener) {
        rightListener = listener;
    }

    private void showRight() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], rightVisible ? toggleDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && rightListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            rightListener.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** 右侧图标的点击监听 */
    public interface a {
        void onClick(View v);
    }
}
