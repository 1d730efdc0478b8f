/*
 * 桌台点击与长按的回调
 */
package com.sankuai.ng.mobile.table.base;

import android.view.View;

import com.sankuai.ng.business.table.common.bean.TableTO;

public interface TableClickListener {

    void onItemClick(TableTO tableTO);

    /**
     * Unlike onItemClick, this also receives the pressed View along with the table.
     */
    void onItemLongClick(View v, TableTO tableTO);
}
