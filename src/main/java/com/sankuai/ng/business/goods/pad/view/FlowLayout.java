/*
 * Arranges children left to right in rows that wrap, like tags. onMeasure walks the visible
 * children and sizes the view to the widest row and the sum of the row heights. onLayout repeats
 * the same wrapping to fill lines, lineHeights and lineWidths, then places each row according to
 * the gravity read from tag_gravity. Each child's margins count toward its size, so children must
 * carry MarginLayoutParams; the generateLayoutParams overrides supply them. indexOfView reads the
 * rows left by the last onLayout.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.text.TextUtilsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 标签流式布局类
 */
public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";
    /**
     * Rows of visible children, rebuilt on every onLayout. Index i lines up with lineHeights and
     * lineWidths, which hold that row's tallest child and its summed width, margins included.
     */
    protected List<List<View>> lines = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * Values of tag_gravity. Start packs rows against the left padding, center centres them, and
     * end pushes them to the right.
     */
    private static final int GRAVITY_START = -1;
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_END = 1;
    /**
     * Row being filled during onLayout. Each finished row is stored in lines and a fresh list
     * replaces it, so stored rows never share a list.
     */
    private List<View> currentLine = new ArrayList<>();
    private int gravity;

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Entries are read by their position in the requested array, so index 1 is tag_gravity;
        // with no value set, the gravity is start.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{R.attr.max_select, R.attr.tag_gravity});
        gravity = ta.getInt(1, GRAVITY_START);
        // A right-to-left locale (direction 1) swaps start and end gravity; center stays.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            gravity = gravity == GRAVITY_CENTER ? GRAVITY_CENTER : (gravity == GRAVITY_START ? GRAVITY_END : GRAVITY_START);
        }
        ta.recycle();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A row may be at most this width minus the horizontal padding; rows wrap against that
        // limit whatever the width mode.
        int viewSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int viewSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidthMax = 0;
        int lineHeightMax = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A gone child takes no space. If it is the last child, though, the open row must
            // still be added to the totals here, because the closing step below is skipped.
            if (child.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    width = Math.max(lineWidthMax, width);
                    height += lineHeightMax;
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // If the child would overflow, the open row is added to the totals and the child
                // starts a new row. Example: with 300 px of room and three children 120 px wide
                // (margins included), the first two make a 240 px row and the third wraps. At the
                // end, width is 240 and height is the two row heights added together.
                if (lineWidthMax + childWidth > viewSizeWidth - getPaddingLeft() - getPaddingRight()) {
                    width = Math.max(width, lineWidthMax);
                    height += lineHeightMax;
                    lineWidthMax = childWidth;
                    lineHeightMax = childHeight;
                } else {
                    lineWidthMax += childWidth;
                    lineHeightMax = Math.max(lineHeightMax, childHeight);
                }

                if (i == childCount - 1) {
                    width = Math.max(lineWidthMax, width);
                    height += lineHeightMax;
                }
            }
        }
        // Exact specs are used as given. Otherwise the content size plus padding is reported, for
        // example 240 + 10 + 10 = 260 px wide with 10 px of padding on each side.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? viewSizeWidth : width + getPaddingLeft() + getPaddingRight(), modeHeight == MeasureSpec.EXACTLY ? viewSizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so every row list is cleared and the rows are rebuilt from
        // the measured child sizes.
        this.lines.clear();
        this.lineHeights.clear();
        this.lineWidths.clear();
        this.currentLine.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int childCount = this.getChildCount();
        int startL;
        for (startL = 0; startL < childCount; startL++) {
            View child = this.getChildAt(startL);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();
                // Same wrap test as onMeasure, using getWidth() minus padding, so the rows match
                // the measured ones as long as the width has not changed in between.
                if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - this.getPaddingLeft() - this.getPaddingRight()) {
                    this.lineHeights.add(lineHeight);
                    this.lines.add(this.currentLine);
                    this.lineWidths.add(lineWidth);
                    lineWidth = 0;
                    lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                    this.currentLine = new ArrayList<>();
                }
                lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
                lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
                this.currentLine.add(child);
            }
        }

        // The last open row is never closed inside the loop, so it is added here. With no visible
        // children this leaves one empty row of width 0 and height 0.
        this.lineHeights.add(lineHeight);
        this.lineWidths.add(lineWidth);
        this.lines.add(this.currentLine);
        startL = this.getPaddingLeft();
        int startT = this.getPaddingTop();
        int lineNum = this.lines.size();
        for (int i = 0; i < lineNum; ++i) {
            this.currentLine = this.lines.get(i);
            lineHeight = this.lineHeights.get(i);
            int currentLineWidth = this.lineWidths.get(i) != null ? this.lineWidths.get(i) : 0;
            // Gravity changes only the starting x. The children of a row are then placed one after
            // another, each shifted by its own margins.
            switch (this.gravity) {
                case GRAVITY_START:
                    startL = this.getPaddingLeft();
                    break;
                case GRAVITY_CENTER:
                    // Example: width 400, row width 200 and 10 px padding on each side give a start
                    // x of (400 - 200 - 20) / 2 + 10 = 100.
                    startL = (width - currentLineWidth - this.getPaddingLeft() - this.getPaddingRight()) / 2 + this.getPaddingLeft();
                    break;
                case GRAVITY_END:
                    // Example: width 400, row width 200 and 10 px padding on each side give 400 -
                    // 200 - 10 = 190, so the row ends at the right padding.
                    startL = width - currentLineWidth - this.getPaddingRight();
                    // The row is reversed in place. For end gravity, the stored row, and so
                    // indexOfView, follow the reversed order rather than the child order.
                    Collections.reverse(this.currentLine);
                    break;
                default:
                    break;
            }

            for (int j = 0; j < this.currentLine.size(); ++j) {
                View child = this.currentLine.get(j);
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int lc = startL + lp.leftMargin;
                    int tc = startT + lp.topMargin;
                    int rc = lc + child.getMeasuredWidth();
                    int bc = tc + child.getMeasuredHeight();
                    child.layout(lc, tc, rc, bc);
                    startL += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
            }

            // Rows stack with no gap apart from the children's own margins; each row moves down by
            // its tallest child plus margins.
            startT += lineHeight;
        }

    }

    /**
     * Children inflated from XML get MarginLayoutParams, so their margins are read; the casts in
     * onMeasure and onLayout depend on this.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params: wrap content in both directions (-2) and zero
        // margins.
        return new MarginLayoutParams(-2, -2);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Wraps params from another source in MarginLayoutParams, keeping their width and height.
        return new MarginLayoutParams(p);
    }

    /**
     * 返回 view 在其所在行中的位置，找不到时返回 -1
     */
    public int indexOfView(View view) {
        // Scans the rows in order and returns the index within the first row holding this exact
        // instance, not its index among all children. For null, or before the first layout, the
        // result is -1. Example: with rows [a, b] and [c], c gives 0.
        if (!this.lines.isEmpty() && view != null) {
            for (List<View> line : this.lines) {
                if (line != null && line.size() > 0) {
                    for (int i = 0; i < line.size(); ++i) {
                        if (line.get(i) == view) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }
}
