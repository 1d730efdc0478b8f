/*
 * Declares the MVP pair for the ticket configuration screen: the view receives the list of ticket
 * configurations, and the presenter reloads that list and clears print tasks.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketConfigBean;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;

import java.util.List;

public class PrinterTicketContract {
    public interface View2 extends MvpView {
        void refreshTicketList(List<TicketConfigBean> ticketList);
    }

    public interface Presenter extends MvpPresenter<View2> {

        void refreshMenu();

        void clearPrintTasks();
    }

}
