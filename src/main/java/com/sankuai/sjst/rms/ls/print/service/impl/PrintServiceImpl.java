/*
 * Turns print requests into jobs. The PrintEnum overload expands an action into its receipt types
 * and joins the jobs from the ReceiptEnum overload, which asks targets for printer-to-copies
 * pairs, skips stopped printers, lays out the template once per printer and, for each copy, saves
 * a job and sends a schedule message to the printer's owning device. queryExceptionCode runs the
 * same target lookup without printing, and test and testBind send a stored one-off test job.
 * Targets combine the device binding with printers attached to configs that list the receipt.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.common.JobEnum;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.common.PrinterEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.service.CloudConfigService;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.Template;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 出票：打印动作的每种票据，先取发起设备为这种票据绑定的打印机，再取挂了含这种票据的方案的打印机（按方案份数）；
 * 停用、已删除的打印机不出票。每台打印机每份生成一个打印任务（模板排成票据 XML）存库，发给驱动该打印机的设备
 */
@Slf4j
@Singleton
public class PrintServiceImpl implements PrintService {

    /**
     * Used as the test job's receipt name and as the centred heading of the test page.
     */
    private static final String TEST_TEMPLATE = "打印机测试";

    @Inject
    PrinterDao printerDao;

    @Inject
    PrinterConfigDao printerConfigDao;

    @Inject
    PrinterBindDao printerBindDao;

    @Inject
    ConfigDao configDao;

    @Inject
    JobDao jobDao;

    @Inject
    MessageSender messageSender;

    @Inject
    CloudConfigService cloudConfigService;

    @Inject
    PrinterExtraService printerExtraService;

    @Inject
    public PrintServiceImpl() {
    }

