/*
 * Turns HTTP print requests into PrintService calls. test and testBind return the service's
 * PrintTestResp; testBind also adds the calling device's id from RequestContext. Every template
 * endpoint goes through the private print helper, which builds a PrintContext from the request's
 * device type and id and pairs the template with a fixed ReceiptEnum. The receipt kind therefore
 * depends only on which method was called, never on the template's contents.
 */
package com.sankuai.sjst.rms.ls.print.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.ls.print.template.DepositTemplate;
import com.sankuai.sjst.rms.ls.print.template.ItemTagTemplate;
import com.sankuai.sjst.rms.ls.print.template.OrderDebtPayTemplate;
import com.sankuai.sjst.rms.ls.print.template.ReportItemTemplate;
import com.sankuai.sjst.rms.ls.print.template.ReportOverviewTemplate;
import com.sankuai.sjst.rms.ls.print.template.Template;
import com.sankuai.sjst.rms.ls.print.template.VipTemplate;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印接口：测试页，以及设备填好模板直接出票的票据（押金、挂账还款、菜品标签、报表、会员）。
 * 会员票打到会员单的打印机，菜品标签打到标签制作单的打印机，其余打到发起设备结账单的打印机
 */
@RestController
@Singleton
public class PrintController {

    @Inject
    PrintService printService;

    @Inject
    ReceiptService receiptService;

    @Inject
    public PrintController() {
    }

    public PrintTestResp test(PrinterTO printer) {
        return printService.test(printer);
    }

    public PrintTestResp testBind(PrinterBindTO bind) {
        return printService.testBind(RequestContext.getDeviceId(), bind);
    }

    /**
     * Deposit pay and deposit refund share both the DepositTemplate type and the ORDER_PAY receipt
     * kind, so they reach the service identically.
     */
    public EmptyTO depositPay(DepositTemplate template) {
        return print(ReceiptEnum.ORDER_PAY, template);
    }

    /**
     * Any difference from depositPay has to be carried inside the template, because the receipt
     * kind passed to the service is the same.
     */
    public EmptyTO depositRefund(DepositTemplate template) {
        return print(ReceiptEnum.ORDER_PAY, template);
    }

    /**
     * Debt repayment uses ORDER_PAY as well, like the deposit and report methods.
     */
    public EmptyTO orderDebtPay(OrderDebtPayTemplate template) {
        return print(ReceiptEnum.ORDER_PAY, template);
    }

    /**
     * This is the only method that prints as ORDER_TAG.
     */
    public EmptyTO itemTag(ItemTagTemplate template) {
        return print(ReceiptEnum.ORDER_TAG, template);
    }

    /**
     * The report methods accept different template types but both print as ORDER_PAY.
     */
    public EmptyTO reportItem(ReportItemTemplate template) {
        return print(ReceiptEnum.ORDER_PAY, template);
    }

    public EmptyTO reportOverview(ReportOverviewTemplate template) {
        return print(ReceiptEnum.ORDER_PAY, template);
    }

    /**
     * vipCard and vipStore both print as VIP_INFO; their only difference is the method the servlet
     * calls.
     */
    public EmptyTO vipCard(VipTemplate template) {
        return print(ReceiptEnum.VIP_INFO, template);
    }

    public EmptyTO vipStore(VipTemplate template) {
        return print(ReceiptEnum.VIP_INFO, template);
    }

    /**
     * RequestContext is read on the request's thread when print runs, so the context carries the
     * device that sent the request.
     */
    private EmptyTO print(ReceiptEnum receipt, Template template) {
        printService.print(new PrintContext(RequestContext.getDeviceType(), RequestContext.getDeviceId(), ""), receipt,
                template);
        return new EmptyTO();
    }
}
