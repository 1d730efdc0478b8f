/*
 * 桌台列表页脚（去选择桌台）的点击回调
 */
package com.sankuai.ng.mobile.table.base;

import android.view.View;

public interface TableFooterListener {

    /**
     * Receives only the clicked footer view, and no table is passed.
     */
    void onManageTableClick(View v);
}
