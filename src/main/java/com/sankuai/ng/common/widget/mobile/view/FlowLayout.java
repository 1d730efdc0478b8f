/*
 * 流式布局：按适配器给出的子项从左到右排，一行放不下就换行；行内、行间的间距可设
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class FlowLayout extends ViewGroup {

    /**
     * Gaps in px between items in a row and between rows.
     */
    private int hSpacing;
    private int vSpacing;
    private RecyclerViewBin recyclerViewBin;
    /** 一行最多放几个子项，0 为不限 */
    private int lineBinCount;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHSpaceing(int hSpacing) {
        this.hSpacing = hSpacing;
        requestLayout();
    }

    public void setVSpaceing(int vSpacing) {
        this.vSpacing = vSpacing;
        requestLayout();
    }

    public void setLineBinCount(int lineBinCount) {
        this.lineBinCount = lineBinCount;
        requestLayout();
    }

    public void setRecyclerViewBin(RecyclerViewBin recyclerViewBin) {
        // Takes effect at the next setAdapter call; no relayout is requested.
        this.recyclerViewBin = recyclerViewBin;
    }

    /**
     * 按适配器重建子项；移除的子项放进回收站，下次取同位置的子项时复用
     */
    public void setAdapter(BaseAdapter adapter) {
        // Old children go to the bin before they are removed. With a bin of capacity 3 and 5
        // children, only the first 3 are kept.
        for (int i = 0; i < getChildCount(); i++) {
            if (recyclerViewBin != null) {
                recyclerViewBin.put(getChildAt(i));
            }
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // The adapter is read once here and not observed, so data changes need another setAdapter
        // call. take hands out kept views in the order they were put in, so item i gets former
        // child i while the bin lasts. null makes the adapter create a new view.
        for (int i = 0; i < adapter.getCount(); i++) {
            View convertView = recyclerViewBin == null ? null : recyclerViewBin.take();
            addView(adapter.getView(i, convertView, this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no wrapping limit.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // lineWidth > 0 keeps at least one item on every row, even an item wider than
            // maxWidth. Example: maxWidth 300, hSpacing 10, widths 120, 120, 120. The row is 120,
            // then 250; the third item would need 380 > 300, so it starts a new row.
            if (lineWidth > 0 && (lineWidth + hSpacing + w > maxWidth || (lineBinCount > 0 && lineCount >= lineBinCount))) {
                // Adds the finished row's height plus one vSpacing. The last row is added after
                // the loop, with no trailing gap.
                height += lineHeight + vSpacing;
                lineWidth = w;
                lineHeight = h;
                lineCount = 0;
            } else {
                lineWidth = lineWidth == 0 ? w : lineWidth + hSpacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
            lineCount++;
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        // An exact width is kept as given. Otherwise the widest row plus padding is reported.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        // resolveSize fits the content height to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the previous item's trailing hSpacing, so this matches
            // onMeasure's test lineWidth + hSpacing + w > maxWidth. Rows then break at the same
            // items when the width is the measured one.
            if (x > getPaddingLeft() && (x + w > maxRight || (lineBinCount > 0 && lineCount >= lineBinCount))) {
                x = getPaddingLeft();
                y += lineHeight + vSpacing;
                lineHeight = 0;
                lineCount = 0;
            }
            lineCount++;
            // Items align to the top of their row; shorter items are not centered.
            child.layout(x, y, x + w, y + h);
            x += w + hSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * 子项回收站：最多留 capacity 个移除的子项
     */
    public static class RecyclerViewBin {

        /**
         * Caps how many removed views are held; any extras are dropped.
         */
        private final int capacity;
        private final java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();

        public RecyclerViewBin(int capacity) {
            this.capacity = capacity;
        }

        void put(View view) {
            if (views.size() < capacity) {
                views.offer(view);
            }
        }

        View take() {
            // First in, first out; returns null when the bin is empty.
            return views.poll();
        }
    }
}
