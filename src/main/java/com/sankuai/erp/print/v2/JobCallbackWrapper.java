/*
 * 联迪打印任务的回调包装：记下任务 id，把处理链交来的指令列表和位图原样转给调用方的回调。
 */
package com.sankuai.erp.print.v2;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptRenderType;

import java.util.List;

class JobCallbackWrapper extends VellerelJobBuilder.PrintJobCallback {

    private final String jobId;
    /**
     * Every call goes straight to this callback, so it must be non-null.
     */
    private final VellerelJobBuilder.PrintJobCallback callback;

    JobCallbackWrapper(String jobId, VellerelJobBuilder.PrintJobCallback callback) {
        this.jobId = jobId;
        this.callback = callback;
    }

    @Override
    public void onCommandsReady(List<Printer.c> commands) throws Exception {
        // The same list instance is passed on, and any exception from the callback propagates to
        // the caller.
        callback.onCommandsReady(commands);
    }

    @Override
    public void render(IBitmap bitmap, ReceiptRenderType renderType) throws Exception {
        // Bitmap and render type pass through unchanged, so the wrapped callback decides how the
        // bitmap is printed.
        callback.render(bitmap, renderType);
    }
}
