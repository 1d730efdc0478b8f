/*
 * 流式布局（FlowLayout）适配器的基类：列表项的 id 即其位置。
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.widget.BaseAdapter;

public abstract class BaseFlowAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        // With the position as the id, an item's id changes when items before it are inserted or
        // removed.
        return position;
    }
}
