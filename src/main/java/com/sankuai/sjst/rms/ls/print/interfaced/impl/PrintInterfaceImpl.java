/*
 * Lets other local-server modules print and query print settings through PrintInterface. Most
 * methods forward to one print service and return its result unchanged. queryKitchenAndTagList
 * wraps the config list in a ConfigQueryListResp. queryWaiterBind first reduces the print action
 * to its first receipt code.
 */
package com.sankuai.sjst.rms.ls.print.interfaced.impl;

import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.service.ConfigService;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.template.Template;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印模块给本地服务其他模块的接口：出票、票据配置检查、后厨打印机与方案、服务员绑定的收银
 */
@Singleton
public class PrintInterfaceImpl implements PrintInterface {

    @Inject
    PrinterService printerService;

    @Inject
    PrintService printService;

    @Inject
    PrinterExtraService printerExtraService;

    @Inject
    ConfigService configService;

    @Inject
    TableService.Iface tableService;

    @Inject
    public PrintInterfaceImpl() {
    }

    @Override
    public void print(PrintContext context, PrintEnum printEnum, Template template) {
        printService.print(context, printEnum, template);
    }

    @Override
    public int queryExceptionCode(PrintContext context, ReceiptEnum receipt) {
        return printService.queryExceptionCode(context, receipt);
    }

    @Override
    public PrinterQueryListResp queryKitchen() {
        return printerService.queryKitchenList();
    }

    @Override
    public ConfigQueryListResp queryKitchenAndTagList() {
        // ConfigService supplies the kitchen and tag configs, and the response wrapper is built
        // here around that list.
        return new ConfigQueryListResp(configService.queryKitchenAndTagList());
    }

    /**
     * 打印动作的第一种票据交给哪台收银代打，未绑定收银为 -1
     */
    @Override
    public int queryWaiterBind(PrintContext context, PrintEnum printEnum) {
        // Only the first receipt of the print action is checked. An empty receipts array makes
        // indexing throw ArrayIndexOutOfBoundsException.
        return printerExtraService.queryBindPos(context.getDeviceId(), printEnum.getReceipts()[0].getCode());
    }
}
