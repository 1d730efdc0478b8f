/*
 * Adds the check to the base keypad dialog: pressing commit compares the four entered digits with
 * today's MMdd code and reports the outcome to a VerifyResultListener, which also hears each
 * dismissal before the base handling runs.
 */
package com.sankuai.ng.business.common.pad.verify;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.ToastUtils;

public class PadVerifyDialogFragment extends BasePadVerifyCalendarDialogFragment {
    private VerifyResultListener listener;
    /**
     * Defaults to showing the close button; setCloseVisible must be called before the view is
     * created, because the base class reads it while binding views.
     */
    private boolean closeVisible = true;

    public void setListener(VerifyResultListener listener) {
        this.listener = listener;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    private void verifyInput() {
        // On a match the dialog is dismissed and then onVerifyResult(true) is reported; when no
        // activity is attached nothing happens. A mismatch reports false and shows a toast,
        // leaving the dialog open with the digits in place.
        if (TextUtils.equals(getInputCode(), getTodayDateCode())) {
            if (getActivity() != null) {
                dismiss();
                if (listener != null) {
                    listener.onVerifyResult(true);
                }
            }
        } else {
            if (listener != null) {
                listener.onVerifyResult(false);
            }
            ToastUtils.show(ResourceUtils.getString(R.string.nw_pad_order_dialog_change_mode_fail));
        }
    }

    @Override
    protected boolean isCloseButtonVisible() {
        return closeVisible;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCommit() {
        verifyInput();
    }

    public interface VerifyResultListener {
        void onVerifyResult(boolean result);

        void onDismissed(DialogInterface dialog);
    }
}
