/*
 * Contract for issuing receipts: a print action or a single receipt type becomes stored jobs sent
 * to printers, plus a code telling whether a receipt can print and two ways to send a test page.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.template.Template;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.util.List;

/**
 * 出票：按打印动作的各票据找到打印机，排版成打印任务并发给驱动打印机的设备
 */
public interface PrintService {

    List<JobDO> print(PrintContext context, PrintEnum printEnum, Template template);

    List<JobDO> print(PrintContext context, ReceiptEnum receipt, Template template);

    /**
     * Returns 0 when the receipt can be printed for the context's device, otherwise an exception
     * code explaining why not.
     */
    int queryExceptionCode(PrintContext context, ReceiptEnum receipt);

    PrintTestResp test(PrinterTO printer);

    PrintTestResp testBind(int deviceId, PrinterBindTO bind);
}
