/*
 * Binds printer rows for the pad printer list, reusing the base adapter's printers list, holder
 * type and click handling, and shows each printer's bind state as green or red text. Both the info
 * area and the status icon carry the row's PrinterInfoResult under nw_item_data and use the
 * adapter itself as click listener, so a click handler can get the printer from the tapped view.
 */
package com.sankuai.ng.business.setting.pad.printer;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.setting.ui.mobile.printer.PrinterInfoResult;
import com.sankuai.ng.business.setting.ui.mobile.printer.PrinterListAdapter;

/**
 * 打印机列表适配器
 *
 */

public class PrinterSettingsAdapter extends PrinterListAdapter{
    /**
     * Kept for the color lookups in resolveColor.
     */
    private Context context;

    /**
     * Package-private, so only code in this package, such as PrinterSettingsActivity, creates it.
     */
    PrinterSettingsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrinterInfoResult info = printers.get(position);
        // A null entry binds nothing.
        if (info == null) {
            return;
        }
        // The cast relies on the base adapter having created a PrinterViewHolder for this row.
        PrinterViewHolder viewHolder = (PrinterViewHolder) holder;
        viewHolder.nameText.setText(info.name);
        // Made visible for every row, because each row shows its bind state.
        viewHolder.connectedText.setVisibility(View.VISIBLE);
        viewHolder.connectedText.setText(
                info.isBind ? R.string.np_printer_status_connected : R.string.np_printer_status_disconnected);
        viewHolder.connectedText.setTextColor(
                info.isBind ? resolveColor(R.color.nw_pad_order_text_green_color) : resolveColor(R.color.nw_pad_printer_setting_text_red_color));
        viewHolder.infoView.setTag(R.id.nw_item_data, info);
        viewHolder.infoView.setOnClickListener(this);
        viewHolder.statusIcon.setTag(R.id.nw_item_data, info);
        viewHolder.statusIcon.setOnClickListener(this);
    }

    @ColorInt
    public int resolveColor(@ColorRes int colorId) {
        // Uses the context from the constructor to turn a color resource into a color value for
        // the status text.
        return ContextCompat.getColor(context, colorId);
    }
}
