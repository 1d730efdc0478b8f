/*
 * Links a list's scroll position to a ScrollCallback. scrollToPosition maps an index to a layout
 * position through the callback, jumps so that item sits at the top, and sets scrollPending. While
 * scrollPending is true, scroll events are ignored, and it clears once the list goes idle or the
 * user starts dragging. After that, each scroll that changes the first visible item asks the
 * callback for a target from the visible range and hands it to callback.scrollTo. attach starts
 * the listening, and detach removes the listener and drops the list and callback.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class IndicatorScrollHelper {

    private RecyclerView recyclerView;
    private ScrollListener scrollListener;
    private volatile boolean scrollPending;
    private ScrollCallback callback;

    public IndicatorScrollHelper(RecyclerView recyclerView, ScrollCallback callback) {
        //初始化。为scrollPending赋值，将recyclerView和callback赋值，初始化scrollListener
        scrollPending = false;
        this.recyclerView = recyclerView;
        this.callback = callback;
        // The listener reads the layout manager when it is built here, so the RecyclerView must
        // already have a LinearLayoutManager; one set later is never seen.
        scrollListener = new ScrollListener();
    }

    public void scrollToPosition(int position) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            if (callback != null) {
                int layoutPosition = callback.toLayoutPosition(position);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(layoutPosition, 0);
            }
        }
        // 在调用scrollToPosition方法后将scrollPending标志设置为true，表示滚动正在进行中。这个状态标志被onScrolled使用来判断是否需要滚动回调函数
        scrollPending = true;
    }

    public void attach() {
        // 将scrollListener添加到recyclerView，通过scrollListener监听滚动状态的变化
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void detach() {
        // 从recyclerView中移除scrollListener，从而停止接收滚动事件的回调。同时，还会清空callback和recyclerView的引用，释放相关资源
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        callback = null;
        recyclerView = null;
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        public LinearLayoutManager layoutManager;
        public int lastFirstPosition;

        public ScrollListener() {
            // -1 matches no real position, so the first scroll event after the pending flag clears
            // always reaches the callback.
            lastFirstPosition = -1;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            //检查新的滚动状态（newState）。如果滚动已经停止（newState等于RecyclerView.SCROLL_STATE_IDLE）或者正在拖拽
            // （newState等于RecyclerView.SCROLL_STATE_DRAGGING），则将scrollPending标志设置为false
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollPending = false;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            //如果scrollPending标志为true，则不进行任何操作，表示滚动回调需要等待滚动稳定。
            if (scrollPending) {
                return;
            }
            //否则，检查layoutManager和callback是否都不为空。如果它们都不为空，则获取当前的第一个可见位置（firstPosition）
            // 和最后一个可见位置（lastPosition）。如果当前的第一个可见位置与上一次的第一个可见位置（lastFirstPosition）相同，则不进行其他操作
            if (layoutManager != null && callback != null) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Small scrolls that leave the same item first are skipped, so the callback runs
                // once per change of the first visible item rather than on every pixel.
                if (firstPosition == lastFirstPosition) {
                    return;
                }
                lastFirstPosition = firstPosition;

                int targetPosition = callback.computeTargetPosition(firstPosition, lastPosition);
                callback.scrollTo(targetPosition);
            }
        }
    }

    public interface ScrollCallback {
        int toLayoutPosition(int position);

        int computeTargetPosition(int firstPosition, int lastPosition);

        void scrollTo(int position);
    }

}
