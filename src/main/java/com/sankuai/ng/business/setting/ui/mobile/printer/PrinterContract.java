/*
 * Pairs the printer settings view, which receives printer lists, with its presenter, which loads
 * printers, binds one and prints a test page.
 */
package com.sankuai.ng.business.setting.ui.mobile.printer;

import com.sankuai.ng.common.mvp.LoadingView;
import com.sankuai.ng.common.mvp.MvpPresenter;

import java.util.List;

public class PrinterContract {
    public interface View2 extends LoadingView<Presenter> {


        void refreshPrinterList(List<PrinterInfoResult> printerInfoResultList);
    }

    public interface Presenter extends MvpPresenter<View2> {

        void loadPrinters();

        void bindPrinter(PrinterInfoResult printer);

        void printTest();
    }
}
