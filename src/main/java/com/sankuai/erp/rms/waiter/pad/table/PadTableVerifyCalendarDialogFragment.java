/*
 * A password dialog for switching table mode that cannot be cancelled. Commit dismisses it only
 * when the entered text equals the current-date pattern from the base class, and shows a failure
 * toast otherwise.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.BasePadVerifyCalendarDialogFragment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;

/**
 * 桌台切换模式验证密码弹框
 */
public class PadTableVerifyCalendarDialogFragment extends BasePadVerifyCalendarDialogFragment {


    @Override
    public void onCommit() {
        if (TextUtils.equals(getInputPassword(), getCurrentDatePattern())) {
            if (getActivity() != null) {
                dismiss();
            }
        } else {
            ToastUtils.show(R.string.nw_pad_order_dialog_change_mode_fail);
        }
    }

    @Override
    public boolean shouldAllowCancel() {
        return false;
    }
}
