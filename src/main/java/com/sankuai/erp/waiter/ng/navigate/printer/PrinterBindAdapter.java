/*
 * Renders a list of TicketBindBean rows, each with a name, a status or description line and a
 * checker, and updates the beans in the adapter's data list in place. convert hands each row to
 * bindItem, which fills the texts, picks which of the status and description views show, and wires
 * the checker to a CheckerChangeListener built on this adapter and the row's bean. setBind(bean,
 * true) first clears bind on every other bean in the data and redraws the list, then sets the
 * given bean's flag, so afterwards only that bean is bound.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * 打印机绑定列表适配器
 */
public class PrinterBindAdapter extends BaseQuickAdapter {
    /**
     * Static hook passed to PatchProxy by every method here; when PatchProxy reports a patch for a
     * method, the call is dispatched to it and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The untyped item is cast to TicketBindBean, so the data list must hold only that type or
     * this throws ClassCastException.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (TicketBindBean) o);
    }

    /**
     * Each row inflates nw_printer_bind_item; data may be null. The super call comes before the
     * patch check because Java requires it first.
     */
    public PrinterBindAdapter(@Nullable List data) {
        super(R.layout.nw_printer_bind_item, data);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e3c27d356d68886862c3f884e3d67511", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e3c27d356d68886862c3f884e3d67511", new Class[]{List.class}, Void.TYPE);
            return;
        }
    }

    public void bindItem(BaseViewHolder holder, TicketBindBean item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "ed46f46a9d7b07cffc8a78ddb65d36c3", 4611686018427387904L, new Class[]{BaseViewHolder.class, TicketBindBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "ed46f46a9d7b07cffc8a78ddb65d36c3", new Class[]{BaseViewHolder.class, TicketBindBean.class}, Void.TYPE);
            return;
        }
        // A null holder or item leaves the row as it was.
        if (holder == null || item == null) {
            return;
        }

        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_status, translateStatus(item.status));
        holder.setText(R.id.tv_desc, item.desc);

        // Visibility is set on every branch because rows are recycled; a branch that skipped a
        // view would keep the previous row's state. With no status the description shows instead
        // of the status line. With a status, a status equal to DriverStatus.MISS_PAPER shows "缺纸"
        // in the status line, and an OK status hides it.
        if (TextUtils.isEmpty(item.status)) {
            holder.setVisible(R.id.tv_desc, true);
            holder.setGone(R.id.tv_status, false);
        } else {
            holder.setGone(R.id.tv_desc, false);
            if (DriverStatus.OK.getStatus().equals(item.status)) {
                holder.setGone(R.id.tv_status, false);
            } else {
                holder.setVisible(R.id.tv_status, true);
            }
        }

        // The listeners are replaced on each bind so that a recycled row acts on its current bean,
        // not on the bean it showed before.
        CheckerView checkerView = (CheckerView) holder.getView(R.id.view_checker);
        checkerView.setSelected(item.bind);
        holder.getConvertView().setOnClickListener(new CheckerClickListener(checkerView));

        checkerView.setOnCheckerStatusChangeListener(new CheckerChangeListener(PrinterBindAdapter.this, item));

        // Registers the test-print button so its clicks reach the adapter's child-click listener
        // rather than the row click.
        holder.addOnClickListener(R.id.tv_print_test);
    }

    /**
     * Maps two DriverStatus codes to labels, "缺纸" (out of paper) and "开盖" (cover open); any other
     * value, null included, is returned unchanged.
     */
    private String translateStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "b6b86e5100cbcb3637a621c7a6adb893", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "b6b86e5100cbcb3637a621c7a6adb893", new Class[]{String.class}, String.class);
        }
        if (DriverStatus.MISS_PAPER.getStatus().equals(status)) {
            return "缺纸";
        }
        if (DriverStatus.OPEN_BOX.getStatus().equals(status)) {
            return "开盖";
        }
        return status;
    }

    /**
     * Flips the checker's state; the view argument is not read.
     */
    public static final void toggleChecker(CheckerView checkerView, View view) {
        if (PatchProxy.isSupport(new Object[]{checkerView, view}, null, changeQuickRedirect, true, "07667629b526a50c6bffe068b1a69f14", 4611686018427387904L, new Class[]{CheckerView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkerView, view}, null, changeQuickRedirect, true, "07667629b526a50c6bffe068b1a69f14", new Class[]{CheckerView.class, View.class}, Void.TYPE);
            return;
        }
        checkerView.toggle();
    }

    /**
     * Example: A is bound, B and C are not; setBind(B, true) clears A (and C), redraws, then sets
     * B. setBind(A, false) only clears A and does not redraw here.
     */
    public final void setBind(TicketBindBean bindBean, boolean bind) {
        if (PatchProxy.isSupport(new Object[]{bindBean, new Byte(bind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c83015486193849616d7ba19c02d61dc", 4611686018427387904L, new Class[]{TicketBindBean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindBean, new Byte(bind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c83015486193849616d7ba19c02d61dc", new Class[]{TicketBindBean.class, boolean.class}, Void.TYPE);
            return;
        }
        if (bind) {
            unbindOthers(bindBean);
        }

        bindBean.bind = bind;
    }

    /**
     * Other beans are found by reference (!=), so a different bean with equal content is still
     * cleared. Null or empty data skips the loop but still redraws.
     */
    private void unbindOthers(@NonNull TicketBindBean bindBean) {
        if (PatchProxy.isSupport(new Object[]{bindBean}, this, changeQuickRedirect, false, "9ff15602d67d9f8fc3bbebfc9b662865", 4611686018427387904L, new Class[]{TicketBindBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindBean}, this, changeQuickRedirect, false, "9ff15602d67d9f8fc3bbebfc9b662865", new Class[]{TicketBindBean.class}, Void.TYPE);
            return;
        }
        List<TicketBindBean> list = getData();
        if (!CollectionUtils2.isEmpty(list)) {
            for (TicketBindBean item : list) {
                if (item != bindBean) {
                    item.bind = false;
                }
            }
        }
        // Redraws every row so the checkers of the cleared beans show their new state.
        notifyDataSetChanged();
    }
}
