/*
 * RecyclerView adapter that draws one row per PrinterInfoResult, showing the name and a connected
 * label for the bound printer. Each row's info area and status icon carry their printer under the
 * nw_item_data tag and send clicks to the adapter itself, which forwards them to one listener set
 * by the activity. The list reference comes from setPrinters and is replaced whole on every
 * refresh.
 */
package com.sankuai.ng.business.setting.ui.mobile.printer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

/**
 * 打印机列表adapter；
 *
 */

public class PrinterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Protected so subclasses can read rows; it stays null until setPrinters is first called.
     */
    protected List<PrinterInfoResult> printers;
    /**
     * adapter上下文,来取color
     */
    private Context context;
    /**
     * 打印机列表item点击事件监听
     */
    private View.OnClickListener onItemClickListener;

    private LayoutInflater inflater;

    public PrinterListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list reference and redraws every row; passing null makes the list show zero
     * rows.
     */
    public void setPrinters(List<PrinterInfoResult> printers) {
        this.printers = printers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @android.support.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.setting_printer_item, parent, false);
        return new PrinterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull final RecyclerView.ViewHolder holder, int position) {
        // Rows that hold a null entry are left without their views being set.
        PrinterInfoResult printer = printers.get(position);
        if (printer != null) {
            final PrinterViewHolder printerViewHolder = (PrinterViewHolder) holder;
            applyBindColor(printerViewHolder.nameText, printer);
            printerViewHolder.nameText.setText(printer.name);
            // The connected label is shown only for the printer the presenter marked as bound; the
            // else branch hides it again when a recycled row is reused.
            printerViewHolder.connectedText.setVisibility(printer.isBind ? View.VISIBLE : View.GONE);
            // Both the info area and the status icon carry the printer as a tag, so a click on
            // either one lets the listener know which printer was tapped.
            printerViewHolder.infoView.setTag(R.id.nw_item_data, printer);
            printerViewHolder.infoView.setOnClickListener(this);
            printerViewHolder.statusIcon.setTag(R.id.nw_item_data, printer);
            printerViewHolder.statusIcon.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty, so the RecyclerView can attach before
        // any data arrives.
        return printers == null ? 0 : printers.size();
    }

    private void applyBindColor(TextView nameText, PrinterInfoResult printer) {
        if (printer.isBind) {
            nameText.setTextColor(context.getResources().getColor(R.color.NcTitleColor));
        } else {
            nameText.setTextColor(context.getResources().getColor(R.color.NcTitleColor));
        }
    }

    /**
     * Single click target for all rows; when no listener has been set, clicks are dropped.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(v);
        }
    }

    /**
     * Caches the four row views that are looked up once per inflated row.
     */
    public static class PrinterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView statusIcon;
        public View infoView;
        public TextView connectedText;

        PrinterViewHolder(final View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.printer_info);
            nameText = itemView.findViewById(R.id.printer_name);
            statusIcon = itemView.findViewById(R.id.printer_status);
            connectedText = itemView.findViewById(R.id.tvConnected);
        }
    }
}
