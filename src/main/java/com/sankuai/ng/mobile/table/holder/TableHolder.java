/*
 * 桌台列表各行（桌台、区域头、页脚）的 ViewHolder 基类：bind 把一个桌台对象画到行上
 */
package com.sankuai.ng.mobile.table.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

public abstract class TableHolder extends RecyclerView.ViewHolder {

    public TableHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Takes the shared base type rather than a concrete row type, so the adapter can call bind on
     * any holder in the same way.
     */
    public abstract void bind(BaseTableObject table);
}
