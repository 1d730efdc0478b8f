/*
 * Touch listener for a RecyclerView that never intercepts a touch and ignores every callback, so
 * adding it leaves item touch handling unchanged.
 */
package com.sankuai.ng.business.goods.mobile.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class NoOpRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
