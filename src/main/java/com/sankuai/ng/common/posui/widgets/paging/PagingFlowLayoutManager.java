/*
 * Flex-based layout manager for the multi-line mode. Its measure pass simulates line wrapping item
 * by item, caps the height at maxDisplayLines lines and records whether lines beyond the limit
 * exist, which PagingFlowLayout reads through isFlipVisible. Paging computes a vertical step from
 * the list's height, adjusts it by q() and o() of the edge child, and passes it to a(0, dy). Both
 * flip methods and c() log and swallow exceptions.
 */
package com.sankuai.ng.common.posui.widgets.paging;

import android.content.Context;
import android.support.annotation.Px;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.flexbox.FlexboxLayoutManager;

public class PagingFlowLayoutManager extends FlexboxLayoutManager implements IPagingLayoutHelper {

    private static final String TAG = "PagingFlowLayoutManager";

    private final RecyclerView recyclerView;
    /**
     * Set only around the per-item measure in the measure pass; while it is true, the overrides of
     * i() and h() return true instead of the superclass answer.
     */
    private boolean measuring = false;

    private int flipContainerWidth;
    private int maxDisplayLines = 1;
    private boolean overflowed; //是否超出最大显示行数，超出时显示翻页按钮

    public PagingFlowLayoutManager(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getLayoutOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    public void setHideLastItem(boolean hideLastItem) {
        //do nothing
    }

    @Override
    public void setFlipContainerWidth(@Px int width) {
        flipContainerWidth = width;
        // Unlike setMaxDisplayLines, this calls y() even when the width is unchanged, and
        // PagingFlowLayout calls it on every onMeasure.
        y();
    }

    @Override
    public boolean isFlipVisible() {
        return overflowed;
    }

    @Override
    public void setMaxDisplayLines(int maxLines) {
        if (maxLines != maxDisplayLines) {
            maxDisplayLines = maxLines;
            y();
        }
    }

    @Override
    public int getMaxDisplayLines() {
        return maxDisplayLines;
    }

    @Override
    public void scrollToNextPage() {
        // Any exception is logged and swallowed, so a failed flip never reaches the click handler.
        try {
            int dy = recyclerView.getHeight();
            //计算最近一个component的距底部距离，如果component高度超过视图高度，不显示完整的component
            View view = i(recyclerView.getChildCount() - 1);
            if (view != null) {
                if (q(view) > recyclerView.getHeight()) {
                    dy = o(view);
                }
            }
            recyclerView.a(0, dy);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    @Override
    public void scrollToPrevPage() {
        try {
            int dy  = -recyclerView.getHeight();
            //计算最近一个component的距顶部距离，如果component高度超过视图高度，不显示完整的component
            View view = i(0);
            if (view != null) {
                if (o(view) < 0) {
                    dy += q(view);
                }
            }
            recyclerView.a(0, dy);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    @Override
    public boolean hasPreviousPage() {
        return l() != 0;
    }

    @Override
    public boolean hasNextPage() {
        return n() != N() - 1;
    }

    @Override
    public boolean i() {
        return measuring ? true : super.i();
    }

    @Override
    public boolean h() {
        return measuring ? true : super.h();
    }

    @Override
    public void c(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.c(recycler, state);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    @Override
    public void a(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int itemCount = state.i();
        if (itemCount == 0) {
            super.a(recycler, state, widthSpec, heightSpec);
            return;
        }
        //计算一共多少行，以display的line为底线做限制

        int displayWidth = View.MeasureSpec.getSize(widthSpec);
        // An item that does not fit the remaining padded width starts a new line unless the line
        // is still empty, and the final item closes the last line. With width 300, no padding,
        // widths 120, 120, 120 and a limit of 1, adding the third gives 360 > 300, so line becomes
        // 1; because it is the last item, line then becomes 2 > 1 and overflowed is set.
        int line = 0;
        int maxHeight = 0;
        int lineWidth = 0;
        boolean overflowed = false;
        a(recycler);
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.c(i);
            measuring = true;
            b(view, 0, 0);
            measuring = false;
            int measuredWidth = l(view);
            int measuredHeight = m(view);
            // Every line is taken to be as tall as the tallest item measured so far; items after
            // the overflow point are never measured.
            maxHeight = Math.max(maxHeight, measuredHeight);
            if (lineWidth > 0 && displayWidth - getPaddingLeft() - getPaddingRight() < lineWidth + measuredWidth) {
                line ++;
                lineWidth = measuredWidth;
            } else {
                lineWidth += measuredWidth;
            }
            if (i == itemCount - 1) {
                line ++;
            }
            if (line > maxDisplayLines) {
                overflowed = true;
                break;
            }
            if (recycler.c().contains(recyclerView.b(view))) {
                addView(view, i);
            }
        }
        this.overflowed = overflowed;
        // Height is the shown line count times that tallest item, so a tallest item of 40 gives 1
        // × 40 = 40 in the example above. Width loses flipContainerWidth only when items overflow.
        super.g(overflowed ? displayWidth - flipContainerWidth : displayWidth, Math.min(line, maxDisplayLines) * maxHeight);
    }

    @Override
    public boolean e() {
        return false;
    }


}
