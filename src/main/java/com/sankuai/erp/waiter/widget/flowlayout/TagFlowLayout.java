/*
 * setAdapter rebuilds the children from an adapter: it removes every existing child, then adds one
 * view per adapter position in order. A null adapter leaves the layout empty.
 */
package com.sankuai.erp.waiter.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.erp.waiter.widget.FlowLayout;

/**
 * 标签流式布局：setAdapter 时清空已有标签，按适配器的顺序逐个加入标签视图，由 FlowLayout 折行排列。
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
