/*
 * Reuses PrinterInfoAdapter's rows, holder and click forwarding, but shows every printer's status.
 * The label is always visible and reads connected in green for bound printers, or disconnected in
 * red otherwise.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PrinterStatusAdapter extends PrinterInfoAdapter {
    public static ChangeQuickRedirect quickRedirect8;

    public PrinterStatusAdapter(Context context) {
        // Java requires super(context) to run first, so the context and inflater are already set
        // even when PatchProxy then takes over the constructor.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect8, false, "033acb56345f723d33738f38015d12bd", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect8, false, "033acb56345f723d33738f38015d12bd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        if (PatchProxy.isSupport(new Object[]{t, new Integer(i)}, this, quickRedirect8, false, "f6f982fa5d9b700282cd3e5c48b7db51", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, new Integer(i)}, this, quickRedirect8, false, "f6f982fa5d9b700282cd3e5c48b7db51", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // printerInfos is the parent's protected list. Positions come from the inherited
        // getItemCount, which returns zero while the list is null.
        PrinterInfoResult printerInfoResult = this.printerInfos.get(i);
        if (printerInfoResult != null) {
            PrinterInfoAdapter.PrinterViewHolder printerViewHolder = (PrinterInfoAdapter.PrinterViewHolder) t;
            printerViewHolder.nameView.setText(printerInfoResult.name);
            // Unlike in the parent, the label is never hidden. Its text and colour are set on
            // every bind, which overwrites a recycled row's old state.
            printerViewHolder.connectedView.setVisibility(View.VISIBLE);
            printerViewHolder.connectedView.setText(printerInfoResult.isBind ? R.string.np_printer_status_connected : R.string.np_printer_status_disconnected);
            printerViewHolder.connectedView.setTextColor(printerInfoResult.isBind ? AppUtils.getColor(R.color.nw_pad_order_text_green_color) : AppUtils.getColor(R.color.nw_pad_printer_setting_text_red_color));
            // Uses the same tagging as the parent, so the listener from setOnItemClickListener can
            // get the item from either view.
            printerViewHolder.printerInfoView.setTag(R.id.nw_item_data, printerInfoResult);
            printerViewHolder.printerInfoView.setOnClickListener(this);
            printerViewHolder.statusIcon.setTag(R.id.nw_item_data, printerInfoResult);
            printerViewHolder.statusIcon.setOnClickListener(this);
        }
    }
}
