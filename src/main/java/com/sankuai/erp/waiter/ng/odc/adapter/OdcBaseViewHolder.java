/*
 * Gives list rows a RecyclerView holder type that only passes its item view to the base class and
 * keeps no views or state of its own.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class OdcBaseViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;

    public OdcBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
