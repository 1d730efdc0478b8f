/*
 * 平台列表的分隔线：每项下方画一条给定颜色、给定高度（像素）的线，最后一项下不画；
 * 左右可各缩进一个尺寸资源。颜色可给色值（setColor）或颜色资源（color）；高度可给像素，size 也收尺寸资源。
 */
package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * getItemOffsets reserves the gap below each item and onDraw paints into that same gap, so the
 * line never covers a child.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One Paint reused for every draw; only its colour is ever set.
     */
    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;

    /**
     * Package-private: built through Builder, which turns resources into pixel values first.
     */
    DividerDecoration(int color, int height, int marginLeft, int marginRight) {
        this.paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        // With no adapter the count is 0, so every child counts as last and gets no divider.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 5 items only position 4 reaches count - 1 = 4; a child already gone from
        // the adapter reports -1, so it still gets a divider unless the adapter is empty.
        return parent.getChildAdapterPosition(view) >= count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; left, top and right stay 0.
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The horizontal extent is the same for every row. Example: width 1080, padding 16 on each
        // side, margins 32 and 0 give left 48 and right 1064.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // getBottom is the layout position and ignores translation, so during item
                // animations the line stays where the item was laid out.
                int top = child.getBottom();
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * Height defaults to 1 pixel; color defaults to 0, which is fully transparent.
         */
        private int height = 1;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Resolves the colour resource at once through the builder's context.
         */
        public Builder color(@ColorRes int colorRes) {
            return setColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Example: size(2) gives a 2-pixel line, while a dimen id goes through
         * getDimensionPixelSize, which rounds to whole pixels.
         */
        public Builder size(int size) {
            // 资源 id 高字节为包号（非 0），像素值不会到这么大
            return setHeight(size >>> 24 != 0 ? context.getResources().getDimensionPixelSize(size) : size);
        }

        /**
         * Both margins must be dimen resources, since there is no raw-pixel setter; margins never
         * set stay 0.
         */
        public Builder margin(@DimenRes int left, @DimenRes int right) {
            this.marginLeft = context.getResources().getDimensionPixelSize(left);
            this.marginRight = context.getResources().getDimensionPixelSize(right);
            return this;
        }

        /**
         * Values are copied at build time, so later builder calls do not change decorations
         * already built.
         */
        public DividerDecoration build() {
            return new DividerDecoration(color, height, marginLeft, marginRight);
        }
    }
}
