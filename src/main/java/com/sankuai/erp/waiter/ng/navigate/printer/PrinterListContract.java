/*
 * Declares the printer list screen's view and presenter. The presenter refreshes the menu and the
 * printer list and accepts a printer selection, and the view receives the refreshed list as
 * PrinterInfoResult items.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

import java.util.List;

public class PrinterListContract {
    public static ChangeQuickRedirect quickRedirect;

    public interface PrinterSettingsView extends MvpView {

        void refreshPrinterList(List<PrinterInfoResult> printerList);

    }

    public interface Presenter extends MvpPresenter<PrinterSettingsView> {

        void refreshMenu();

        /**
         * 刷新打印机列表
         */
        void refreshPrinters();

        /**
         * 选择打印机
         */
        void selectPrinter(PrinterInfoResult printerInfo);
    }
}
