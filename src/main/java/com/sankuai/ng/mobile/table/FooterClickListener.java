/*
 * Click listener for the footer's setting view; it calls the adapter's onFooterClick, which
 * reports metrics and then notifies the footer listener.
 */
package com.sankuai.ng.mobile.table;

import android.view.View;

/**
 * 设置页脚点击监听器
 *
 */
class FooterClickListener implements View.OnClickListener {

    private final TableAdapter adapter;

    public FooterClickListener(TableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onFooterClick(v);
    }
}
