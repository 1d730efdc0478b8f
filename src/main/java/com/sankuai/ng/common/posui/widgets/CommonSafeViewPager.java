/*
 * ViewPager whose touch handlers catch IllegalArgumentException from the base implementation and
 * log it through Logger2. The event is then reported as unhandled, so one bad touch event does not
 * crash the app.
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sankuai.ng.common.log.Logger2;

/**
 * 功能描述： 已处理异常的ViewPager
 */
public class CommonSafeViewPager extends ViewPager {
    private static final String TAG = "CommonSafeViewPager";

    public CommonSafeViewPager(@NonNull Context context) {
        super(context);
    }

    public CommonSafeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger2.logException(TAG, e);
        }
        // Returning false on failure means the pager neither intercepts nor consumes this event.
        // Later events of the gesture go through the same guard.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Logger2.logException(TAG, e);
        }
        return false;
    }
}
