/*
 * Adapts item clicks from a BaseQuickAdapter list into PrinterTicketActivity.onTicketItemClick,
 * passing adapter, view and position unchanged, so the activity handles ticket selection itself.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.view.View;

import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;

public final class PrinterTicketClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final PrinterTicketActivity activity;

    public PrinterTicketClickListener(PrinterTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onTicketItemClick(adapter, view, position);
    }
}
