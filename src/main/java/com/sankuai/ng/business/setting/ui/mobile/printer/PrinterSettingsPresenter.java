/*
 * Presenter that talks to SettingApiService for the printer screen. loadPrinters turns the
 * server's printer options into PrinterInfoResult rows, marks the one whose value matches the
 * first binding, and remembers that binding in a static field. bindPrinter sends a one-item bind
 * request and reloads on success, while printTest sends the remembered binding. Every request
 * shows loading first, registers its Disposable with BasePresenter, delivers on the main thread
 * and dismisses loading on both success and failure.
 */
package com.sankuai.ng.business.setting.ui.mobile.printer;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.setting.ui.mobile.service.SettingApiService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class PrinterSettingsPresenter extends BasePresenter<PrinterContract.View2> implements PrinterContract.Presenter {

    private static final String TAG = "PrinterSettingsPresenter";

    /**
     * 已绑定的打印机
     */
    private static PrinterBindTO boundPrinter = null;

    /**
     * 获取可用的打印机
     *
     */
    @Override
    public void loadPrinters() {
        Logger2.info(TAG, "刷新打印机列表");
        getView().showLoading();
        ApiClient.create(SettingApiService.class).queryPrinters()
                .compose(ApiTransformers.create())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<PrinterQueryListResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PrinterSettingsPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(PrinterQueryListResp printerQueryListResp) {
                        getView().dismissLoading();
                        Logger2.info(TAG, "获取到打印数据:{}", printerQueryListResp);

                        List<PrinterInfoResult> printers = new ArrayList<PrinterInfoResult>();
                        // Every reload forgets the old binding; only a listed printer that matches
                        // the first binding sets it again below.
                        PrinterSettingsPresenter.boundPrinter = null;
                        // A null response or an empty poses list still reaches refreshPrinterList
                        // as an empty list, which clears the shown rows.
                        if (printerQueryListResp == null || CollectionUtils2.isEmpty(printerQueryListResp.poses)) {
                            // do nothing
                        } else {
                            // 从已绑定打印机中获取当前选中的打印机
                            PrinterBindTO currentBindPrint;
                            if (!CollectionUtils2.isEmpty(printerQueryListResp.bind)) {
                                // Only the first binding counts; any further entries in bind are
                                // ignored.
                                currentBindPrint = printerQueryListResp.bind.get(0);
                            } else {
                                currentBindPrint = null;
                                Logger2.info(TAG, "绑定关系为空");
                            }
                            for (OptionTO printerInfo : printerQueryListResp.poses) {
                                if (printerInfo != null) {
                                    PrinterInfoResult printerInfoResult = new PrinterInfoResult();
                                    printerInfoResult.name = printerInfo.name;
                                    printerInfoResult.deviceID = printerInfo.value;

                                    // 判断是否被绑定
                                    if (currentBindPrint != null && TextUtils.equals(String.valueOf(currentBindPrint.bindId), printerInfo.value)) {
                                        printerInfoResult.isBind = true;
                                        PrinterSettingsPresenter.boundPrinter = currentBindPrint;
                                    } else {
                                        printerInfoResult.isBind = false;
                                    }
                                    printers.add(printerInfoResult);
                                }
                            }
                        }
                        getView().refreshPrinterList(printers);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // On failure the list is not refreshed; the rows shown before stay on
                        // screen.
                        getView().dismissLoading();
                        ToastUtils.showError("拉取打印配置失败");
                        Logger2.info(TAG, "拉取打印配置失败");
                    }
                });
    }

    @Override
    public void bindPrinter(PrinterInfoResult printer) {
        if (printer != null) {
            try {
                // Long.valueOf throws NumberFormatException for a null or non-numeric deviceID,
                // for example "abc", and that is reported as a toast; "12" becomes 12 and goes on
                // to the request.
                long deviceId = Long.valueOf(printer.deviceID);
                bindPrinterById(deviceId);
            } catch (NumberFormatException e) {
                Logger2.logException(e);
                ToastUtils.show("设备ID为空");
            }
        }
    }

    /**
     * 绑定打印机
     *
     * @param deviceId
     */
    private void bindPrinterById(final long deviceId) {
        Logger2.info(TAG, "绑定打印机:{}", deviceId);
        Logger2.info(TAG, "绑定打印机:" + deviceId);
        PrinterBindTO bindTO = new PrinterBindTO();
        bindTO.setBindId(deviceId);
        // The request always carries a single PrinterBindTO with type 1 and the chosen device id.
        bindTO.setType(1);
        List<PrinterBindTO> bindTOList = new ArrayList<>();
        bindTOList.add(bindTO);

        getView().showLoading();
        ApiClient.create(SettingApiService.class).bindPrinters(bindTOList)
                .compose(ApiTransformers.create())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<EmptyTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PrinterSettingsPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(EmptyTO emptyTO) {
                        getView().dismissLoading();
                        Logger2.info(TAG, "绑定成功");
                        ToastUtils.showSuccess("绑定成功");
                        // Reloading after a successful bind refreshes the isBind flags and updates
                        // boundPrinter from the server's new binding.
                        loadPrinters();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        ToastUtils.showError("绑定失败");
                        Logger2.error(TAG, "绑定失败:" + e.getErrorMsg());
                    }
                });
    }

    @Override
    public void printTest() {
        Logger2.info(TAG, "点击了打印测试单");
        // With no remembered binding, a toast from nw_print_test_no_printer is shown and no
        // request is sent.
        if (boundPrinter == null) {
            String errorMsg = ResourceUtils.getString(R.string.nw_print_test_no_printer);
            Logger2.info(TAG, errorMsg);
            ToastUtils.show(errorMsg);
        } else {

            getView().showLoading();
            ApiClient.create(SettingApiService.class).printTest(boundPrinter)
                    .compose(ApiTransformers.create())
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new ApiObserver<PrintTestResp>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            PrinterSettingsPresenter.this.addDisposable(d);
                        }

                        @Override
                        public void onNext(PrintTestResp printTestResp) {
                            getView().dismissLoading();
                            ToastUtils.showSuccess(R.string.nw_print_success_msg);
                            Logger2.info(TAG, "测试单打印成功");
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            getView().dismissLoading();
                            Logger2.info(TAG, "测试单打印失败");
                            String errorMsg = e.getErrorMsg();
                            // The server's error message is preferred; an empty one falls back to
                            // the nw_print_fail_msg string.
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtils.showError(errorMsg);
                            } else {
                                ToastUtils.showError(R.string.nw_print_fail_msg);
                            }
                        }
                    });
        }
    }
}
