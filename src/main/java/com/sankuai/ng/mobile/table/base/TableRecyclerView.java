/*
 * Wraps a grid RecyclerView in a FrameLayout and can lay an optional sticky header view over it
 * for sectioned lists. The adapter supplies the positions of section headers. Each time the
 * adapter is set or refreshed, those positions decide whether the header is visible and whether
 * section headers and full-span items fill a whole row. While the list scrolls, a listener looks
 * for the next section header near the top. It reports section changes to a
 * HeaderViewChangeListener and slides the sticky header up by translation, so the incoming section
 * pushes it out. Locking touch makes the whole view swallow input.
 */
package com.sankuai.ng.mobile.table.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.mobile.table.view.TouchLockable;

import java.util.List;

public class TableRecyclerView extends FrameLayout implements TouchLockable {

    private static final String TAG = "TableRecyclerView";
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private BaseTableAdapter adapter;
    /**
     * Adapter positions of section headers, read from the adapter; null or empty means a plain
     * grid, so the header is hidden and scroll handling returns early.
     */
    private List<Integer> sectionIndexes;
    private boolean touchLocked = false;
    private HeaderViewChangeListener headerViewChangeListener;

    public TableRecyclerView(Context context) {
        this(context, null);
    }

    public TableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupRecyclerView();
    }

    /**
     * Column count, read when the layout manager is built and again by the span lookup and the
     * header search, so an override must return the same value every time.
     */
    protected int getSpanCount() {
        return 3;
    }

    private void setupRecyclerView() {
        // Horizontal padding given to this frame is moved onto the inner list and the frame's own
        // padding is cleared, so a header added later to this frame spans the full width while
        // grid cells keep their side inset.
        int lPadding = getPaddingLeft();
        int rPadding = getPaddingRight();
        setPadding(0, 0, 0, 0);

        recyclerView = new RecyclerView(getContext());
        layoutManager = new GridLayoutManager(getContext(), getSpanCount()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An exception from a layout pass is logged and swallowed rather than rethrown, so
                // the list is left as the failed pass left it instead of crashing.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    Logger2.error(TAG, "桌台列表 onLayoutChildren 失败", e);
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setPadding(lPadding, 0, rPadding, 0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        recyclerView.setItemAnimator(null);

        addView(recyclerView);
    }

    /**
     * A non-empty sectionIndexes shows the header and installs the span lookup and scroll
     * listener; an empty one only hides the header and leaves any lookup or listener that is
     * already installed in place.
     */
    private void updateHeaderState() {
        // 不是分区样式
        if (CollectionUtils2.isEmpty(sectionIndexes)) {
            // 没数据的时候，Sticky 隐藏
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        } else {
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }

            // 有分区信息的时候，才处理 Header 展示问题
            if (!CollectionUtils2.isEmpty(sectionIndexes)) {
                // 有分区 index 的时候，它的 spanSize 应该是 spanCount
                layoutManager.setSpanSizeLookup(spanSizeLookup);

                recyclerView.removeOnScrollListener(scrollListener);
                recyclerView.addOnScrollListener(scrollListener);
            } else {
                layoutManager.setSpanSizeLookup(null);

                recyclerView.removeOnScrollListener(scrollListener);
            }
        }
    }

    /**
     * Requires a non-null adapter; with null, the getSectionIndexes call throws a
     * NullPointerException.
     */
    private void refreshSectionIndexes() {
        sectionIndexes = adapter.getSectionIndexes();
        updateHeaderState();
    }

    /**
     * The adapter is attached before the section positions are read, so the header state always
     * reflects the adapter just set.
     */
    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        refreshSectionIndexes();
    }

    /**
     * Use after the adapter's sections change without a full data refresh; before any adapter is
     * set it does nothing.
     */
    public void updateSectionIndexes() {
        if (adapter != null) {
            sectionIndexes = adapter.getSectionIndexes();
            updateHeaderState();

            Logger2.info(TAG, String.format("更新区域 index 集合: %s", sectionIndexes));
        }
    }

    /**
     * Notifies the adapter first and then re-reads section positions, so the header visibility
     * matches the data just reported.
     */
    public void refreshAll() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // 更新区域 index
            sectionIndexes = adapter.getSectionIndexes();
            updateHeaderState();
        }
    }

    public RecyclerView getInnerRecyclerView() {
        return recyclerView;
    }

    public void setHeaderViewChangeListener(HeaderViewChangeListener listener) {
        this.headerViewChangeListener = listener;
    }

    @Override
    public void lockTouch() {
        touchLocked = true;
    }

    @Override
    public void unlockTouch() {
        touchLocked = false;
    }

    /**
     * While locked, every event is reported as consumed and never reaches the list or header; an
     * exception thrown during normal dispatch is logged and the event reported as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchLocked) {
            return true;
        } else {
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                Logger2.logException(e);
                return false;
            }
        }
    }

    /**
     * Section headers and full-span items take all getSpanCount() columns and other items take
     * one. With three columns, the sequence header, item, item, item, header gives a header row,
     * one row of three items, then the next header on a new row. Without an adapter every position
     * is full width.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return adapter == null
                    ? getSpanCount()
                    : (adapter.isSectionHeader(position) || adapter.isFullSpanItem(position)) ? getSpanCount() : 1;
        }
    };

    private HeaderScrollListener scrollListener = new HeaderScrollListener();

    /**
     * The sticky overlay; null means there is no sticky header, and the scroll listener then does
     * nothing.
     */
    private View headerView = null;

    /**
     * Adapter position of the section the header currently stands for; it starts at -1, so the
     * first scroll that finds a section always notifies the listener.
     */
    private int currentHeaderIndex = -1;

    /**
     * The layout is inflated without a parent, so only the layout params passed here size the
     * header.
     */
    public final void setHeaderView(int headerResId, ViewGroup.LayoutParams layoutParams) {
        setHeaderView(View.inflate(getContext(), headerResId, null), layoutParams);
    }

    public final void setHeaderView(int headerResId) {
        setHeaderView(View.inflate(getContext(), headerResId, null));
    }

    public final void setHeaderView(View headerView) {
        setHeaderView(headerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Setting the same instance again does nothing. A different view replaces the old one, and
     * null only removes it. Visibility follows the current sectionIndexes, so a header set before
     * the adapter stays hidden until section positions arrive.
     */
    public final void setHeaderView(View headerView, ViewGroup.LayoutParams layoutParams) {
        if (this.headerView != headerView) {
            if (this.headerView != null) {
                this.removeViewInLayout(this.headerView);
            }

            this.headerView = headerView;

            if (headerView != null) {
                // Index -1 appends the header after the list, so it is drawn on top of the list.
                this.addView(headerView, -1, layoutParams);

                if (sectionIndexes != null && !sectionIndexes.isEmpty()) {
                    headerView.setVisibility(View.VISIBLE);
                } else {
                    headerView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void notifyHeaderChanged(int index) {
        if (headerViewChangeListener != null) {
            headerViewChangeListener.onHeaderChanged(headerView, index);
        }
    }

    /**
     * Scans upward from the index returned by layoutManager.findFirstVisibleItemPosition(), inclusive of that index plus
     * getSpanCount() and capped at the item count, and returns the first section header or -1.
     * With three columns and a start of 6, it checks positions 6 to 9.
     */
    private int findNextSectionIndex() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        for (int i = firstVisibleItem; i <= firstVisibleItem + getSpanCount()
                && i < adapter.getItemCount(); i++) {
            if (adapter.isSectionHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks back from fromIndex - 1 to 0 and returns the nearest section header, or -1 if there is
     * none; a fromIndex of 0 or -1 skips the loop.
     */
    private int findPreviousSectionIndex(int fromIndex) {
        // 比我小的第一个 分区索引
        for (int i = fromIndex - 1; i >= 0; i--) {
            if (adapter.isSectionHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    private class HeaderScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 如果 没有 header 直接不执行任何东西
            if (headerView == null) {
                return;
            }

            // 非分区样式的时候，直接不执行任何东西
            if (CollectionUtils2.isEmpty(sectionIndexes)) {
                return;
            }

            // 列表向上滚是 true，向下就是 false
            boolean scrollUp = dy <= 0;
            // 找到 header 下方的特定的那条数据
            int nextSectionIndex = findNextSectionIndex();
            // Both branches act only when this lookup returns a view; otherwise the header keeps
            // its current translation and index.
            View nextSectionFirstView = layoutManager.findViewByPosition(nextSectionIndex);

            if (scrollUp) {
                //向上滚动
                if (nextSectionFirstView != null) {
                    final int nextSectionTopMargin = nextSectionFirstView.getTop();
                    // The next section header is still at or below the top edge, so the sticky
                    // header stands for the section before it, or for position 0 when no earlier
                    // header exists.
                    if (nextSectionTopMargin >= 0) {
                        final int previousSectionIndex = findPreviousSectionIndex(nextSectionIndex);

                        final int sectionIdx = previousSectionIndex >= 0 ? previousSectionIndex : 0;
                        // 还在老的分区内滚动
                        if (sectionIdx != currentHeaderIndex) {
                            currentHeaderIndex = sectionIdx;
                            notifyHeaderChanged(currentHeaderIndex);
                        }

                        // This gives the push-up effect. With a header height of 60 and a
                        // next-section top of 20, the translation is -40, so the header's bottom
                        // meets the incoming header's top. At 60 or more, the header rests at 0.
                        if (nextSectionTopMargin < headerView.getHeight()) {
                            headerView.setTranslationY(nextSectionTopMargin - headerView.getHeight());
                        } else {
                            headerView.setTranslationY(0);
                        }

                    } else {
                        // The next section header has crossed above the top edge, so it becomes
                        // the current section and the overlay returns to rest.
                        if (nextSectionIndex != currentHeaderIndex) {
                            currentHeaderIndex = nextSectionIndex;
                            notifyHeaderChanged(currentHeaderIndex);
                        }

                        headerView.setTranslationY(0);
                    }
                }
            } else {
                // 向下滚动
                if (nextSectionFirstView != null) {
                    int nextDistance = nextSectionFirstView.getTop();
                    // When scrolling down, the header only moves here; the section index changes
                    // only in the branch below, once the next header is at or above the top edge.
                    if (nextDistance > 0) {
                        // 要移动了
                        if (nextDistance < headerView.getHeight()) {
                            headerView.setTranslationY(nextDistance - headerView.getHeight());
                        } else {
                            headerView.setTranslationY(0);
                        }
                    } else {
                        if (nextSectionIndex == currentHeaderIndex) {
                            headerView.setTranslationY(0);
                        } else {
                            if (nextSectionIndex != currentHeaderIndex) {
                                currentHeaderIndex = nextSectionIndex;
                                notifyHeaderChanged(currentHeaderIndex);
                            }

                            headerView.setTranslationY(0);
                        }

                    }
                }
            }
        }
    }

    /**
     * Receives the overlay view and the adapter position of the section it now represents, so the
     * header content can be rebound. It is called only when that position changes, and the
     * position may be 0 even when position 0 is not a section header.
     */
    public interface HeaderViewChangeListener {

        void onHeaderChanged(View headerView, int index);
    }
}
