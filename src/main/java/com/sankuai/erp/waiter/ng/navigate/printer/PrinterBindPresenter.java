/*
 * Drives the print binding screen by starting three ActionManager requests and turning their
 * results into toasts, logs and view calls. saveBindings sends only the checked entries' bindTO
 * objects and closes the view on success. testPrint sends one entry's bindTO for a test print.
 * refreshMenu queries printers and hands the first one, or null, to initView. Each request is an
 * anonymous action whose onData handles success and whose showMessage handles failure after
 * running the base handler; the view is reached through getView() from these callbacks.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.PrinterBindAction;
import com.sankuai.erp.waiter.ng.action.builder.PrinterBindAction2;
import com.sankuai.erp.waiter.ng.action.builder.PrinterQueryAction;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;

import java.util.ArrayList;
import java.util.List;

public class PrinterBindPresenter extends BasePresenter<PrinterBindContract.PrinterBindView> implements PrinterBindContract.PrinterBindPresenter {
    /**
     * PatchProxy redirect for this class's own methods; each anonymous action below declares its
     * own quickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect9;

    /**
     * Tag for every LoganLogger entry written by the callbacks below.
     */
    private static final String TAG = "PrinterBindPresenter";

    public static final int MODE_BIND = 1;
    public static final int MODE_UNBIND = 2;

    public PrinterBindPresenter() {
        // Nothing is initialised here beyond this check; BasePresenter's constructor has already
        // run, as for any subclass.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect9, false, "c8d2518020b377ca054ff1649b45158b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect9, false, "c8d2518020b377ca054ff1649b45158b", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public void saveBindings(List<TicketBindBean> bindModels) {
        if (PatchProxy.isSupport(new Object[]{bindModels}, this, quickRedirect9, false, "3fede5d73cbd98613294fa0173293f4b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindModels}, this, quickRedirect9, false, "3fede5d73cbd98613294fa0173293f4b", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // Collects only the bindTO of entries that are non-null, have a bindTO and are checked.
        // Example: an entry that is checked with a bindTO, one that is unchecked, and a null entry
        // give a one-item list, and the request is sent.
        List printerBindLists = new ArrayList<>();
        // bindModels itself must be non-null, since iterating a null list throws.
        for (TicketBindBean bindModel : bindModels) {
            if (bindModel != null && bindModel.bindTO != null && bindModel.bind) {
                printerBindLists.add(bindModel.bindTO);
            }
        }
        // If nothing is selected, this stops with a toast asking for at least one choice, and no
        // request is started.
        if (CollectionUtils2.isEmpty(printerBindLists)) {
            ToastUtils.show("至少选择一个");
            return;
        }
        // A fresh TableInfo goes with the collected list; the outcome arrives in onData or
        // showMessage below.
        ActionManager.start(new PrinterBindAction(new TableInfo(), printerBindLists) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onData(EmptyTO emptyTO) {
                if (PatchProxy.isSupport(new Object[]{emptyTO}, this, quickRedirect, false, "1bef4064db73b925816a90906e83a3b3", 4611686018427387904L, new Class[]{EmptyTO.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{emptyTO}, this, quickRedirect, false, "1bef4064db73b925816a90906e83a3b3", new Class[]{EmptyTO.class}, Void.TYPE);
                    return;
                }

                // On success a confirmation toast shows and the view closes through back(). The
                // page therefore leaves only once onData is reached.
                ToastUtils.show(R.string.nw_settings_success);
                PrinterBindPresenter.this.getView().back();
            }

            @Override
            public void showMessage(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, quickRedirect, false, "44a12ab9af0dace5286f2ff37fc901f0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, quickRedirect, false, "44a12ab9af0dace5286f2ff37fc901f0", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // The base handler runs first. Then a toast shows the given message, or the
                // generic save failure string when the message is null or empty.
                super.showMessage(msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show(R.string.nw_save_fail);
                }
            }
        });
    }

    @Override
    public void testPrint(TicketBindBean bindModel) {
        if (PatchProxy.isSupport(new Object[]{bindModel}, this, quickRedirect9, false, "d2ce4b832410807e7db57072a8998686", 4611686018427387904L, new Class[]{TicketBindBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindModel}, this, quickRedirect9, false, "d2ce4b832410807e7db57072a8998686", new Class[]{TicketBindBean.class}, Void.TYPE);
            return;
        }

        // bindModel must be non-null, because bindTO is read here first. Only this one entry's
        // bindTO is sent, whether or not it is checked.
        ActionManager.start(new PrinterBindAction2(new TableInfo(), bindModel.bindTO) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onData(PrintTestResp printTestResp) {
                if (PatchProxy.isSupport(new Object[]{printTestResp}, this, quickRedirect, false, "b259a87bbf57f7bae882281cf646019e", 4611686018427387904L, new Class[]{PrintTestResp.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{printTestResp}, this, quickRedirect, false, "b259a87bbf57f7bae882281cf646019e", new Class[]{PrintTestResp.class}, Void.TYPE);
                    return;
                }

                // Success only shows a toast and writes a log; the view is not touched, so the
                // page stays open.
                ToastUtils.show(R.string.nw_print_success_msg);
                LoganLogger.log(TAG, "测试单打印成功");
            }

            @Override
            public void showMessage(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, quickRedirect, false, "9020a8393008fe315ee985afcb9acf7a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, quickRedirect, false, "9020a8393008fe315ee985afcb9acf7a", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Failure is logged before the toast, and a null or empty message falls back to
                // the generic print failure string.
                super.showMessage(msg);
                LoganLogger.log(TAG, "测试单打印失败");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show(R.string.nw_print_fail_msg);
                }
            }
        });
    }

    @Override
    public void refreshMenu() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect9, false, "5ceed7e7cfcd1839b3569b104f0694c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect9, false, "5ceed7e7cfcd1839b3569b104f0694c4", new Class[0], Void.TYPE);
            return;
        }

        ActionManager.start(new PrinterQueryAction(new TableInfo()) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onData(PrinterQueryListResp printerQueryListResp) {
                if (PatchProxy.isSupport(new Object[]{printerQueryListResp}, this, quickRedirect, false, "e8f43e16e9c2dabdb50a60e90980b083", 4611686018427387904L, new Class[]{PrinterQueryListResp.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{printerQueryListResp}, this, quickRedirect, false, "e8f43e16e9c2dabdb50a60e90980b083", new Class[]{PrinterQueryListResp.class}, Void.TYPE);
                    return;
                }
                // A null response is dropped without any view call, so initView never runs and the
                // screen stays as it was.
                if (printerQueryListResp == null) {
                    return;
                }
                PrinterTO printerTO = null;
                // Only the first entry's printer is used. For example, a list of two printers
                // passes the first one's printer, while an empty list leaves printerTO null for
                // initView.
                if (!CollectionUtils2.isEmpty(printerQueryListResp.printerList)) {
                    // The entry's printer field is passed on without a null check, so initView can
                    // still receive null here.
                    printerTO = printerQueryListResp.printerList.get(0).printer;
                    LoganLogger.log(TAG, "获取到的打印机列表为:" + printerTO);
                }
                PrinterBindPresenter.this.getView().initView(printerTO);
            }

            @Override
            public void showMessage(String msg) {
                if (PatchProxy.isSupport(new Object[]{msg}, this, quickRedirect, false, "7a63a630353fcf148bfca233e047cbc1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{msg}, this, quickRedirect, false, "7a63a630353fcf148bfca233e047cbc1", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                super.showMessage(msg);
                // Failure logs the message, shows a fixed toast saying the built-in printer could
                // not be fetched, and leaves initView uncalled.
                LoganLogger.log(TAG, "获取打印列表失败" + msg);
                ToastUtils.show("获取自带打印机失败");
            }
        });
    }

}
