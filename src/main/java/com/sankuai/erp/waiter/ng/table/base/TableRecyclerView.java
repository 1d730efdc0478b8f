/*
 * Shows a three-column grid of table items in an inner RecyclerView and lays an optional header
 * view over its top edge that follows the adapter's sticky rows. Sticky positions, taken from
 * TableAdapter, span the full width, while other items take one column each. setAdapter,
 * refreshAreaIndexes and notifyDataChanged each reload the sticky index list and pass it to
 * updateHeaderVisibility, which shows or hides the header and installs the span lookup and scroll
 * listener. On each scroll, HeaderScrollListener picks the sticky row the header stands for,
 * slides the header up as the next one arrives, and reports changes to the listener. Touches are
 * swallowed between onShow and onHide.
 */
package com.sankuai.erp.waiter.ng.table.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.service.core.views.ActionSheetCallback;

import java.util.List;

public class TableRecyclerView extends FrameLayout implements ActionSheetCallback {
    /**
     * Handed to the PatchProxy checks that open this class's own methods. When PatchProxy reports
     * support, the call goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "TableRecyclerView";

    private RecyclerView innerRecyclerView;

    /**
     * Sticky positions last read from the adapter. Null or empty keeps the header hidden and makes
     * onScrolled do nothing.
     */
    private List<Integer> indexList;

    /**
     * Null until setAdapter; while null, the span lookup gives every position the full width.
     */
    private TableAdapter adapter;

    private GridLayoutManager layoutManager;

    private HeaderScrollListener scrollListener;

    /**
     * Overlay drawn above the inner list. While null, onScrolled returns early, so
     * currentHeaderPosition is never updated.
     */
    private View headerView;

    private HeaderViewChangeListener headerViewChangeListener;

    /**
     * True between onShow and onHide; while set, dispatchTouchEvent consumes every touch, so the
     * list cannot be scrolled or tapped.
     */
    private boolean touchLocked;

    /**
     * Adapter position the header currently stands for, -1 until scrolling first decides one. The
     * listener is notified only when this value changes, so repeated scroll frames within the same
     * section fire no callbacks.
     */
    private int currentHeaderPosition;

    /**
     * Called with the header view and the new sticky position each time currentHeaderPosition
     * changes during scrolling.
     */
    public interface HeaderViewChangeListener {
        void onHeaderChanged(@Nullable View headerView, int position);
    }

