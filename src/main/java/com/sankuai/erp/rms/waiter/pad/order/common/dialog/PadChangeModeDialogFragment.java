/*
 * Dialog that checks the four entered digits against today's month and day. On a match it opens
 * the table screen and closes both itself and the hosting activity; on a mismatch it shows a
 * failure toast.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.table.PadTableActivity;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;

/**
 * 切换模式PAD日历验证框
 *
 */
public class PadChangeModeDialogFragment extends BasePadVerifyCalendarDialogFragment {

    @Override
    public void onCommit() {
        verifyInput();
    }

    private void verifyInput() {
        String datePattern = getInputPassword();
        String currentDatePattern = getCurrentDatePattern();
        // A mismatch leaves the digits in place. When getActivity returns null on a match, nothing
        // happens.
        if (TextUtils.equals(datePattern, currentDatePattern)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                //销毁当前页面
                PadTableActivity.launch(activity, false);
                dismiss();
                activity.finish();
            }
        } else {
            ToastUtils.show(R.string.nw_pad_order_dialog_change_mode_fail);
        }
    }

    /**
     * Makes imgBack visible; the base class hides it.
     */
    @Override
    protected boolean showsDigitPanel() {
        return true;
    }
}
