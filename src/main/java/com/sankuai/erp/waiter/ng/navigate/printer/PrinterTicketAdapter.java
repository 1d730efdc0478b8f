/*
 * Renders TicketConfigBean rows, each with a ticket name and description from the config's receipt
 * and a one-line summary of its POS names. convert casts each item and hands it to bindTicketItem,
 * which fills the three texts and uses formatPosNames to build the summary.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketConfigBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

public class PrinterTicketAdapter extends BaseQuickAdapter {
    /**
     * Static hook checked through PatchProxy; a patched method runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // The data list must hold only TicketConfigBean items; anything else throws
        // ClassCastException here.
        bindTicketItem(baseViewHolder, (TicketConfigBean) o);
    }

    /**
     * Each row inflates nw_printer_ticket_item; data may be null.
     */
    public PrinterTicketAdapter(@Nullable List data) {
        super(R.layout.nw_printer_ticket_item, data);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c7487746c0a3023ca1a330f93f2da675", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c7487746c0a3023ca1a330f93f2da675", new Class[]{List.class}, Void.TYPE);
            return;
        }
    }

    public void bindTicketItem(BaseViewHolder holder, TicketConfigBean config) {
        if (PatchProxy.isSupport(new Object[]{holder, config}, this, changeQuickRedirect, false, "fed3242a22a0a7a8a57c12cdc6224cf3", 4611686018427387904L, new Class[]{BaseViewHolder.class, TicketConfigBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, config}, this, changeQuickRedirect, false, "fed3242a22a0a7a8a57c12cdc6224cf3", new Class[]{BaseViewHolder.class, TicketConfigBean.class}, Void.TYPE);
            return;
        }
        // A null holder or config leaves the row as it was. A non-null config must have a receipt,
        // or the next lines throw.
        if (holder == null || config == null) {
            return;
        }

        holder.setText(R.id.tv_ticket_name, config.receipt.getTicketName());
        holder.setText(R.id.tv_ticket_desc, config.receipt.getDesc());
        holder.setText(R.id.tv_ticket_pos, formatPosNames(config.posNameList));
    }

    /**
     * Worked cases: ["A"] gives "A"; ["A", "B", "C"] gives the nw_print_ticket_pos text formatted
     * with "A" and 3. A null or empty list gives "暂未选择" (none chosen yet).
     */
    private String formatPosNames(List<String> posNameList) {
        if (PatchProxy.isSupport(new Object[]{posNameList}, this, changeQuickRedirect, false, "72c633177e68b9f07320927558b24607", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{posNameList}, this, changeQuickRedirect, false, "72c633177e68b9f07320927558b24607", new Class[]{List.class}, String.class);
        }
        if (!CollectionUtils2.isEmpty(posNameList)) {
            if (posNameList.size() == 1) {
                return posNameList.get(0);
            } else {
                return ResourceUtils.getFormattedString(R.string.nw_print_ticket_pos,
                        posNameList.get(0), posNameList.size());
            }
        } else {
            return "暂未选择";
        }
    }
}
