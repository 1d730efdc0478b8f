/*
 * Sets per-item offsets so grid items get equal horizontal gaps between columns, no gap at the
 * outer left and right edges, and a top gap on every row but the first. getItemOffsets reads the
 * span count and the item's column from a GridLayoutManager or StaggeredGridLayoutManager, then
 * splits spacing between the left and right sides. Other layout managers get no offsets. The
 * spanCount field is refreshed on each call and then read by getSpanIndex, so it must be set
 * before that call.
 */
package com.sankuai.ng.common.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格布局的item间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


  private int spanCount;
  private int spacing;

  public GridSpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

    //只支持GridLayoutManager或者StaggeredGridLayoutManager的
    if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
      // Assigned before getSpanIndex, which reads this field when a custom SpanSizeLookup is
      // present.
      spanCount = getSpanCount(layoutManager);
      int childPosition = parent.getChildAdapterPosition(view);
      if (childPosition == RecyclerView.NO_POSITION) {
        return;
      }
      //跨度的index
      int spanIndex = getSpanIndex(layoutManager, childPosition) % spanCount;
      //间隔等于左边的间隔加右边的间隔
      outRect.left = spacing * spanIndex / spanCount;
      // Example with spacing 30 and spanCount 3: column 0 gets 0/20, column 1 gets 10/10 and
      // column 2 gets 20/0. Each gap between neighbours therefore adds up to 30, and the outer
      // edges stay at 0.
      outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;

      //第一行以外的首行设置上间隔
      if (layoutManager instanceof GridLayoutManager
          ? ((GridLayoutManager)layoutManager).getSpanSizeLookup().getSpanGroupIndex(childPosition, spanCount) > 0
          : childPosition >= spanCount) {
        outRect.top = spacing;
      }
    }
  }

  private int getSpanCount(RecyclerView.LayoutManager layoutManager) {
    int result = 0;
    if (layoutManager instanceof GridLayoutManager) {
      result = ((GridLayoutManager)layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      result = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
    }

    return result;
  }

  private int getSpanIndex(RecyclerView.LayoutManager layoutManager, int position) {
    int result = position;
    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager)layoutManager).getSpanSizeLookup();
      // Without a custom lookup the position itself is used; the caller's modulo then turns it
      // into a column, so position 7 with 3 spans gives column 1.
      if (spanSizeLookup != null && !(spanSizeLookup instanceof GridLayoutManager.DefaultSpanSizeLookup)) {
        result = spanSizeLookup.getSpanIndex(position, spanCount);
      }
    }

    return result;
  }
}
