/*
 * Lays children out in a grid of equal cells separated by fixed pixel gaps, and can paint divider
 * drawables into those gaps. Measuring gives each child its share of the width, and of the height
 * when that is exact, and sets margins that form the gaps. Drawing recomputes the same cell size
 * to place the dividers before the children are drawn over them.
 */
package com.sankuai.erp.waiter.service.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;

import com.sankuai.erp.rms.waiter.pad.R;

public class FillGridLayout extends GridLayout {

    /**
     * Gap sizes in pixels: spacingH between columns, spacingV between rows.
     */
    private int spacingH;
    private int spacingV;

    private Drawable verticalDivider;

    private Drawable horizontalDivider;

    public FillGridLayout(Context context) {
        super(context);
        spacingH = 1;
        spacingV = 1;
    }

    public FillGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacingH = 1;
        spacingV = 1;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.ns_gridlayout_divider_h,
                R.attr.ns_gridlayout_divider_v,
                R.attr.ns_gridlayout_item_spaceing_h,
                R.attr.ns_gridlayout_item_spaceing_v,
        });

        // Indices follow the array above: 0 and 1 are the horizontal and vertical dividers, and 2
        // and 3 the column and row gaps. Fractional dimensions are truncated, and any gap at or
        // below zero is raised to 1 just after.
        spacingH = (int) typedArray.getDimension(2, 1);
        spacingV = (int) typedArray.getDimension(3, 1);
        horizontalDivider = typedArray.getDrawable(0);
        verticalDivider = typedArray.getDrawable(1);
        typedArray.recycle();
        spacingH = spacingH <= 0 ? 1 : spacingH;
        spacingV = spacingV <= 0 ? 1 : spacingV;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // 减去分隔线的宽度或高度，绘制两个分隔线
        final int row = getRowCount();
        final int col = getColumnCount();
        // With no rows or columns there is no cell size to divide by, so only the children are
        // drawn.
        if (row == 0 || col == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int paddingLeft = getPaddingStart();
        int paddingRight = getPaddingEnd();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int cellHeight = (getHeight() - paddingTop - paddingBottom - (row - 1) * spacingV) / row;
        int cellWidth = (getWidth() - paddingLeft - paddingRight - (col - 1) * spacingH) / col;

        if (horizontalDivider != null) {
            for (int i = 1; i < row; i++) {
                // Each divider fills the gap below row i - 1. With top padding 10, cell height 100
                // and spacingV 4, the first one spans 110 to 114, starting where the first row
                // ends.
                int top = (cellHeight + spacingV) * i + paddingTop - spacingV;
                Rect ab = new Rect(paddingLeft, top, getWidth() - paddingRight, top + spacingV);
                horizontalDivider.setBounds(ab);
                horizontalDivider.draw(canvas);

                Log.d("---->", "top = " + top);
            }
        }
        if (verticalDivider != null) {

            for (int i = 1; i < col; i++) {
                int left = (cellWidth + spacingH) * i + paddingLeft - spacingH;
                Rect ab = new Rect(left, paddingTop, left + spacingH, getHeight() - paddingBottom);
                verticalDivider.setBounds(ab);
                verticalDivider.draw(canvas);
                Log.d("---->", "left = " + left);
            }

        }
        // Children are drawn last so they paint over the dividers.
        super.dispatchDraw(canvas);
    }

    /**
     * Stored as given, without the constructor's clamp to 1, and used on the next measure and
     * draw.
     */
    public void setSpaceingH(int spacingH) {
        this.spacingH = spacingH;
    }

    public void setSpaceingV(int spacingV) {
        this.spacingV = spacingV;
    }


    private static final Spec unspecifiedSpec = GridLayout.spec(GridLayout.UNDEFINED);

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 根据列数计算每个元素宽度
        // 根据行数计算每个原宽高度

        int count = getChildCount();
        int paddingW = getPaddingLeft() + getPaddingRight();
        int paddingH = getPaddingTop() + getPaddingBottom();
        int columnCount = getColumnCount();
        int rowCount = getRowCount();
        int columnSpacing = spacingH;

        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;

        int maxWidth = MeasureSpec.getSize(widthSpec);
        int maxHeight = MeasureSpec.getSize(heightSpec) - paddingH;

        if (columnCount == 0 || rowCount == 0) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }

        // columnCount is non-zero here, since zero returned above. For example,
        // width 1000, padding 20, 4 columns, spacing 8 gives (980 - 24) / 4 = 239.
        int widthPer = ((maxWidth - paddingW) - (columnCount - 1) * columnSpacing) / columnCount;
        // Rows get a fixed height only under an EXACTLY spec: 600 px, no padding, 3 rows and
        // spacingV 6 give (600 - 12) / 3 = 196. Otherwise children wrap their content.
        int heightPer = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? (maxHeight - (rowCount - 1) * spacingV) / rowCount : LayoutParams.WRAP_CONTENT;

        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.width = widthPer;
            // Children whose row spec equals unspecifiedSpec keep a wrap-content height whatever
            // heightPer is.
            if (!unspecifiedSpec.equals(params.rowSpec)) {
                params.height = heightPer;
            } else {
                params.height = LayoutParams.WRAP_CONTENT;
            }
            // Grid position comes from the child index alone. With 4 columns, child 5 is in column
            // 1, row 1, so it gets a top margin of spacingV and a right margin of spacingH.
            int left = i % columnCount;
            int top = i / columnCount;

            int right = left == columnCount - 1 ? 0 : spacingH;
            int bottom = 0;
            params.setMargins(0, top == 0 ? 0 : spacingV, right, bottom);
            child.setLayoutParams(params);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
