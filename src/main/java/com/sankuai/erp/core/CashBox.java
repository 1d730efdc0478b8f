/*
 * Opens cash drawers in two ways: it queues an open-box print job for each connected printer the
 * registered PrinterService allows, and then calls the service's own openBox. The static
 * PrinterService must be set through setPrinterService before openCashBox; otherwise every path
 * throws IllegalArgumentException.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;
import java.util.UUID;

/**
 * 钱箱管理类
 *
 */
public class CashBox {
    static void setPrinterService(PrinterService service) {
        printerService = service;
    }

    public interface PrinterService {
        void openBox();

        boolean canOpenBox(Driver2 driver);
    }

    private static PrinterService printerService;

    private static final Logger2 logger = LoggerFactory2.getLogger("CashBox");

    static void openCashBox() throws PrinterException {
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        //发送驱动开钱箱任务
        sendOpenBoxJobs();

        //打开钱箱自定义的回调
        openBoxViaService();
    }

    /**
     * 通过外部服务打开钱箱
     *
     */
    static void openBoxViaService() {
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        printerService.openBox();
    }

    /**
     * 打开所有的钱箱，向所有打印机发送开钱箱指令
     */
    private static void sendOpenBoxJobs() throws PrinterException {
        logger.info("openDriverCashBox->发送驱动开钱箱任务");
        if (printerService == null) {
            throw new IllegalArgumentException("No IPrinterService ! You must onInit a IPrinterService");
        }
        List<Driver2> driverList = DriverManager.getDrivers();
        if (!CollectionUtil.isAnyEmpty(driverList)) {
            for (Driver2 driverV2 : driverList) {
                // A job is queued only for non-null drivers that are OK and accepted by
                // canOpenBox; skipped drivers get neither a job nor a report.
                if (driverV2 != null && printerService.canOpenBox(driverV2) && driverV2.getStatus() == DriverStatus.OK) {
                    PrintJob job = new PrintJob();
                    job.setOpenBox(true);
                    job.setPuid(driverV2.getPuid());
                    job.setTimestamp(System.currentTimeMillis());
                    // TSPL_THERMAL printers get a TSPL_XML job and all others get ESC_XML. The
                    // template is an empty print element, so the job carries only the open-box
                    // flag.
                    job.setType(CommonUtils.isEqual(driverV2.getPrintType(), PrintType.TSPL_THERMAL) ? JobType.TSPL_XML : JobType.ESC_XML);
                    job.setTemplate("<print></print>");
                    job.setJobId(UUID.randomUUID().toString());
                    // The random job id is marked as a cash-box job in the monitor cache before
                    // the job is handed to JobManager.
                    MonitorCacheRegistry.markCashBoxJob(job.getJobId());
                    JobManager.scheduleJob2(job, driverV2);
                    PrinterMonitorReporter.getInstance().reportMoneyboxOpenByPrinter(driverV2.getPuid(), job.getJobId());
                }
            }
        }
    }
}
