/*
 * Shows PrinterInfoResult items in a RecyclerView, one nw_printer_item row each, with the printer
 * name and a connected label shown only for bound printers. Each row's info area and status icon
 * carry their item under the R.id.nw_item_data tag and share this adapter as their click listener.
 * The adapter forwards clicks to the listener set through setOnItemClickListener, which can read
 * the item back from the clicked view's tag. No rows appear until setPrinterInfos supplies a list.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

public class PrinterInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Kept for resource lookups when colouring names; the inflater is built from it once in the
     * constructor.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Protected so that PrinterStatusAdapter can read entries when binding. It stays null until
     * setPrinterInfos is called.
     */
    protected List<PrinterInfoResult> printerInfos;
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private View.OnClickListener clickListener;

    public PrinterInfoAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "bd84570d967a3f879036b2582ea57f87", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "bd84570d967a3f879036b2582ea57f87", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setPrinterInfos(List<PrinterInfoResult> printerInfos) {
        if (PatchProxy.isSupport(new Object[]{printerInfos}, this, quickRedirect, false, "d065d9c27093609f2635eb524b7f5d0a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerInfos}, this, quickRedirect, false, "d065d9c27093609f2635eb524b7f5d0a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The given list is stored by reference, not copied, so later changes to it show only
        // after another notify call. notifyDataSetChanged redraws every row.
        this.printerInfos = printerInfos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, quickRedirect, false, "91b1d7b6e6ac8733f04b3d96a46ccaf4", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, quickRedirect, false, "91b1d7b6e6ac8733f04b3d96a46ccaf4", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // Every row uses the same layout, and the view type argument is ignored. attachToRoot is
        // false because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.nw_printer_item, viewGroup, false);
        return new PrinterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        if (PatchProxy.isSupport(new Object[]{t, new Integer(i)}, this, quickRedirect, false, "89caeaa0ba6e43da2d456a380bf8dc28", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, new Integer(i)}, this, quickRedirect, false, "89caeaa0ba6e43da2d456a380bf8dc28", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // RecyclerView binds only positions below getItemCount, so printerInfos is non-null here.
        PrinterInfoResult printerInfoResult = printerInfos.get(i);
        // A null entry is skipped, leaving whatever a recycled holder showed before.
        if (printerInfoResult != null) {
            PrinterViewHolder printerViewHolder = (PrinterViewHolder) t;
            applyStatusColor(printerViewHolder.nameView, printerInfoResult);
            printerViewHolder.nameView.setText(printerInfoResult.name);
            // GONE rather than INVISIBLE, so the label takes no space for unbound printers.
            printerViewHolder.connectedView.setVisibility(printerInfoResult.isBind ? View.VISIBLE : View.GONE);
            // The tag is reset on every bind because recycled holders move between positions; the
            // listener is always this adapter.
            printerViewHolder.printerInfoView.setTag(R.id.nw_item_data, printerInfoResult);
            printerViewHolder.printerInfoView.setOnClickListener(this);
            printerViewHolder.statusIcon.setTag(R.id.nw_item_data, printerInfoResult);
            printerViewHolder.statusIcon.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "235e8b497ad9822f7d7639e5fdaef5d2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "235e8b497ad9822f7d7639e5fdaef5d2", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list counts as zero rows, so nothing binds before setPrinterInfos is called.
        return printerInfos != null ? printerInfos.size() : 0;
    }

    private void applyStatusColor(TextView textView, PrinterInfoResult result) {
        if (PatchProxy.isSupport(new Object[]{textView, result}, this, quickRedirect, false, "8b2811810e98497f0e41bb5a71824b4e", 4611686018427387904L, new Class[]{TextView.class, PrinterInfoResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, result}, this, quickRedirect, false, "8b2811810e98497f0e41bb5a71824b4e", new Class[]{TextView.class, PrinterInfoResult.class}, Void.TYPE);
            return;
        }
        // Both branches apply NcTitleColor, so the name has the same colour whatever isBind is.
        if (result.isBind) {
            textView.setTextColor(context.getResources().getColor(R.color.NcTitleColor));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.NcTitleColor));
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "c3a3ec48892cc35aaebc091a7decf8c0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "c3a3ec48892cc35aaebc091a7decf8c0", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The listener is read at click time, so one set after binding still receives clicks.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Looks up the four row views once per inflated row so that binding does not search the view
     * tree again. It is protected so that PrinterStatusAdapter can cast to it.
     */
    protected static class PrinterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        public View printerInfoView;
        public TextView nameView;
        public ImageView statusIcon;
        public TextView connectedView;

        public PrinterViewHolder(View itemView) {
            super(itemView);
            printerInfoView = itemView.findViewById(R.id.printer_info);
            nameView = itemView.findViewById(R.id.printer_name);
            statusIcon = itemView.findViewById(R.id.printer_status);
            connectedView = itemView.findViewById(R.id.tvConnected);
        }
    }

}
