/*
 * 多类型列表条目的 ViewHolder：持有条目根视图，由 ItemViewDelegate 在 convert 里填充。
 */
package com.sankuai.ng.common.widget.multitypeadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
