/*
 * Presenter for the printer settings screen: it loads the printer configuration, binds a printer
 * the user picks, and prints a test slip. Each request runs as an action started through
 * ActionManager. The action's anonymous subclass reports failures in showMessage, with an error
 * toast and a log entry, and delivers results in onData. A successful bind calls refreshPrinters
 * again, so the view's list reloads after every bind.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OperationLogAction;
import com.sankuai.erp.waiter.ng.action.builder.PrinterQueryAction;
import com.sankuai.erp.waiter.ng.action.builder.PrinterTestAction;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;

import java.util.ArrayList;
import java.util.List;

public class PrinterSettingsPresenter extends BasePresenter<PrinterListContract.PrinterSettingsView>
        implements PrinterListContract.Presenter {
    private static final String TAG = "PrinterSettingsPresenter";

    @Override
    public void refreshPrinters() {
        LoganLogger.info(TAG, "刷新打印机列表");
        // Queries with an empty TableInfo. onData hands the view a freshly built list for every
        // response, including a null one.
        ActionManager.start(new PrinterQueryAction(new TableInfo()) {
            @Override
            public void showMessage(String msg) {
                ToastUtils.showError("拉取打印配置失败");
                LoganLogger.info(TAG, "拉取打印配置失败");
            }

            @Override
            public void onData(PrinterQueryListResp data) {
                LogHelper.warn(TAG, "获取到打印数据:{}", data);
                List<PrinterInfoResult> infoList = new ArrayList<>();
                if (data != null && !CollectionUtils2.isEmpty(data.poses)) {
                    // TODO: 绑定打印机相关数据
                }
                //刷新列表
                getView().refreshPrinterList(infoList);
            }
        });
    }

    @Override
    public void selectPrinter(PrinterInfoResult printer) {
        // A null selection is ignored. deviceID is a string that must parse as a decimal integer:
        // "12" binds device 12, while null or "abc" throws NumberFormatException, which is logged
        // and only shows a toast.
        if (printer != null) {
            try {
                bindPrinterById(Integer.valueOf(printer.deviceID));
            } catch (NumberFormatException e) {
                LoganLogger.logException(e);
                ToastUtils.show("设备ID为空");
            }
        }
    }

    private void bindPrinterById(int deviceId) {
        LogHelper.warn(TAG, "绑定打印机:{}", deviceId);
        // Binds through OperationLogAction with the device id. The server's failure message goes
        // to the log, while the toast shows fixed text.
        ActionManager.start(new OperationLogAction(new TableInfo(), deviceId) {
            @Override
            public void showMessage(String msg) {
                ToastUtils.showError("绑定失败");
                LoganLogger.error(TAG, "绑定失败:" + msg);
            }

            @Override
            public void onData(EmptyTO data) {
                LoganLogger.info(TAG, "绑定成功");
                ToastUtils.showSuccess("绑定成功");
                // 绑定成功，刷新打印列表
                refreshPrinters();
            }
        });
    }

    @Override
    public void refreshMenu() {
        LoganLogger.info(TAG, "点击了打印测试单");

        PrinterTO printerTO = new PrinterTO();
        // Sends a test print with a newly built PrinterTO. The analytics event below is reported
        // right after the action starts, not from its callbacks, so it is sent whatever the print
        // result.
        ActionManager.start(new PrinterTestAction(new TableInfo(), printerTO) {
            @Override
            public void onData(PrintTestResp printTestResp) {
                ToastUtils.showSuccess(R.string.nw_print_success_msg);
                LoganLogger.info(TAG, "测试单打印成功");
            }

            @Override
            public void showMessage(String msg) {
                super.showMessage(msg);
                LoganLogger.info(TAG, "测试单打印失败");
                // Prefers the server's message and falls back to the generic print-failure string
                // when that message is null or empty.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showError(msg);
                } else {
                    ToastUtils.showError(R.string.nw_print_fail_msg);
                }
            }
        });

        //数据上报
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_bb57bwvv_mc", null, "c_eco_fwbyd5fo");
    }
}
