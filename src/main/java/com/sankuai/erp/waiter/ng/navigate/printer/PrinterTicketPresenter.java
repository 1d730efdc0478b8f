/*
 * Presenter for the receipt ticket configuration screen. refreshMenu fetches the printer
 * configuration and builds one entry per receipt type. It attaches each binding to the entry whose
 * receipt code matches, names the bound POS or printer by looking up its id in the same response,
 * and then pushes the list to the view. clearPrintTasks asks the server to clear print tasks and
 * reports the outcome with a toast. Both methods run as ActionManager actions and share no state
 * beyond the view.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.IntegerCountAction;
import com.sankuai.erp.waiter.ng.action.builder.PrinterQueryAction;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketConfigBean;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListItem;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;

import java.util.ArrayList;
import java.util.List;

public class PrinterTicketPresenter extends BasePresenter<PrinterTicketContract.View2> implements PrinterTicketContract.Presenter {

    private static final String TAG = "PrinterTicketPresenter";

    @Override
    public void refreshMenu() {
        LoganLogger.info(TAG, "刷新打印小票配置");

        ActionManager.start(new PrinterQueryAction(new TableInfo()) {
            @Override
            public void showMessage(String msg) {
                ToastUtils.showError("拉取打印配置失败");
                LoganLogger.info(TAG, "拉取打印配置失败");
            }

            @Override
            public void onData(PrinterQueryListResp data) {
                LoganLogger.info(TAG, "获取到打印数据:\n" + JsonUtils.toJson(data));
                List<TicketConfigBean> ticketConfigBeanList = new ArrayList<>();
                // When the response or its poses list is empty, no entries are built and the view
                // is not refreshed, so it keeps the list it showed before.
                if (data == null || CollectionUtils2.isEmpty(data.poses)) {
                    //TODO 打印机相关处理
                } else {
                    List<PrinterBindTO> bind = data.bind;
                    // The four entries are created in this fixed order, each given the full poses
                    // list, and they are passed to the view in the same order.
                    TicketConfigBean addInfoBean = new TicketConfigBean(ReceiptEnum.ORDER_ADD, data.poses);
                    TicketConfigBean prepayListBean = new TicketConfigBean(ReceiptEnum.ORDER_PREPAY, data.poses);
                    TicketConfigBean checkoutBean = new TicketConfigBean(ReceiptEnum.ORDER_PAY, data.poses);
                    TicketConfigBean vipInfoBean = new TicketConfigBean(ReceiptEnum.VIP_INFO, data.poses);
                    ticketConfigBeanList.add(addInfoBean);
                    ticketConfigBeanList.add(prepayListBean);
                    ticketConfigBeanList.add(checkoutBean);
                    ticketConfigBeanList.add(vipInfoBean);

                    if (!CollectionUtils2.isEmpty(bind)) {
                        for (TicketConfigBean ticketConfigBean : ticketConfigBeanList) {
                            for (PrinterBindTO bindTO : bind) {
                                // Every binding is checked against every entry, so a binding lands
                                // on each entry whose receipt code equals its receiptType. A
                                // binding that matches none of the four codes is dropped.
                                if (bindTO.receiptType == ticketConfigBean.receipt.getCode()) {
                                    // Type 1 marks a POS binding, resolved against poses; any
                                    // other type is treated as a printer and resolved against
                                    // printerList.
                                    if (bindTO.type == 1) {
                                        //绑定POS机
                                        ticketConfigBean.addPos(findOptionName(bindTO.bindId, data.poses), bindTO);

                                    } else {
                                        //绑定打印机
                                        ticketConfigBean.addPos(findPrinterName(bindTO.bindId, data.printerList), bindTO);
                                    }
                                }
                            }
                        }
                    }
                    getView().refreshTicketList(ticketConfigBeanList);
                }
            }

            // Poses carry their ids as strings, so bindId is compared by its decimal text: bindId
            // 42 matches value "42". With no match or an empty list, the name is an empty string.
            public String findOptionName(long bindId, List<OptionTO> poses) {
                if (!CollectionUtils2.isEmpty(poses)) {
                    for (OptionTO optionTO : poses) {
                        if (optionTO != null && TextUtils.equals(String.valueOf(bindId), optionTO.value)) {
                            return optionTO.name;
                        }
                    }
                }
                return "";
            }

            // Printers are matched on their numeric id, skipping null items and items without a
            // printer. No match yields an empty name.
            public String findPrinterName(long bindId, List<PrinterQueryListItem> printerList) {
                if (!CollectionUtils2.isEmpty(printerList)) {
                    for (PrinterQueryListItem printer : printerList) {
                        if (printer != null && printer.getPrinter() != null && bindId == printer.getPrinter().getId()) {
                            return printer.getPrinter().getName();
                        }
                    }
                }
                return "";
            }
        });
    }


    @Override
    public void clearPrintTasks() {
        LoganLogger.info(TAG, "清除打印任务");
        // On success this only shows a toast; the ticket list on the view is not reloaded.
        ActionManager.start(new IntegerCountAction(new TableInfo()) {
            @Override
            public void onData(EmptyTO data) {
                ToastUtils.show(R.string.nw_print_clear_success);
            }

            @Override
            public void onBusinessError(int code, String msg) {
                // The base handling runs first. Then the server message is shown, or the fixed
                // clear-failed text when that message is null or empty.
                super.onBusinessError(code, msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                } else {
                    ToastUtils.show(R.string.nw_print_clear_failed);
                }
            }
        });
    }

}
