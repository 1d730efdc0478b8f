/*
 * 开台时选提成人的弹窗：第一项“不指定提成人”，其后是最近选过的提成人，再后是其余提成人（按员工号排序）；
 * 点一项即交给回调并关闭。
 */
package com.sankuai.ng.mobile.table.open;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.mobile.table.open.contract.OnWaiterSelectedListener;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.DeductTO;

import java.util.ArrayList;
import java.util.List;

public class SelectWaiterFragment extends DialogFragment {

    /**
     * Label of row 0; that row's staff entry is null.
     */
    private static final String NO_WAITER = "不指定提成人";

    private TableTO table;
    /**
     * staffs and names are parallel lists: names at index i is the label for staffs at index i,
     * and the dialog's click index reads staffs.
     */
    private final List<DeductStaff> staffs = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private OnWaiterSelectedListener listener;

    public static SelectWaiterFragment newInstance(TableTO table, DeductTO deductInfo, List<String> recentSelectStaffNames,
                                                   OnWaiterSelectedListener listener) {
        SelectWaiterFragment fragment = new SelectWaiterFragment();
        fragment.table = table;
        fragment.listener = listener;
        // A null at index 0 makes the first row report "no waiter" as null to the listener.
        fragment.staffs.add(null);
        fragment.names.add(NO_WAITER);
        // deductInfo must be non-null; a null staff list counts as empty, which leaves only the
        // no-waiter row.
        List<DeductStaff> all = deductInfo.getmAllStaffData() == null ? new ArrayList<DeductStaff>() : deductInfo.getmAllStaffData();
        if (recentSelectStaffNames != null) {
            // Each recent name takes the first matching staff member not yet added, and names with
            // no match are skipped; with recent [A, B] and all staff [B, A, C], the rows become
            // none, A, B, C.
            for (String recent : recentSelectStaffNames) {
                for (DeductStaff staff : all) {
                    // contains relies on DeductStaff's equals to avoid adding the same staff
                    // member twice.
                    if (recent.equals(staff.getStaffShowingName()) && !fragment.staffs.contains(staff)) {
                        fragment.staffs.add(staff);
                        fragment.names.add(staff.getStaffShowingName());
                        break;
                    }
                }
            }
        }
        // The remaining staff keep the order of getmAllStaffData, and no sorting happens here.
        for (DeductStaff staff : all) {
            if (!fragment.staffs.contains(staff)) {
                fragment.staffs.add(staff);
                fragment.names.add(staff.getStaffShowingName());
            }
        }
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no table, the title drops the table name.
        return new AlertDialog.Builder(getContext())
                .setTitle(table == null ? "选择提成人" : "选择提成人（" + table.getName() + "）")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // which indexes staffs directly because names was built in step with
                            // it.
                            listener.onWaiterSelected(staffs.get(which));
                        }
                        // The listener runs before the dialog dismisses itself.
                        dismissAllowingStateLoss();
                    }
                })
                .create();
    }
}
