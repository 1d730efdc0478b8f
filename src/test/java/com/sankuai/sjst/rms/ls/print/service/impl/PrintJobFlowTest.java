/*
 * Tests the printer, print and job services wired by PrintServices over a PrintTestDb. The sender
 * records each job push as a deviceId and message pair in schedules and counts printer-list
 * pushes. Tests add printers, bind receipts to a device through updateBind or link configs with
 * updateConfig, then print preBill through PrintInterfaceImpl. Job ids read back from pushed
 * messages drive callback, reprint and breakJob, and the job table is checked after each. tearDown
 * resets the MasterPosContext user set by PrintTestDb.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigWithPrinterTO;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterUpdateConfigReq;
import com.sankuai.sjst.rms.ls.print.common.JobEnum;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.common.PrinterEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.domain.BackupPrinterDO;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.PrinterStatusMsg;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 出票的任务：订单模块经 PrintInterface 打预结单，按服务员设备的绑定找到打印机，生成排好版的任务存库并推给驱动
 * 该打印机的设备；设备回报结果后任务状态更新，失败的任务改派备用打印机；打印机的增删改与票据配置检查
 */
public class PrintJobFlowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PrintTestDb db;
    /**
     * Each entry is {Integer deviceId, JobScheduleMsg} in push order, and tests read them by
     * index.
     */
    private final List<Object[]> schedules = new ArrayList<>();
    /**
     * Incremented once per sendPrinterList call across the whole test.
     */
    private int printerListChanges;
    private PrinterServiceImpl printerService;
    private PrintServiceImpl printService;
    private JobServiceImpl jobService;
    private PrintInterfaceImpl printInterface;
    private PrintServices services;

    @Before
    public void setUp() throws Exception {
        db = new PrintTestDb(tmp.getRoot());
        // 推送发给设备的消息在这里记下（推送通道属推送模块）
        MessageSender sender = new MessageSender() {
            @Override
            public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
                schedules.add(new Object[] {deviceId, msg});
            }

            @Override
            public void sendJobStatus(JobStatusMsg msg) {
            }

            @Override
            public void sendPrinterStatus(PrinterStatusMsg msg) {
            }

            @Override
            public void sendPrinterList() {
                printerListChanges++;
            }
        };
        // Kept as a field so tests can reach configDao, which has no separate field here.
        services = new PrintServices(db, sender);
        printerService = services.printerService;
        printService = services.printService;
        jobService = services.jobService;
        printInterface = services.printInterface;
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Test
    public void failedJobGoesToTheFirstBackupPrinterAndCountsAsFailed() {
        // The front printer is owned by device 5 and the backup by device 6; save derives a
        // distinct puid from each device id.
        int front = printerService.add(save("前台", 5));
        int backup = printerService.add(save("后台", 6));
        // The backup link is written directly to the DAO, since no service call is used to create
        // it here.
        BackupPrinterDO relation = new BackupPrinterDO();
        relation.setPrinterId(front);
        relation.setBackupPrinterId(backup);
        db.backupPrinterDao.save(relation);
        // Binds device 5's ORDER_PAY receipt straight to the front printer, so printing from
        // device 5 goes there.
        db.printerExtraService().updateBind(5, Collections.singletonList(
                new PrinterBindTO(front, ReceiptEnum.ORDER_PAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));
        printInterface.print(new PrintContext(DeviceType.MASTER_POS, 5, "NO2"), PrintEnum.ORDER_PAY, preBill());
        // Index 0 is the first push, which goes to device 5 as owner of the front printer.
        String failed = ((JobScheduleMsg) schedules.get(0)[1]).getJobId();

        // 打印驱动回报 4（错误）
        jobService.callback(failed, 4);

        // The failure adds a second push to device 6, owner of the backup. It has a new job id,
        // the same rendered data and the backup printer name. Only the original counts as failed,
        // but both jobs are listed.
        assertEquals(2, schedules.size());
        assertEquals(6, schedules.get(1)[0]);
        JobScheduleMsg retry = (JobScheduleMsg) schedules.get(1)[1];
        assertNotEquals(failed, retry.getJobId());
        assertEquals(((JobScheduleMsg) schedules.get(0)[1]).getData(), retry.getData());
        assertEquals("后台", db.jobDao.queryById(retry.getJobId()).getPrinterName());
        assertEquals(1, jobService.queryFailedJobAmount());
        assertEquals(2, jobService.queryList().size());
    }

    @Test
    public void kitchenTicketsGoToPrintersOfConfigsNamingTheReceiptWithTheirCopies() {
        int kitchen = printerService.add(save("热菜档口", 6));
        PrinterSaveReq cold = save("凉菜档口", 8);
        // The cold printer is added already stopped.
        cold.getPrinter().setStarted(PrinterEnum.Started.STOP.getValue());
        int stopped = printerService.add(cold);
        ConfigTO config = new ConfigTO();
        config.setId(11L);
        config.setName("热菜");
        config.setType(ReceiptEnum.ORDER_KITCHEN.getCode());
        // Config 11 names the ORDER_KITCHEN receipt with 2 copies. It is saved straight to the
        // shared ConfigDao, with no cloud call.
        config.setReceiptMap(Collections.singletonMap(new OptionTO("制作单", String.valueOf(ReceiptEnum.ORDER_KITCHEN.getCode())), 2));
        services.configDao.saveAll(Collections.singletonList(config));
        // The same request is sent twice with only the printer id changed, so both printers end up
        // linked to config 11.
        PrinterUpdateConfigReq relation = new PrinterUpdateConfigReq();
        relation.setPrinterId(kitchen);
        relation.setConfigIds(Collections.singleton(11L));
        printerService.updateConfig(relation);
        relation.setPrinterId(stopped);
        printerService.updateConfig(relation);

        // Waiter device 7 has no bindings, so any kitchen ticket can only come through config 11.
        printInterface.print(new PrintContext(DeviceType.WAITER_APP, 7, "NO5"), PrintEnum.ORDER_ADD, preBill());

        // 两份制作单都打到启用的档口打印机；标签制作单、取餐单没有方案也没有绑定，不出票
        assertEquals(2, schedules.size());
        // Both pushes go to device 6, owner of the running kitchen printer; nothing goes to device
        // 8, owner of the stopped one.
        for (Object[] schedule : schedules) {
            assertEquals(6, schedule[0]);
            assertTrue(((JobScheduleMsg) schedule[1]).getData().contains(">制作单<"));
        }
        // 停用的档口打印机仍挂着制作单方案，仍在后厨打印机列表里
        assertEquals(2, printerService.queryKitchenList().getPrinterList().size());
        // A code of 0 means the receipt check passes for device 7.
        assertEquals(0, printInterface.queryExceptionCode(new PrintContext(DeviceType.WAITER_APP, 7), ReceiptEnum.ORDER_KITCHEN));

        // 方案连同挂着它的打印机：删掉的打印机不再列出
        ConfigServiceImpl configService = new ConfigServiceImpl();
        configService.configDao = services.configDao;
        ConfigExtraServiceImpl configExtra = new ConfigExtraServiceImpl();
        configExtra.printerConfigDao = db.printerConfigDao;
        configExtra.printerDao = db.printerDao;
        configExtra.configService = configService;
        // Deleting the stopped printer first is what leaves exactly one printer under the config.
        printerService.delete(stopped);
        ConfigWithPrinterTO withPrinters = configExtra.queryList().getConfigList().get(0);
        assertEquals("热菜", withPrinters.getConfig().getName());
        assertEquals(1, withPrinters.getPrinters().size());
        assertEquals("热菜档口", withPrinters.getPrinters().get(0).getName());
    }

    @Test
    public void callbackReadsDriverStatusesAndBreakRejectsAFinishedJob() {
        // An unknown job id is refused with PRINT_PARAM_ERROR before any job exists.
        expect(ExceptionCode.PRINT_PARAM_ERROR, () -> jobService.callback("no-such-job", JobEnum.Status.PRINTED.getValue()));
        int front = printerService.add(save("前台", 5));
        db.printerExtraService().updateBind(5, Collections.singletonList(
                new PrinterBindTO(front, ReceiptEnum.ORDER_PAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));
        printInterface.print(new PrintContext(DeviceType.MASTER_POS, 5, "NO3"), PrintEnum.ORDER_PAY, preBill());
        String jobId = ((JobScheduleMsg) schedules.get(0)[1]).getJobId();

        // 打印驱动的"提交中"不改任务，"完成"即打印成功
        jobService.callback(jobId, 3);
        assertEquals(JobEnum.Status.PRINTING.getValue(), (int) db.jobDao.queryById(jobId).getStatus());
        // After PRINTED the job counts as finished, and breakJob must refuse it with its own code.
        jobService.callback(jobId, JobEnum.Status.PRINTED.getValue());
        expect(ExceptionCode.PRINT_JOB_FINISHED_CANNOT_BREAK, () -> jobService.breakJob(jobId));
    }

    @Test
    public void receiptCheckTellsNoPrinterNoConfigAndMissingPrinterApart() {
        // No order number is needed just to check a receipt.
        PrintContext pos = new PrintContext(DeviceType.MASTER_POS, 5);
        // The codes step through the states. With no printer the code is PRINT_PRINTER_EMPTY. With
        // a printer but no bind it is PRINT_RECEIPT_EMPTY. With a bind it is 0.
        assertEquals(ExceptionCode.PRINT_PRINTER_EMPTY.getCode(), printInterface.queryExceptionCode(pos, ReceiptEnum.ORDER_PREPAY));
        int front = printerService.add(save("前台", 5));
        assertEquals(ExceptionCode.PRINT_RECEIPT_EMPTY.getCode(), printInterface.queryExceptionCode(pos, ReceiptEnum.ORDER_PREPAY));
        db.printerExtraService().updateBind(5, Collections.singletonList(
                new PrinterBindTO(front, ReceiptEnum.ORDER_PREPAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));
        assertEquals(0, printInterface.queryExceptionCode(pos, ReceiptEnum.ORDER_PREPAY));

        // A second printer is added so that some printer still exists after the bound one is
        // deleted. The code therefore becomes PRINT_CONFIG_EMPTY rather than PRINT_PRINTER_EMPTY,
        // and printing pushes nothing.
        printerService.add(save("后台", 6));
        printerService.delete(front);
        assertEquals(ExceptionCode.PRINT_CONFIG_EMPTY.getCode(), printInterface.queryExceptionCode(pos, ReceiptEnum.ORDER_PREPAY));
        printInterface.print(new PrintContext(DeviceType.MASTER_POS, 5, "NO4"), PrintEnum.ORDER_PREPAY, preBill());
        assertTrue(schedules.isEmpty());
    }

    @Test
    public void receiptCheckDoesNotPassWhenItsOnlyPrinterIsStopped() {
        // A stopped bound printer must give the same PRINT_CONFIG_EMPTY as a deleted one, not 0.
        PrinterSaveReq front = save("前台", 5);
        front.getPrinter().setStarted(PrinterEnum.Started.STOP.getValue());
        int stopped = printerService.add(front);
        db.printerExtraService().updateBind(5, Collections.singletonList(
                new PrinterBindTO(stopped, ReceiptEnum.ORDER_PREPAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));

        // 停用的打印机不出票，检查也不能报"可以出票"
        assertEquals(ExceptionCode.PRINT_CONFIG_EMPTY.getCode(), printInterface.queryExceptionCode(
                new PrintContext(DeviceType.MASTER_POS, 5, "NO6"), ReceiptEnum.ORDER_PREPAY));
    }

    @Test
    public void testPageCarriesAPrinterNameWithAnAmpersandAsXmlText() {
        // Device 5 gives the same puid that is set on the test printer below.
        printerService.add(save("前台&吧台", 5));
        PrinterTO printer = new PrinterTO();
        printer.setPuid("127.0.0.1:9105");

        // The PrinterTO carries only a puid, yet the page must show the saved name. That name is
        // expected with & escaped as &amp; so the data stays valid XML text.
        printService.test(printer);

        String data = ((JobScheduleMsg) schedules.get(0)[1]).getData();
        assertTrue(data, data.contains("<div>前台&amp;吧台</div>"));
    }

    @Test
    public void printerPuidIsUniqueAndDeletedPrintersLeaveTheList() {
        int front = printerService.add(save("前台", 5));
        // The same device gives the same puid, so a second add is refused; addAuto instead returns
        // the existing printer's id.
        expect(ExceptionCode.PRINT_PARAM_ERROR, () -> printerService.add(save("前台2", 5)));
        // 设备自动添加搜到的同一台打印机时返回已有的那台
        assertEquals(front, printerService.addAuto(save("前台", 5).getPrinter()));

        PrinterSaveReq rename = save("收银台", 5);
        rename.getPrinter().setId(front);
        printerService.update(rename);
        assertEquals("收银台", printerService.queryOne(front).getName());
        // The status update looks the printer up by puid, not by id.
        printerService.updateStatus("127.0.0.1:9105", 2);
        assertEquals(2, printerService.queryOne(front).getStatus());

        printerService.delete(front);
        assertTrue(printerService.queryList().getPrinterList().isEmpty());
        // Once deleted, the printer drops from the list, and both queryOne and a second delete
        // report it missing.
        expect(ExceptionCode.PRINT_PRINTER_EMPTY, () -> printerService.queryOne(front));
        expect(ExceptionCode.PRINT_PRINTER_EMPTY, () -> printerService.delete(front));
        // The count covers every call above, including the refused add, addAuto returning the
        // existing printer, and the refused delete.
        assertEquals(3, printerListChanges);
    }

    /**
     * The puid ends in 9100 plus the device id, so device 5 gives 9105. Two printers saved for one
     * device therefore collide on puid. Width is 58.
     */
    private static PrinterSaveReq save(String name, int deviceId) {
        PrinterTO printer = new PrinterTO();
        printer.setName(name);
        printer.setPuid("127.0.0.1:" + (9100 + deviceId));
        printer.setDeviceIdOwn(deviceId);
        printer.setWidth(58);
        PrinterSaveReq req = new PrinterSaveReq();
        req.setPrinter(printer);
        return req;
    }

    /**
     * Amounts are whole numbers in the smallest unit. The item totals 3800 and 2400 add up to
     * 6200, which matches both priceAmount and priceReceive.
     */
    private static OrderTemplate preBill() {
        OrderTemplate order = new OrderTemplate();
        order.setPoiName("一号店");
        order.setTable(new OrderTemplate.Table(1L, "A1", 2, "大厅", null, "NO1"));
        Item dish = new Item();
        dish.setName("宫保鸡丁");
        dish.setCount(BigDecimal.ONE);
        dish.setPriceTotal(3800L);
        Item dish2 = new Item();
        dish2.setName("酸辣土豆丝");
        dish2.setCount(new BigDecimal(2));
        dish2.setPriceTotal(2400L);
        List<Item> items = new ArrayList<>();
        items.add(dish);
        items.add(dish2);
        order.setItems(items);
        order.setPriceAmount(6200L);
        order.setPriceReceive(6200L);
        return order;
    }

    /**
     * Fails if call returns normally. An RmsException must carry the given code. Any other
     * exception, including the AssertionError from fail, passes straight through.
     */
    private static void expect(ExceptionCode code, Runnable call) {
        try {
            call.run();
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(code.getCode(), e.getCode());
        }
    }

    @Test
    public void aFailedJobIsRetriedOnItsOwnPrinterOrAddedAsANewJobAndAnUnknownJobIsRefused() {
        int front = printerService.add(save("前台", 5));
        db.printerExtraService().updateBind(5, Collections.singletonList(
                new PrinterBindTO(front, ReceiptEnum.ORDER_PAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));
        printInterface.print(new PrintContext(DeviceType.MASTER_POS, 5, "NO3"), PrintEnum.ORDER_PAY, preBill());
        JobScheduleMsg first = (JobScheduleMsg) schedules.get(0)[1];
        jobService.callback(first.getJobId(), 4);
        assertEquals(JobEnum.Status.FAIL.getValue(), (int) db.jobDao.queryById(first.getJobId()).getStatus());

        // 重试：同一任务回到打印中，再推给驱动该打印机的设备
        jobService.reprint(first.getJobId(), JobEnum.ReprintType.RETRY.getValue());
        assertEquals(JobEnum.Status.PRINTING.getValue(), (int) db.jobDao.queryById(first.getJobId()).getStatus());
        JobScheduleMsg retried = (JobScheduleMsg) schedules.get(schedules.size() - 1)[1];
        assertEquals(first.getJobId(), retried.getJobId());
        // The retry goes to device 5, owner of the job's own printer.
        assertEquals(5, schedules.get(schedules.size() - 1)[0]);

        // 补打：另生成一个内容相同的任务
        jobService.reprint(first.getJobId(), JobEnum.ReprintType.ADD.getValue());
        JobScheduleMsg added = (JobScheduleMsg) schedules.get(schedules.size() - 1)[1];
        assertNotEquals(first.getJobId(), added.getJobId());
        assertEquals(first.getData(), added.getData());
        // The added job keeps the same printer, unlike the backup path that switches printers.
        assertEquals("前台", db.jobDao.queryById(added.getJobId()).getPrinterName());

        try {
            // Reprint uses REPRINT_PARAM_ERROR for an unknown job, a different code from
            // callback's PRINT_PARAM_ERROR.
            jobService.reprint("no-such-job", JobEnum.ReprintType.RETRY.getValue());
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.REPRINT_PARAM_ERROR.getCode(), e.getCode());
        }
    }
}