    @Override
    public List<JobDO> print(PrintContext context, PrintEnum printEnum, Template template) {
        // Argument checks happen only in this overload; the receipt overload expects a non-null
        // context.
        if (context == null || printEnum == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        List<JobDO> jobs = new ArrayList<>();
        for (ReceiptEnum receipt : printEnum.getReceipts()) {
            jobs.addAll(print(context, receipt, template));
        }
        return jobs;
    }

    @Override
    public List<JobDO> print(PrintContext context, ReceiptEnum receipt, Template template) {
        List<JobDO> jobs = new ArrayList<>();
        // Order follows the LinkedHashMap from targets: the bound printer first, then config
        // printers in config and relation order.
        for (Map.Entry<PrinterDO, Integer> target : targets(context.getDeviceId(), receipt).entrySet()) {
            PrinterDO printer = target.getKey();
            // A null started flag counts as running; only the explicit STOP code skips the
            // printer.
            if (Integer.valueOf(PrinterEnum.Started.STOP.getValue()).equals(printer.getStarted())) {
                continue;
            }
            // Layout depends only on receipt, template and width, so it is done once per printer
            // and shared by all its copies.
            String content = TemplateLayout.layout(receipt, template, PrintConverter.intValue(printer.getWidth()));
            // For example a printer reached through a config with 2 copies of this receipt yields
            // two jobs with identical content and separate ids.
            for (int copy = 0; copy < target.getValue(); copy++) {
                JobDO job = newJob(context, receipt, template, printer, content);
                // Saved before the message goes out, so the device's callback can find the job by
                // id.
                jobDao.save(job);
                messageSender.sendJobSchedule(PrintConverter.intValue(printer.getDeviceIdOwn()),
                        JobServiceImpl.schedule(job, printer));
                jobs.add(job);
            }
        }
        // An empty result is only logged; callers get an empty list, not an exception.
        if (jobs.isEmpty()) {
            log.warn("no print job, receipt={}, deviceId={}", receipt, context.getDeviceId());
        }
        return jobs;
    }

    /**
     * 0 为可以出票；无打印机 3901，有绑定或方案但打印机不在或都已停用 3902，这种票据既无绑定也无方案 3903
     */
    @Override
    public int queryExceptionCode(PrintContext context, ReceiptEnum receipt) {
        try {
            // Checks run in order: no available printer at all, then whether any binding or config
            // covers this receipt, then whether targets holds a printer not stopped.
            if (printerDao.queryAvailable().isEmpty()) {
                return ExceptionCode.PRINT_PRINTER_EMPTY.getCode();
            }
            // A binding row counts as configured even when its printer is gone; a config counts
            // only with a copy count above 0.
            boolean configured = printerBindDao.queryByDeviceAndReceipt(context.getDeviceId(), receipt.getCode()) != null;
            for (ConfigTO config : configDao.queryAll()) {
                configured = configured || copies(config, receipt) > 0;
            }
            if (!configured) {
                return ExceptionCode.PRINT_RECEIPT_EMPTY.getCode();
            }
            // Uses the same targets as print, so the answer matches what print would skip.
            for (PrinterDO printer : targets(context.getDeviceId(), receipt).keySet()) {
                if (!Integer.valueOf(PrinterEnum.Started.STOP.getValue()).equals(printer.getStarted())) {
                    return 0;
                }
            }
            return ExceptionCode.PRINT_CONFIG_EMPTY.getCode();
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
    }

    /**
     * 测试页发给所传打印机（按 puid 找到已添加的那台）
     */
    @Override
    public PrintTestResp test(PrinterTO printerTO) {
        PrinterDO printer;
        try {
            // A missing puid is reported as no printer rather than a parameter error; only the
            // puid is read from the argument, and the stored printer's settings drive the test.
            printer = printerTO == null || printerTO.getPuid() == null ? null : printerDao.queryByPuid(printerTO.getPuid());
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        if (printer == null) {
            throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
        }
        sendTest(printer, null);
        return new PrintTestResp();
    }

    /**
     * 按绑定打测试页：这台设备的这种票据最终出到的打印机
     */
    @Override
    public PrintTestResp testBind(int deviceId, PrinterBindTO bind) {
        if (bind == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        int receiptType = bind.getReceiptType();
        // 不带票据类型时，测试发起设备绑定的第一张票据
        if (receiptType == 0) {
            List<PrinterBindTO> binds = printerExtraService.queryBind(deviceId);
            receiptType = binds.isEmpty() ? 0 : binds.get(0).getReceiptType();
        }
        PrinterDO printer = printerExtraService.queryBindPrinter(deviceId, receiptType);
        if (printer == null) {
            throw new RmsException(ExceptionCode.PRINT_TEST_CONFGI_RECEIPT_EMPTY);
        }
        sendTest(printer, receiptType);
        return new PrintTestResp();
    }

    /**
     * Test jobs are stored like real ones, so callback can find them by id, and the message is
     * flagged as a test; test passes a null receipt type. The printer name is escaped before it
     * goes into the XML.
     */
    private void sendTest(PrinterDO printer, Integer receiptType) {
        JobDO job = new JobDO();
        job.setId(UUID.randomUUID().toString());
        job.setPrinterId(printer.getId());
        job.setPrinterName(printer.getName());
        job.setDeviceId(printer.getDeviceIdOwn());
        job.setReceiptType(receiptType);
        job.setReceiptName(TEST_TEMPLATE);
        job.setContent("<print>\n  <div align=\"center\" font=\"WHB\">" + TEST_TEMPLATE + "</div>\n  <div>"
                + TemplateLayout.escape(printer.getName()) + "</div>\n</print>");
        job.setStatus(JobEnum.Status.PRINTING.getValue());
        job.setCreatedTime(System.currentTimeMillis());
        job.setModifyTime(job.getCreatedTime());
        jobDao.save(job);
        JobScheduleMsg msg = JobServiceImpl.schedule(job, printer);
        msg.setTest(true);
        messageSender.sendJobSchedule(PrintConverter.intValue(printer.getDeviceIdOwn()), msg);
    }

    /**
     * 出票的打印机与份数：绑定的打印机 1 份，方案的打印机按方案里这种票据的份数，同一台取较多的份数
     */
    private Map<PrinterDO, Integer> targets(int deviceId, ReceiptEnum receipt) {
        // Both maps are keyed by printer id, so a printer that is bound and in several configs
        // appears once; insertion order decides output order.
        Map<Integer, PrinterDO> printers = new LinkedHashMap<>();
        Map<Integer, Integer> copies = new LinkedHashMap<>();
        PrinterDO bound = printerExtraService.queryBindPrinter(deviceId, receipt.getCode());
        if (bound != null) {
            printers.put(bound.getId(), bound);
            // A binding always contributes exactly 1 copy.
            copies.put(bound.getId(), 1);
        }
        try {
            for (ConfigTO config : configDao.queryAll()) {
                int num = copies(config, receipt);
                // Configs that omit this receipt, or list it with 0 copies, add no printers.
                if (num <= 0) {
                    continue;
                }
                for (PrinterConfigDO relation : printerConfigDao.queryByConfig(config.getId())) {
                    PrinterDO printer = printerDao.queryById(relation.getPrinterId());
                    // Deleted printers are skipped here, while the bound printer is not checked
                    // for deletion in this method.
                    if (printer == null || Boolean.TRUE.equals(printer.getDeleted())) {
                        continue;
                    }
                    printers.put(printer.getId(), printer);
                    Integer old = copies.get(printer.getId());
                    // The larger count wins: a bound printer (1) also in a config with 3 copies
                    // prints 3, and two configs with 2 and 4 give 4, not 6.
                    copies.put(printer.getId(), old == null ? num : Math.max(old, num));
                }
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        Map<PrinterDO, Integer> targets = new LinkedHashMap<>();
        for (Map.Entry<Integer, PrinterDO> entry : printers.entrySet()) {
            targets.put(entry.getValue(), copies.get(entry.getKey()));
        }
        return targets;
    }

    /**
     * 方案里这种票据的份数（receiptMap：票据选项 -> 份数，选项的 value 为票据编码）
     */
    private static int copies(ConfigTO config, ReceiptEnum receipt) {
        // Matches the receipt code as a string against each option value, e.g. code 12 matches
        // value "12"; the first match wins and a null count is 0.
        if (config.getReceiptMap() == null) {
            return 0;
        }
        for (Map.Entry<OptionTO, Integer> entry : config.getReceiptMap().entrySet()) {
            if (String.valueOf(receipt.getCode()).equals(entry.getKey().getValue())) {
                return entry.getValue() == null ? 0 : entry.getValue();
            }
        }
        return 0;
    }

    private static JobDO newJob(PrintContext context, ReceiptEnum receipt, Template template, PrinterDO printer,
            String content) {
        JobDO job = new JobDO();
        job.setId(UUID.randomUUID().toString());
        job.setOrderNo(context.getOrderId());
        job.setPrinterId(printer.getId());
        job.setPrinterName(printer.getName());
        job.setDeviceId(printer.getDeviceIdOwn());
        job.setReceiptType(receipt.getCode());
        job.setReceiptName(receipt.getTicketName());
        // The table name is set only for order templates that carry a table; other templates leave
        // it null.
        if (template instanceof OrderTemplate && ((OrderTemplate) template).getTable() != null) {
            job.setTableName(((OrderTemplate) template).getTable().getName());
        }
        job.setContent(content);
        job.setStatus(JobEnum.Status.PRINTING.getValue());
        job.setCreatedTime(System.currentTimeMillis());
        job.setModifyTime(job.getCreatedTime());
        return job;
    }
}
