/*
 * Turns a takeout order id and an invoice QR code into a TakeoutTemplate and hands it to the print
 * module as a TAKEOUT_INVOICE job.
 */
package com.sankuai.sjst.rms.ls.wm.print;

import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.template.TakeoutTemplate;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖单的打印：交给打印模块按外卖的打印动作出票
 */
@Singleton
public class PrintRemote {

    @Inject
    PrintInterface printInterface;

    @Inject
    IGoodsService goodsService;

    @Inject
    public PrintRemote() {
    }

    /**
     * 打印带开票二维码的外卖顾客联
     */
    public void printInvoice(PrintContext context, String platformOrderId, String invoiceQrCode) {
        // Only the order id and QR code are filled in; every other template field stays as a new
        // TakeoutTemplate leaves it.
        TakeoutTemplate template = new TakeoutTemplate();
        template.setOrderId(platformOrderId);
        template.setQrcode(invoiceQrCode);
        printInterface.print(context, PrintEnum.TAKEOUT_INVOICE, template);
    }
}
