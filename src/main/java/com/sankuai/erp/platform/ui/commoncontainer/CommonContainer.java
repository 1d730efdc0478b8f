/*
 * A flow layout: visible children are placed left to right and wrap to a new line once the running
 * width passes the container width, with a margin counted after each child. Measuring claims the
 * full available width and derives the height from the number of lines. Layout repeats the same
 * wrapping walk to compute each child's box. Children come from a ContainerAdapter, and
 * refreshChildren rebuilds them all from its data list.
 */
package com.sankuai.erp.platform.ui.commoncontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用容器层，分享多数据渲染效果
 */

public class CommonContainer extends ViewGroup
{
    /**
     * Static, so setViewMargin and setViewSpace change spacing for every instance, not just this
     * one.
     */
    private static int viewMargin = 10;
    private static int viewSpace = 5;
    private ContainerAdapter adapter;

    public CommonContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CommonContainer(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The container always claims the whole width from the spec, whatever its mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        int count = getChildCount();

        int childWidth = 0;
        int childHeight = 0;

        int tmpLineWidth = 0;
        int tmpLineHeight = viewMargin;//tmpLineHeight要加上第一个margin值
        int lineNum = 0;

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            // GONE children take no space and do not advance the line.
            if (child.getVisibility() == View.GONE)
                continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            // Margin 10, children 100 wide, maxWidth 350: the running width goes 110, 220, 330,
            // then 440 wraps and restarts at 110.
            tmpLineWidth += childWidth + viewMargin;
            // Recomputed from the current child each time, so the final value is built from the
            // last visible child's height: three lines of 40 px children with margin 10 give 3 ×
            // 50 = 150.
            tmpLineHeight = (lineNum + 1) * (childHeight + viewMargin);

            if (tmpLineWidth > maxWidth)
            {
                tmpLineWidth = childWidth + viewMargin; //换行后，新一行从当前view开始计算
                lineNum++;
                tmpLineHeight = (lineNum + 1) * (childHeight + viewMargin);
            }
        }

        //所有孩子measureChild之后，整个容器的宽度等于maxWidth,高度为tmpLineHeight加上上下margin
        setMeasuredDimension(maxWidth, viewMargin + tmpLineHeight + viewMargin);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int count = getChildCount();
        // Same wrapping rule as onMeasure, but checked against the laid-out width r - l.
        int maxWidth = r - l;

        int tmpLineWidth = 0;
        int top = 0;
        int left = 0;
        int right;
        int bottom;
        int lineNum = 0;

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;

            int childWidth = child.getMeasuredWidth() + viewMargin;
            int childHeight = child.getMeasuredHeight() + viewMargin;

            tmpLineWidth += childWidth;
            //未换行时，按当前行计算位置
            left = tmpLineWidth;
            top = (lineNum + 1) * childHeight;

            //超过最大宽度则换行
            if (tmpLineWidth > maxWidth)
            {
                tmpLineWidth = childWidth;
                lineNum++;

                top = (lineNum + 1) * childHeight;
                // A wrapped child starts the new line, so its running right end is its own width
                // plus margin.
                left = childWidth;
            }

            //加上margin和space间距后确定子view的位置
            bottom = top + viewSpace;
            top = top - childHeight + viewMargin + viewSpace;

            // Example with margin 10, space 5 and a first child of 100×40: the slot is 110×50, so
            // left = 110 - 110 + 15 = 15, right = 120, top = 50 - 50 + 15 = 15 and bottom = 55.
            left = left - childWidth + viewMargin + viewSpace;
            right = tmpLineWidth + viewMargin;
            child.layout(left, top, right, bottom);
        }
    }

    public void setViewMargin(int margin)
    {
        // Takes effect on the next measure and layout pass; nothing here requests one.
        CommonContainer.viewMargin = margin;
    }

    public void setViewSpace(int space)
    {
        CommonContainer.viewSpace = space;
    }

    public void setAdapter(ContainerAdapter adapter)
    {
        // A null adapter is ignored and the current one stays.
        if (adapter != null)
        {
            this.adapter = adapter;
            // Gives the adapter a back reference so its updateData can rebuild this container.
            this.adapter.setContainer(this);
            refreshChildren();
        }
    }

    public void refreshChildren()
    {
        if (adapter != null && adapter.getData() != null)
        {
            // Each refresh discards all children and creates one view per item, so views are never
            // reused; with no data nothing is removed.
            removeAllViews();
            for (int i = 0; i < adapter.getData().size(); i++)
            {
                addView(adapter.createView(i));
            }
        }
    }
}
