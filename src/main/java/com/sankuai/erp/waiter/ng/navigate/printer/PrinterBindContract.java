/*
 * Pairs the print binding screen's view and presenter interfaces. The presenter queries the
 * device's own printer and feeds it to initView, saves or test-prints TicketBindBean entries, and
 * calls back to close the page once a save succeeds.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 打印绑定页面的约定
 */
public class PrinterBindContract {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * initView may receive null, which PrinterBindPresenter passes when the query returns no
     * printer, so implementations must handle a missing PrinterTO.
     */
    public interface PrinterBindView extends MvpView {

        /**
         * 根据打印机信息初始化界面
         */
        void initView(@Nullable PrinterTO printerTO);

        /**
         * 关闭当前页面
         */
        void back();

    }

    public interface PrinterBindPresenter extends MvpPresenter<PrinterBindView> {

        /**
         * 保存打印绑定信息
         */
        void saveBindings(List<TicketBindBean> bindModels);

        /**
         * 测试打印
         */
        void testPrint(@NonNull TicketBindBean bean);

        /**
         * 查询自带打印机并初始化界面
         */
        void refreshMenu();

    }

}
