/*
 * Reserves space around and draws one divider Drawable beside the items of a RecyclerView laid out
 * by FlexboxLayoutManager. getItemOffsets reserves the space. addLineOffsets covers items that are
 * not first in their flex line, and addEndDividerOffsets covers items whose flexLineIndex is not
 * 0. onDraw then paints a horizontal and a vertical strip for each attached child. It places them
 * outside the child's margins, using the same bY_(), bX_() and flex direction checks that choose
 * the sides in the offset helpers. The shared state is just dividerMode and divider, and both are
 * read on every offset and draw pass, so changes show on the next layout or draw.
 */
package com.sankuai.ng.common.posui.widgets.flexbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * ItemDecoration for a {@link RecyclerView} laid out by {@link FlexboxLayoutManager}.
 * It draws horizontal and/or vertical dividers between items, depending on the divider mode.
 * <p>
 * Horizontal dividers use the intrinsic height of the divider drawable, vertical ones its
 * intrinsic width.
 */
public class FlexboxDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute lookup; the constructor reads it back at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Divider mode that draws horizontal dividers.
     */
    public static final int DIVIDER_HORIZONTAL = 1;
    /**
     * Divider mode that draws vertical dividers.
     */
    public static final int DIVIDER_VERTICAL = 1 << 1;
    /**
     * Divider mode used when this ItemDecoration draws both horizontal and vertical dividers.
     */
    public static final int DIVIDER_BOTH = DIVIDER_HORIZONTAL | DIVIDER_VERTICAL;

    /**
     * Bit mask of DIVIDER_HORIZONTAL and DIVIDER_VERTICAL; a value with neither bit set reserves
     * no space and draws nothing.
     */
    private int dividerMode;
    /**
     * Horizontal strips use its intrinsic height as thickness and vertical strips its intrinsic
     * width.
     */
    private Drawable divider;

    /**
     * Creates an ItemDecoration that draws both horizontal and vertical dividers.
     * <p>
     * This constructor uses the default theme's {@link android.R.attr#listDivider} attribute to get
     * the divider drawable. If you want to supply your own resource, please use
     * {@link #setDivider(Drawable)} afterwards.
     *
     * @param context Current context, it will be used to access resources.
     */
    public FlexboxDividerItemDecoration(Context context) {
        // The TypedArray must be recycled once read, so the drawable is taken first and recycle
        // follows.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setDividerMode(DIVIDER_BOTH);
    }

    /**
     * Sets the Drawable for this ItemDecoration.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDivider(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.divider = drawable;
    }

    /**
     * Sets the dividers drawn or not.
     *
     * @param dividerMode {@link FlexboxDividerItemDecoration#DIVIDER_HORIZONTAL},
     *                    {@link FlexboxDividerItemDecoration#DIVIDER_VERTICAL} or
     *                    {@link FlexboxDividerItemDecoration#DIVIDER_BOTH}.
     *                    Only the dividers whose bits are set are drawn.
     */
    public void setDividerMode(int dividerMode) {
        this.dividerMode = dividerMode;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // An item whose index is 0 returns without touching outRect; RecyclerView clears the rect
        // before calling, so that item gets no offsets.
        int itemIndex = parent.g(view);
        if (itemIndex == 0) {
            // Do not draw a divider before the item whose index is 0.
            return;
        }
        // In each bY_() branch the two helpers write opposite axes (one top/bottom, the other
        // left/right), so the second call does not undo the first.
        if (hasHorizontalDivider() || hasVerticalDivider()) {
            // The cast fails with ClassCastException if the RecyclerView uses any other layout
            // manager.
            FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
            List<FlexLine> flexLines = layoutManager.getFlexLines();
            addLineOffsets(outRect, itemIndex, layoutManager, flexLines, layoutManager.getFlexDirection());
            addEndDividerOffsets(outRect, itemIndex, layoutManager, flexLines);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Sets the offset across flex lines. It does nothing for an empty line list or when
     * flexLineIndex is 0. With bY_() true it puts the divider height on top, or zeroes top and
     * bottom without the horizontal bit. Otherwise it puts the divider width on the right when
     * bX_() is true and on the left when it is false. Without the vertical bit it returns and
     * leaves left and right as they were.
     */
    private void addEndDividerOffsets(Rect outRect, int itemIndex, FlexboxLayoutManager layoutManager, List<FlexLine> flexLines) {
        if (flexLines.size() == 0) {
            return;
        }
        int flexLineIndex = layoutManager.f(itemIndex);
        if (flexLineIndex == 0) {
            return;
        }
        if (layoutManager.bY_()) {
            if (!hasHorizontalDivider()) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                outRect.top = divider.getIntrinsicHeight();
                outRect.bottom = 0;
            }
        } else {
            if (!hasVerticalDivider()) {
                return;
            }
            if (layoutManager.bX_()) {
                outRect.right = divider.getIntrinsicWidth();
                outRect.left = 0;
            } else {
                outRect.left = divider.getIntrinsicWidth();
                outRect.right = 0;
            }
        }
    }

    /**
     * Sets the offset inside a flex line, skipping items that isFirstOfFlexLine reports as first.
     * With bY_() true the divider width goes right or left by bX_(). Otherwise the divider height
     * goes at the bottom for flex direction 3 and at the top for any other direction. Each branch
     * zeroes its axis when its divider bit is off. flexDirection is read only in the second
     * branch.
     */
    private void addLineOffsets(Rect outRect, int itemIndex, FlexboxLayoutManager layoutManager, List<FlexLine> flexLines, int flexDirection) {
        if (isFirstOfFlexLine(itemIndex, flexLines, layoutManager)) {
            return;
        }
        if (layoutManager.bY_()) {
            if (!hasVerticalDivider()) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (layoutManager.bX_()) {
                    outRect.right = divider.getIntrinsicWidth();
                    outRect.left = 0;
                } else {
                    outRect.left = divider.getIntrinsicWidth();
                    outRect.right = 0;
                }
            }
        } else {
            if (!hasHorizontalDivider()) {
                outRect.top = 0;
                outRect.bottom = 0;
            } else {
                if (flexDirection == 3) {
                    outRect.bottom = divider.getIntrinsicHeight();
                    outRect.top = 0;
                } else {
                    outRect.top = divider.getIntrinsicHeight();
                    outRect.bottom = 0;
                }
            }
        }
    }

    /**
     * For every attached child, a strip as wide as the divider sits outside the child's horizontal
     * margin: right of it when bX_() is true, left of it otherwise.
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        if (!hasVerticalDivider()) {
            return;
        }
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        // These bounds serve only as clamp limits for the extended strips below.
        int parentTop = parent.getTop() - parent.getPaddingTop();
        int parentBottom = parent.getBottom() + parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        int flexDirection = layoutManager.getFlexDirection();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left;
            int right;
            if (layoutManager.bX_()) {
                left = view.getRight() + params.rightMargin;
                right = left + divider.getIntrinsicWidth();
            } else {
                right = view.getLeft() - params.leftMargin;
                left = right - divider.getIntrinsicWidth();
            }
            int top;
            int bottom;
            // With bY_() true the strip spans the child's margin box. Otherwise it is stretched by
            // the divider height toward the neighbouring line to fill the corner, clamped to the
            // parent bound. For example, top 100, topMargin 4 and height 2 give max(94,
            // parentTop).
            if (layoutManager.bY_()) {
                top = view.getTop() - params.topMargin;
                bottom = view.getBottom() + params.bottomMargin;
            } else {
                if (flexDirection == 3) {
                    bottom = Math.min(view.getBottom() + params.bottomMargin + divider.getIntrinsicHeight(), parentBottom);
                    top = view.getTop() - params.topMargin;
                } else {
                    top = Math.max(view.getTop() - params.topMargin - divider.getIntrinsicHeight(), parentTop);
                    bottom = view.getBottom() + params.bottomMargin;
                }
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Mirrors drawVerticalDividers on the other axis. The strip is divider-height tall, below the
     * child for flex direction 3 and above it otherwise. With bY_() true it is widened by the
     * divider width on the side bX_() selects and clamped to parentLeft or parentRight.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        if (!hasHorizontalDivider()) {
            return;
        }
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        int flexDirection = layoutManager.getFlexDirection();
        int parentLeft = parent.getLeft() - parent.getPaddingLeft();
        int parentRight = parent.getRight() + parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top;
            int bottom;
            if (flexDirection == 3) {
                top = view.getBottom() + params.bottomMargin;
                bottom = top + divider.getIntrinsicHeight();
            } else {
                bottom = view.getTop() - params.topMargin;
                top = bottom - divider.getIntrinsicHeight();
            }
            int right;
            int left;
            if (layoutManager.bY_()) {
                if (layoutManager.bX_()) {
                    right = Math.min(view.getRight() + params.rightMargin + divider.getIntrinsicWidth(), parentRight);
                    left = view.getLeft() - params.leftMargin;
                } else {
                    left = Math.max(view.getLeft() - params.leftMargin - divider.getIntrinsicWidth(), parentLeft);
                    right = view.getRight() + params.rightMargin;
                }
            } else {
                left = view.getLeft() - params.leftMargin;
                right = view.getRight() + params.rightMargin;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Each mask has one positive bit, so a result above zero means the bit is set.
     */
    private boolean hasHorizontalDivider() {
        return (dividerMode & DIVIDER_HORIZONTAL) > 0;
    }

    private boolean hasVerticalDivider() {
        return (dividerMode & DIVIDER_VERTICAL) > 0;
    }

    /**
     * Returns true when the getFlexLinesInternal entry at flexLineIndex has o equal to itemIndex,
     * or when itemIndex is 0. A flexLineIndex of -1 or one past the list skips the first test.
     * With lines present it also returns true when the last entry's p equals itemIndex - 1; for
     * example, p = 7 makes item 8 count as first.
     */
    private boolean isFirstOfFlexLine(int itemIndex, List<FlexLine> flexLines, FlexboxLayoutManager layoutManager) {
        int flexLineIndex = layoutManager.f(itemIndex);
        if (flexLineIndex != -1 && flexLineIndex < layoutManager.getFlexLinesInternal().size()
                && layoutManager.getFlexLinesInternal().get(flexLineIndex).o == itemIndex) {
            return true;
        }
        if (itemIndex == 0) {
            return true;
        }
        if (flexLines.size() == 0) {
            return false;
        }
        int lineLastItemIndex = flexLines.get(flexLines.size() - 1).p;
        return lineLastItemIndex == (itemIndex - 1);
    }
}
