/*
 * Runs takeout invoice QR printing end to end. WmController.print calls WmService, then
 * PrintRemote, then PrintInterfaceImpl from PrintServices, with each link injected by reflection.
 * A printer owned by device 5 is added and bound for TAKEOUT_CUSTOMER on device 5. RequestContext
 * then names device 5 as the calling master POS. The test expects one job push to device 5 whose
 * data holds the platform order id and the QR string, with the stored job naming that printer.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.ls.wm.api.WmController;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import com.sankuai.sjst.rms.ls.wm.service.WmService;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 外卖单开票二维码打印（/api/v2/waimai/orders/print）：外卖接口经外卖打印交给打印模块，按请求设备绑定的外卖顾客联打印机
 * 出票，任务内容带平台单号与开票二维码
 */
public class WmInvoicePrintTest {

    /**
     * A fresh directory per test keeps the printer, bind and job tables empty at the start.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // RequestContext is set inside the test, so it is cleared here to keep it from reaching
        // other tests.
        RequestContext.clear();
    }

    @Test
    public void invoiceQrCodePrintsTheTakeoutCustomerCopyOnTheBoundPrinter() throws Exception {
        // A local list captured by the anonymous sender; each entry is {Integer deviceId,
        // JobScheduleMsg}.
        final List<Object[]> pushed = new ArrayList<>();
        PrintTestDb db = new PrintTestDb(tmp.getRoot());
        PrintServices services = new PrintServices(db, new MessageSender() {
            @Override
            public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
                pushed.add(new Object[] {deviceId, msg});
            }

            @Override
            public void sendJobStatus(JobStatusMsg msg) {
            }

            @Override
            public void sendPrinterList() {
            }
        });
        PrinterTO printerTO = new PrinterTO();
        printerTO.setName("外卖");
        printerTO.setPuid("127.0.0.1:9100");
        printerTO.setDeviceIdOwn(5);
        printerTO.setWidth(80);
        PrinterSaveReq save = new PrinterSaveReq();
        save.setPrinter(printerTO);
        int printerId = services.printerService.add(save);
        // The bind is made for device 5, the same device the request context names below.
        db.printerExtraService().updateBind(5, Collections.singletonList(new PrinterBindTO(printerId,
                ReceiptEnum.TAKEOUT_CUSTOMER.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())));

        // The chain is built from the print side up, so each layer exists before the one above it
        // is given it.
        PrintRemote printRemote = new PrintRemote();
        set(printRemote, "printInterface", services.printInterface);
        WmService wmService = new WmService();
        set(wmService, "printRemote", printRemote);
        WmController controller = new WmController();
        set(controller, "wmService", wmService);
        // Must be set before controller.print, which takes the requesting device from this
        // context.
        RequestContext.set(RequestContext.Context.builder().deviceType(DeviceType.MASTER_POS).deviceId(5).build());

        PrintInvoiceQrCodeReq req = new PrintInvoiceQrCodeReq();
        req.setPlatformOrderId("WM8001");
        req.setInvoiceQrCodeStr("https://invoice.example/q/8001");
        controller.print(req);

        assertEquals(1, pushed.size());
        // Device 5 owns the bound printer, so the job is pushed there.
        assertEquals(5, pushed.get(0)[0]);
        String data = ((JobScheduleMsg) pushed.get(0)[1]).getData();
        assertTrue(data, data.contains("WM8001"));
        assertTrue(data, data.contains("https://invoice.example/q/8001"));
        assertEquals("外卖", db.jobDao.queryById(((JobScheduleMsg) pushed.get(0)[1]).getJobId()).getPrinterName());
    }

    /**
     * Same reflective setter as in PrintServices: the field must be declared on the target's own
     * class, and private fields are allowed.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