    public TableRecyclerView(Context context) {
        this(context, null);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fad0c42baaa2e39f4ac3b43dd173689e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fad0c42baaa2e39f4ac3b43dd173689e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public TableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ff4c5b514ddc6db1100a3e5c0b46f3e1", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ff4c5b514ddc6db1100a3e5c0b46f3e1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }

        // Fields are set before initInnerRecyclerView runs. The span lookup is only created here;
        // updateHeaderVisibility installs it later, once sticky positions exist.
        touchLocked = false;
        scrollListener = new HeaderScrollListener();
        headerView = null;
        currentHeaderPosition = -1;
        spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9f4fcb8fdd984a1da2fce963689a1a6d", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9f4fcb8fdd984a1da2fce963689a1a6d", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                }
                // Before an adapter is set, each position fills a whole row.
                if (adapter == null) {
                    return getSpanCount();
                }
                // With 3 columns, a sticky position returns 3 and fills its own row, while others
                // return 1. For example, sticky 0 followed by items 1 to 4 lays out as rows [0],
                // [1,2,3], [4].
                return adapter.isStickyPosition(position) ? getSpanCount() : 1;
            }
        };

        initInnerRecyclerView();
    }

    @UiThread
    private void initInnerRecyclerView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bf450805d1cb73193a5cce76e0debca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bf450805d1cb73193a5cce76e0debca", new Class[0], Void.TYPE);
            return;
        }


        // Horizontal padding is read before being cleared so it can be moved onto the inner list.
        // The frame ends with no padding, which lets a MATCH_PARENT header span the full width;
        // top and bottom padding are dropped.
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        // 初始化时将自身的 padding 置为 0
        this.setPadding(0, 0, 0, 0);

        innerRecyclerView = new RecyclerView(getContext());
        // The column count comes from getSpanCount. onLayoutChildren catches and logs any
        // exception from the standard layout pass instead of letting it propagate out of the
        // layout call.
        layoutManager = new GridLayoutManager(getContext(), getSpanCount()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                if (PatchProxy.isSupport(new Object[]{recycler, state}, this, changeQuickRedirect, false, "63714e709017c11c2a14bd2fbfafc6e8", 4611686018427387904L, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recycler, state}, this, changeQuickRedirect, false, "63714e709017c11c2a14bd2fbfafc6e8", new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE);
                    return;
                }
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    LoganLogger.error(TAG, "桌台列表 onLayoutChildren 失败", e);
                }

            }

        };

        innerRecyclerView.setLayoutManager(layoutManager);
        // 子 RecyclerView 的左右 padding 与 TableRecyclerView 的 padding 值相同
        innerRecyclerView.setPadding(paddingLeft, 0, paddingRight, 0);
        // 设置 RecyclerView 的不模拟现在可滚动的页面，也就是只能滑动到 contents 的边界
        innerRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The list is added first, so a header added later through setHeaderView is drawn on top
        // of it by the FrameLayout.
        addView(innerRecyclerView);
    }

    /**
     * Syncs header visibility with indexList. When sticky positions are present, it also installs
     * the span lookup and registers the scroll listener.
     */
    private void updateHeaderVisibility() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b4b0825d6678b47e16c333c19e2e645", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b4b0825d6678b47e16c333c19e2e645", new Class[0], Void.TYPE);
            return;
        }

        // With no sticky positions, the header is hidden and the method returns here, leaving in
        // place any span lookup and scroll listener installed earlier.
        if (CollectionUtils2.isEmpty(indexList)) {
            //如果索引集合为空，则不需要设置任何代理
            if (headerView != null)
                headerView.setVisibility(GONE);
            return;
        } else if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (!CollectionUtils2.isEmpty(indexList)) {
            layoutManager.setSpanSizeLookup(spanSizeLookup);
            // Removing before adding keeps a single registration however many times this runs; a
            // listener added twice would be called twice per scroll.
            innerRecyclerView.removeOnScrollListener(scrollListener);
            innerRecyclerView.addOnScrollListener(scrollListener);
        } else {
            layoutManager.setSpanSizeLookup(null);
            innerRecyclerView.removeOnScrollListener(scrollListener);
        }
    }

    /**
     * Reads sticky positions from the adapter without a null check, so setAdapter must have stored
     * a non-null adapter first.
     */
    private void refreshIndexList() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a32c4aa34a048b8cf669e8d3860f2069", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a32c4aa34a048b8cf669e8d3860f2069", new Class[0], Void.TYPE);
            return;
        }

        indexList = adapter.getStickyIndexes();
        updateHeaderVisibility();
    }

    //在setAdapter时为内置的recyclerView设置适配器
    public void setAdapter(TableAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "b914916e51d0b873957777df9b5947ca", 4611686018427387904L, new Class[]{TableAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "b914916e51d0b873957777df9b5947ca", new Class[]{TableAdapter.class}, Void.TYPE);
            return;
        }

        // The field is stored before the inner list gets the adapter, so the span lookup already
        // sees it on the first layout. Sticky indexes are read last, from the new adapter.
        this.adapter = adapter;
        this.innerRecyclerView.setAdapter(adapter);
        refreshIndexList();
    }

    public void refreshAreaIndexes() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad285cfd60e6c4581ae62d1193758837", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad285cfd60e6c4581ae62d1193758837", new Class[0], Void.TYPE);
            return;
        }

        // Re-reads sticky positions and header visibility without rebinding items; nothing happens
        // before setAdapter.
        if (adapter != null) {
            indexList = adapter.getStickyIndexes();
            updateHeaderVisibility();
            LoganLogger.info(TAG, String.format("更新区域 index 集合: %s", indexList));
        }
    }

    public void notifyDataChanged() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da2c6d8a73f7d1c02820998460fa3878", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da2c6d8a73f7d1c02820998460fa3878", new Class[0], Void.TYPE);
            return;
        }

        if (adapter != null) {
            // Items are rebound first, then sticky positions are re-read so the header and span
            // lookup match the new data.
            adapter.notifyDataSetChanged();
            indexList = adapter.getStickyIndexes();
            updateHeaderVisibility();
        }
    }

    public RecyclerView getInnerRecyclerView() {
        return this.innerRecyclerView;
    }

    public void setHeaderViewChangeListener(HeaderViewChangeListener headerViewChangeListener) {
        this.headerViewChangeListener = headerViewChangeListener;
    }

    /**
     * Part of ActionSheetCallback: while the sheet is shown, touches to this view are blocked.
     */
    @Override
    public void onShow() {
        touchLocked = true;
    }

    @Override
    public void onHide() {
        touchLocked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "dc2d5cf09c5945d57290a73593e9d12e", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "dc2d5cf09c5945d57290a73593e9d12e", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }

        // Returning true marks the event as handled, so no child receives it while locked.
        if (touchLocked) {
            return true;
        }
        // An exception thrown while dispatching to children is logged, and the event is reported
        // as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return false;
    }

    @UiThread
    public final void setHeaderView(@LayoutRes int headerViewId, @Nullable ViewGroup.LayoutParams lp) {

        if (PatchProxy.isSupport(new Object[]{new Integer(headerViewId), lp}, this, changeQuickRedirect, false, "e8dd0e621ebc73c6ba1b463cfc333685", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(headerViewId), lp}, this, changeQuickRedirect, false, "e8dd0e621ebc73c6ba1b463cfc333685", new Class[]{Integer.TYPE, ViewGroup.LayoutParams.class}, Void.TYPE);
            return;
        }

        // Inflated with no parent, so the layout params given here are the ones used when the view
        // is added.
        setHeaderView(View.inflate(getContext(), headerViewId, null), lp);
    }

    @UiThread
    public final void setHeaderView(@LayoutRes int headerView) {

        if (PatchProxy.isSupport(new Object[]{new Integer(headerView)}, this, changeQuickRedirect, false, "00ee23bdba5b2868c22152486a26463a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(headerView)}, this, changeQuickRedirect, false, "00ee23bdba5b2868c22152486a26463a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Falls through to the View overload, which applies MATCH_PARENT width and WRAP_CONTENT
        // height.
        setHeaderView(View.inflate(getContext(), headerView, null));
    }

    @UiThread
    public final void setHeaderView(@Nullable View headerView) {

        if (PatchProxy.isSupport(new Object[]{headerView}, this, changeQuickRedirect, false, "a6b3974fb47db5b55135c3db3208ae22", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerView}, this, changeQuickRedirect, false, "a6b3974fb47db5b55135c3db3208ae22", new Class[]{View.class}, Void.TYPE);
            return;
        }

        setHeaderView(headerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @UiThread
    public final void setHeaderView(@Nullable View headerView, @Nullable ViewGroup.LayoutParams lp) {

        if (PatchProxy.isSupport(new Object[]{headerView, lp}, this, changeQuickRedirect, false, "39df753c60b64a82bd143b714dddda6c", 4611686018427387904L, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headerView, lp}, this, changeQuickRedirect, false, "39df753c60b64a82bd143b714dddda6c", new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE);
            return;
        }

        // Passing the view already set does nothing and ignores lp; passing null removes the
        // current header.
        if (this.headerView != headerView) {
            if (this.headerView != null) {
                // removeViewInLayout detaches the old header without requesting a new layout; the
                // addView below requests one when a new header is given.
                removeViewInLayout(this.headerView);
            }
            this.headerView = headerView;
            if (this.headerView != null) {
                // Index -1 appends the header as the last child, above the inner list.
                addView(this.headerView, -1, lp);
                // Initial visibility follows the sticky list read so far, so a header set before
                // setAdapter starts hidden.
                if (indexList == null || indexList.isEmpty()) {
                    this.headerView.setVisibility(GONE);
                } else {
                    this.headerView.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Built in the constructor and installed on the grid by updateHeaderVisibility.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * Moves and updates the header as the list scrolls; it is registered only after sticky
     * positions are present.
     */
    private class HeaderScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HeaderScrollListener() {
            if (PatchProxy.isSupport(new Object[]{TableRecyclerView.this}, this, changeQuickRedirect, false, "c64c3aebb2bac56176736bc5637f56fb", 4611686018427387904L, new Class[]{TableRecyclerView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TableRecyclerView.this}, this, changeQuickRedirect, false, "c64c3aebb2bac56176736bc5637f56fb", new Class[]{TableRecyclerView.class}, Void.TYPE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "6bd1e7a34b54bffb7b5f6593ee3e25e2", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "6bd1e7a34b54bffb7b5f6593ee3e25e2", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }

            super.onScrolled(recyclerView, dx, dy);
            if (headerView == null) {
                return;
            }
            if (CollectionUtils2.isEmpty(indexList)) {
                return;
            }
            // A dy above 0 means the content moves up toward later positions. A dy of 0, as
            // RecyclerView reports after a layout pass, takes the other branch.
            boolean toUp = dy > 0;
            // May be -1 when no sticky position is in the scanned window; both branches act only
            // when a view is found for nextPosition.
            int nextPosition = getNextStickyPosition();
            View nextSticky = layoutManager.findViewByPosition(nextPosition);
            if (toUp) {
                if (nextSticky != null) {
                    int stickyTop = nextSticky.getTop();
                    // The next sticky row is still below the top edge. Once it is closer than the
                    // header's height, the header shifts up by the overlap. For example, height 60
                    // and stickyTop 20 give translationY -40, so the header's bottom meets that
                    // row's top.
                    if (stickyTop > 0) {
                        if (stickyTop < headerView.getHeight()) {
                            headerView.setTranslationY(stickyTop - headerView.getHeight());
                        } else {
                            headerView.setTranslationY(0);
                        }
                    } else {
                        //当前列表是在 悬浮的之上
                        if (nextPosition != currentHeaderPosition) {
                            // The next sticky row has reached or passed the top, so the header now
                            // stands for it and returns to its resting place.
                            currentHeaderPosition = nextPosition;
                            notifyHeaderChanged(currentHeaderPosition);
                        }
                        headerView.setTranslationY(0);
                    }
                }
            } else {
                if (nextSticky != null) {
                    int stickyTop = nextSticky.getTop();
                    // 是否当前线正穿过可悬浮线，如果有的话，判断该悬浮线距离头部是否足够；
                    if (stickyTop >= 0) {
                        // While the next sticky row is still on screen below the top, the header
                        // stands for the section before it. For example, sticky rows 0 and 7, with
                        // row 7 at stickyTop 100, give position 0. With no earlier sticky row, 0
                        // is used.
                        int stickyPosition = getPreviousStickyPosition(nextPosition);
                        if (stickyPosition < 0)
                            stickyPosition = 0;
                        if (stickyPosition != currentHeaderPosition) {
                            currentHeaderPosition = stickyPosition;
                            notifyHeaderChanged(currentHeaderPosition);
                        }
                        // Same push-up rule as when scrolling up.
                        if (stickyTop < headerView.getHeight()) {
                            headerView.setTranslationY(stickyTop - headerView.getHeight());
                        } else {
                            headerView.setTranslationY(0);
                        }
                    } else {//当前列表是在 悬浮的之上
                        if (nextPosition != currentHeaderPosition) {
                            currentHeaderPosition = nextPosition;
                            notifyHeaderChanged(currentHeaderPosition);
                        }
                        headerView.setTranslationY(0);
                    }
                }
            }
        }
    }

    /**
     * Passes the current header view and position to the listener, if one is set.
     */
    private void notifyHeaderChanged(int currentHeaderPosition) {

        if (PatchProxy.isSupport(new Object[]{new Integer(currentHeaderPosition)}, this, changeQuickRedirect, false, "ec8792ef77acc3dcb82079941693b49d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentHeaderPosition)}, this, changeQuickRedirect, false, "ec8792ef77acc3dcb82079941693b49d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        if (headerViewChangeListener != null) {
            headerViewChangeListener.onHeaderChanged(this.headerView, currentHeaderPosition);
        }
    }

    private int getNextStickyPosition() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d25825c8dbb9bd4fca4cf4dfcf9f725a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d25825c8dbb9bd4fca4cf4dfcf9f725a", new Class[0], Integer.TYPE)).intValue();
        }

        // Scans from the first visible item through first plus spanCount, bounded by the item
        // count. With 3 columns, positions first to first+2 can share the first visible row, so
        // first+3 at the latest starts the next row. For example, first visible 5 scans 5 to 8.
        // Returns -1 when none is sticky.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int spanCount = getSpanCount();
        int end = firstVisibleItem + spanCount;
        for (int i = firstVisibleItem; i <= end && i < adapter.getItemCount(); i++) {
            if (adapter.isStickyPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks back from just before nextStickyPosition to 0 and returns the nearest sticky position,
     * or -1 if there is none.
     */
    private int getPreviousStickyPosition(int nextStickyPosition) {

        if (PatchProxy.isSupport(new Object[]{new Integer(nextStickyPosition)}, this, changeQuickRedirect, false, "eae2fbe7ea37b6bb8d98850ef8ca64f1", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(nextStickyPosition)}, this, changeQuickRedirect, false, "eae2fbe7ea37b6bb8d98850ef8ca64f1", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }

        for (int i = nextStickyPosition - 1; i >= 0; i--) {
            if (adapter.isStickyPosition(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fixed at 3. The grid's column count, the width of sticky rows and the scan window in
     * getNextStickyPosition all come from it.
     */
    public int getSpanCount() {
        return 3;
    }
}
