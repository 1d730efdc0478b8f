/*
 * Keeps a list RecyclerView and the area tabs in step through AreaScrollCallback. scrollToArea
 * moves the list to the start position the callback gives for an area. On each scroll, the
 * attached ScrollSyncListener turns the list position into an area index and reports it with
 * onAreaChanged. userScrolling is set after scrollToArea and cleared when the scroll state becomes
 * idle or dragging; while it is set, onScrolled reports nothing. detach unregisters the listener
 * and nulls both references.
 */
package com.sankuai.ng.mobile.table.managetable;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AreaScrollHelper {

    private RecyclerView recyclerView;
    private AreaScrollCallback callback;

    private ScrollSyncListener scrollListener;
    /**
     * Written by scrollToArea and the scroll state callback, read in onScrolled.
     */
    private volatile boolean userScrolling = false;


    public AreaScrollHelper(RecyclerView recyclerView, AreaScrollCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        scrollListener = new ScrollSyncListener();
    }

    public void scrollToArea(int areaIndex) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && callback != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(callback.areaStartPosition(areaIndex), 0);
        }
        // The flag is set even when no LinearLayoutManager or callback allowed a scroll.
        userScrolling = true;
    }

    public void attach() {
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        callback = null;
        recyclerView = null;
    }

    public interface AreaScrollCallback {
        /**
         * 给定第一个View的位置和最后一个View的位置，返回对应Area的索引：0, 1, 2
         */
        int resolveAreaIndex(int firstVisibleItemPosition, int lastVisibleItemPosition);

        /**
         * 滚动后通知
         */
        void onAreaChanged(int position);

        /**
         * 获取区域索引对应的列表起始位置。
         */
        int areaStartPosition(int areaIndex);
    }

    private class ScrollSyncListener extends RecyclerView.OnScrollListener {

        LinearLayoutManager layoutManager;
        /**
         * Starts at -1, so the first onScrolled after attach always resolves an area; later calls
         * resolve only when findFirstVisibleItemPosition() returns a new value.
         */
        int lastFirstPosition = -1;

        ScrollSyncListener() {
            // Read once, when the helper is built; a layout manager set later, or one that is not
            // a LinearLayoutManager, leaves onScrolled doing nothing.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                userScrolling = false;
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolling = false;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // 判断是否满足切换条件
            if (userScrolling || layoutManager == null || callback == null) {
                return;
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (first == lastFirstPosition) {
                return;
            }
            lastFirstPosition = first;
            int area = callback.resolveAreaIndex(first, last);

            callback.onAreaChanged(area);
        }
    }
}
