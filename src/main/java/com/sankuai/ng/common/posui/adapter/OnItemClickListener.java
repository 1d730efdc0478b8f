package com.sankuai.ng.common.posui.adapter;

import android.view.View;

/**
 * 点击和长按
 */
public abstract class OnItemClickListener<M> {

    /**
     * 点击事件
     *
     * @param view     点击的view
     * @param position 位置
     * @param item     对应的数据
     */
    public abstract void onItemClick(View view, int position, M item);

    /**
     * 长按点击
     *
     * @param view     点击的view
     * @param position 位置
     * @param item     对应的数据
     * @return 是否处理了长按
     */
    public boolean onItemLongClick(View view, int position, M item) {
        // Default returns false, so a long press is not consumed unless a subclass handles it.
        return false;
    }
}
