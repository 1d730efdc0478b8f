/*
 * Assembles the print services for tests the way injection would. The fields create each service
 * and one ConfigDao, and the constructor assigns every dependency from the given PrintTestDb and
 * MessageSender. All services therefore share the same DAOs, sender and config storage.
 * PrintInterfaceImpl's two dependencies are set by reflection. The config service gets no
 * cloudApi, so tests that need the cloud assign one.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl;

import java.lang.reflect.Field;

/**
 * 打印服务按 DaggerInjector 的注入接好（打印机、出票、任务、方案、打印接口），推送经传入的 MessageSender；方案的云端由测试给
 */
class PrintServices {

    final PrinterServiceImpl printerService = new PrinterServiceImpl();
    final PrintServiceImpl printService = new PrintServiceImpl();
    final JobServiceImpl jobService = new JobServiceImpl();
    final PrintInterfaceImpl printInterface = new PrintInterfaceImpl();
    /**
     * One ConfigDao instance is shared by the printer, print and config services, so a config
     * saved through it is seen by all three.
     */
    final ConfigDao configDao = new ConfigDao();
    final ConfigServiceImpl configService = new ConfigServiceImpl();

    PrintServices(PrintTestDb db, MessageSender sender) throws Exception {
        // A single extra service is shared by printService and printInterface, over the same bind
        // and printer DAOs the tests write through.
        PrinterExtraServiceImpl extra = db.printerExtraService();
        printerService.printerDao = db.printerDao;
        printerService.printerConfigDao = db.printerConfigDao;
        printerService.printerBindDao = db.printerBindDao;
        printerService.configDao = configDao;
        printerService.jobDao = db.jobDao;
        printerService.messageSender = sender;
        printerService.backupPrinterDao = db.backupPrinterDao;
        printService.printerDao = db.printerDao;
        printService.printerConfigDao = db.printerConfigDao;
        printService.printerBindDao = db.printerBindDao;
        printService.configDao = configDao;
        printService.jobDao = db.jobDao;
        printService.messageSender = sender;
        printService.printerExtraService = extra;
        jobService.jobDao = db.jobDao;
        jobService.printerDao = db.printerDao;
        jobService.messageSender = sender;
        jobService.backupPrinterDao = db.backupPrinterDao;
        configService.configDao = configDao;
        configService.printerConfigDao = db.printerConfigDao;
        configService.messageSender = sender;
        set(printInterface, "printService", printService);
        set(printInterface, "printerExtraService", extra);
    }

    /**
     * getDeclaredField looks only at the target's own runtime class, so the field must be declared
     * there rather than inherited. setAccessible allows private fields, and a missing name throws
     * NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
