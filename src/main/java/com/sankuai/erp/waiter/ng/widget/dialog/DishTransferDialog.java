/*
 * Transfer variant of BaseDishNumActionDialog. It keeps the source table in the arguments next to
 * the dishes. On confirm it asks TableOperationManager.selectTable for a target table, and only
 * dispatches once a table arrives.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 转菜弹窗：选份数与原因，确认后用 TableOperationManager.selectTable 选目标桌台（当前桌台除外），
 * 选好后把菜品、目标桌台和原因交给 setListener 的回调。
 */
public class DishTransferDialog extends BaseDishNumActionDialog {

    public static final String FRAGMENT_TAG = "tag_dish_transfer";
    private static final String TABLE_KEY = "KEY_TABLE";

    public static DishTransferDialog newInstance(ArrayList<OrderDishBean> dishes, TableInfo tableInfo) {
        DishTransferDialog dialog = new DishTransferDialog();
        dialog.setDishes(dishes);
        // Must follow setDishes, which creates the arguments bundle; before that call getArguments
        // would return null.
        dialog.getArguments().putParcelable(TABLE_KEY, tableInfo);
        return dialog;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.nw_order_action_transfer_dish);
    }

    @Override
    protected int getReasonType() {
        return PadCommentDialog.TYPE_CHANGE_REASON;
    }

    @Override
    protected void onConfirm(View view, List<OrderDishBean> selected, String reason) {
        // The source table is passed to selectTable, which keeps it out of the choices.
        TableInfo tableInfo = getArguments().getParcelable(TABLE_KEY);
        // dispatchAction runs only when selectTable emits a table, so the dialog stays open while
        // the table is being chosen.
        TableOperationManager.getInstance()
                .selectTable(getActivity(), ResourceUtils.getString(R.string.nw_table_transfer_dish_title), tableInfo)
                .subscribe(SubscriberFactory.create((TableComboTO table) -> dispatchAction(view, selected, table, reason)));
    }
}
