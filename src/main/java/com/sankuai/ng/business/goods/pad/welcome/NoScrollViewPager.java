/*
 * ViewPager whose touch-driven paging can be switched off. While disabled it neither intercepts
 * touches from its children nor runs its own swipe handling. Programmatic page changes still work.
 */
package com.sankuai.ng.business.goods.pad.welcome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping stays disabled until setScrollEnable(true) is called.
     */
    private boolean scrollEnabled;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnabled = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if(scrollEnabled) {
            return super.onInterceptTouchEvent(e);
        }else {
            // Returning false leaves each touch to the child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Consume the event so that swiping does nothing.
            return true;
        }
    }
}
