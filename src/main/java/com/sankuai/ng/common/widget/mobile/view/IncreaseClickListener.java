/*
 * 数字输入框加号：数量按步长增加。
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    private final NumberLayout layout;

    IncreaseClickListener(NumberLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Only forwards to NumberLayout.onIncreaseClick with the clicked view; the count changes
        // there.
        layout.onIncreaseClick(v);
    }
}
