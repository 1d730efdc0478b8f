/*
 * 列表项点击的回调：所在的 adapter、被点的 view 与位置。
 */
package com.sankuai.ng.common.widget.mobile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface ItemClickListener {
    /**
     * The adapter is passed in so that one listener can serve several lists and tell them apart.
     */
    void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
}
