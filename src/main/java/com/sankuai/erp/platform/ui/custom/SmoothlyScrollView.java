/*
 * A NestedScrollView that takes over a gesture once the finger moves vertically farther than the
 * system touch slop from where it went down, so child views stop receiving it. Horizontal movement
 * is not checked, and every other case falls through to the base interception logic.
 */
package com.sankuai.erp.platform.ui.custom;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SmoothlyScrollView extends NestedScrollView
{
    private int touchSlop;
    private int downX;
    private int downY;

    public SmoothlyScrollView(Context context)
    {
        super(context);
        // The slop is scaled for screen density and read once per instance.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmoothlyScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmoothlyScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        int action = e.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the distance is measured on screen and not relative
                // to content that is scrolling.
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // With a slop of 16 px, a move from y=300 to y=317 is intercepted, while one to
                // 310 is not.
                if (Math.abs(moveY - downY) > touchSlop)
                {
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
