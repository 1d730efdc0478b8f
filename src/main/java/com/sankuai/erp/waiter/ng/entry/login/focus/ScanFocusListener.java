/*
 * Stops the shared PosScanManager scan and detaches the given scan task the first time the
 * EditText gains focus, then unregisters itself so later focus changes do nothing.
 */
package com.sankuai.erp.waiter.ng.entry.login.focus;

import android.view.View;
import android.widget.EditText;

import com.sankuai.erp.waiter.service.actions.scan.PosScanManager;

public class ScanFocusListener implements View.OnFocusChangeListener {

    private EditText editText;
    private PosScanManager.ScanTask scanListener;

    /**
     * 首次获得焦点时执行扫描相关操作，之后移除自身监听
     */
    public ScanFocusListener(EditText editText, PosScanManager.ScanTask scanListener) {
        this.editText = editText;
        this.scanListener = scanListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            PosScanManager.getInstance().stopScan();
            PosScanManager.getInstance().removeListener(scanListener);
            // Clearing the listener makes this one-shot, so refocusing the field does not stop
            // scanning again.
            editText.setOnFocusChangeListener(null);
        }
    }
}
