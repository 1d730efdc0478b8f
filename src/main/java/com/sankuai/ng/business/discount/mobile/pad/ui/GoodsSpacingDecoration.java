/*
 * Adjusts item offsets for a grid fed by CampaignGoodsAdapter after the base decoration computes
 * its own: header rows get no left offset and the spacing gap above unless they are first, and
 * goods rows get topSpacing unless they sit in the first row.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.sankuai.ng.common.widget.GridSpacingItemDecoration;

/**
 * 商品的分隔间距设置
 * @see GridSpacingItemDecoration
 */
public class GoodsSpacingDecoration extends GridSpacingItemDecoration {

    /**
     * 分组标题上方的间距
     */
    private int spacing;

    /**
     * 商品上方的间距
     */
    private int topSpacing;

    public GoodsSpacingDecoration(int spanCount, int spacing, int topSpacing) {
        super(spanCount);
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    /**
     * The parent's adapter must be a CampaignGoodsAdapter or the cast throws; position is the
     * value parent.getChildAdapterPosition(view) returns.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (((CampaignGoodsAdapter) parent.getAdapter()).getItemViewType(position) == 0) {
            outRect.top = position == 0 ? 0 : spacing;
            outRect.left = 0;
        } else {
            outRect.top = topSpacing;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // orientation holds getSpanCount's result. With 3 and a header alone on row 0,
            // position 1 has span index 0, so 1 % 3 differs and 1 - 1 < 3 gives top 0; position 4
            // has index 0, 4 % 3 = 1 differs, and 3 < 3 fails, so it keeps topSpacing.
            int orientation = getSpanCount(layoutManager);
            // 位置取余与所在列不一致时，说明前面有占整行的标题
            boolean isVertical = position % orientation != getSpanIndex(layoutManager, position);
            // 判断商品是否在第一行
            boolean isPositionFirst = (isVertical ? position - 1 < orientation : position < orientation);
            if (isPositionFirst) {
                outRect.top = 0;
            }
        }

    }

    /**
     * Returns c() for a GridLayoutManager, j() for a StaggeredGridLayoutManager and 1 for any
     * other manager.
     */
    private int getSpanCount(RecyclerView.LayoutManager layoutManager) {
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Asks the grid's lookup, obtained through b(), only when it is a custom lookup; a default or
     * null lookup, or a non-grid manager, yields the position itself.
     */
    private int getSpanIndex(RecyclerView.LayoutManager layoutManager, int position) {
        int spanIndex = position;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            if (spanSizeLookup != null) {
                if (!(spanSizeLookup instanceof GridLayoutManager.DefaultSpanSizeLookup)) {
                    int spanCount = getSpanCount(layoutManager);
                    spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
                }
            }

        }
        return spanIndex;
    }
}
