/*
 * Manages drivers like the Android manager, adding two synchronized switches between print-app
 * service drivers and real drivers, both working on the inherited drivers map keyed by puid.
 * replaceWithRealDrivers rebuilds each driver still registered as a print-app driver through
 * createAndConnectDriver2. switchToPrintAppMode reconnects existing print-app drivers, merges
 * local serial and USB drivers with the printers the print app lists, and rebuilds any merged puid
 * already registered but not as a print-app driver. Each walks a snapshot of the map and rechecks
 * the live map under its lock for every driver.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.erp.core.PrintDriver;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverTO;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.print.aidl.PrinterTO;
import com.sankuai.erp.print.v2.AndroidDriverManager;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印APP方式的驱动管理，比Android多的功能：
 * 1.增加了将打印APP驱动替换成真实驱动的功能；
 * 2.增加了将真实驱动切换为打印APP驱动的功能；
 */

public class PrinterAppDriverManager extends AndroidDriverManager {

    private final static Logger log = LoggerFactory.getLogger("PrinterAppDefaultDriver");

    final static PrinterAppDriverManager INSTANCE = new PrinterAppDriverManager();

    PrinterAppDriverManager() {
    }

    @Override
    public Logger createLogger() {
        return log;
    }

    /**
     * 将当前的Drivers列表中的打印APP模拟驱动替换成真实驱动
     */
    synchronized void replaceWithRealDrivers() {
        log.info("切换打印APP驱动为真实驱动开始");
        if (!CollectionUtil.isMapEmpty(drivers)) {
            // Iterating a copy keeps entries recreated during the loop from changing which drivers
            // are visited.
            final List<PrintDriver> drivers0 = new ArrayList<>(drivers.values());
            for (PrintDriver driver : drivers0) {
                synchronized (drivers) {
                    // The live map is rechecked because the snapshot may be stale: a puid since
                    // removed or already replaced by a non-print-app driver is skipped.
                    if (DriverType.PRINTER_APP_DRIVER == driver.getType()
                            && drivers.get(driver.getPuid()) != null
                            && DriverType.PRINTER_APP_DRIVER == drivers.get(driver.getPuid()).getType()) {
                        try {
                            createAndConnectDriver2(driver.getPuid(), driver.getBrand2().getBrand(), driver.getModel().getModel(), true, null);
                        } catch (PrinterException e) {
                            // A failed rebuild is logged and the loop moves on to the next driver.
                            log.error("replacePrintServiceDriverByRealDriver->驱动重新创建失败");
                        }
                    }
                }
            }
            log.info("切换打印APP驱动为真实驱动结束");

        }
    }

    /**
     * 1.原来存在的打印APP模拟驱动重新连接；
     * 2.本地的串口驱动、USB驱动与打印APP服务上的打印机合并；
     * 3.合并后的驱动中，本地驱动列表里已存在且不是打印APP驱动的，重新创建并连接；
     */
    synchronized void switchToPrintAppMode() {
        List<PrinterTO> printersService = PrintAppManager.getPrinters();

        final List<PrintDriver> oldDrivers = new ArrayList<>(drivers.values());
        log.info("driverSwitchToPrintAppMode->开始切换到打印APP模式");
        // Sized for the case where no local serial or USB puid overlaps a print-app printer.
        Map<String, DriverTO> mergeDrivers = new HashMap<>(printersService.size() + oldDrivers.size());
        for (PrintDriver driver : oldDrivers) {
            if (DriverType.SERIAL == driver.getType() || DriverType.USB == driver.getType()) {
                DriverTO driver0 = new DriverTO();
                driver0.setType(driver.getType());
                driver0.setPuid(driver.getPuid());
                driver0.setBrand(driver.getBrand2());
                driver0.setModel(driver.getModel());
                // Local serial and USB entries are put first, so on a shared puid they win over
                // the print app's listing, which is added only when absent.
                mergeDrivers.put(driver0.getPuid(), driver0);
            } else if (DriverType.PRINTER_APP_DRIVER == driver.getType()) {
                synchronized (drivers) {
                    // Existing print-app drivers are only reconnected here, not rebuilt, and are
                    // not added to the merge map in this loop.
                    driver.connect();
                }
                log.info("driverSwitchToPrintAppMode->connect->连接打印机->puid:{}->brand:{}", driver.getType(), driver.getBrand2());
            }
        }

        if (!CollectionUtil.isEmpty(printersService, new Collection[0])) {
            for (PrinterTO printer : printersService) {
                if (!mergeDrivers.containsKey(printer.getPuid())) {
                    DriverTO serviceDriver = new DriverTO();
                    serviceDriver.setPuid(printer.getPuid());
                    serviceDriver.setBrand(DriverBrand.fromBrand(printer.getBrand()));
                    serviceDriver.setModel(printer.getPrinterModel());
                    serviceDriver.setType(DriverType.fromType(printer.getType()));
                    mergeDrivers.put(serviceDriver.getPuid(), serviceDriver);
                }
            }
        }

        if (!CollectionUtil.isMapEmpty(mergeDrivers)) {
            for (DriverTO driver : mergeDrivers.values()) {
                synchronized (drivers) {
                    // Only puids already in drivers are rebuilt; for example a printer listed only
                    // by the print app is merged but gets no driver here.
                    if (drivers.containsKey(driver.getPuid())) {
                        if (DriverType.PRINTER_APP_DRIVER != drivers.get(driver.getPuid()).getType()) {
                            try {
                                createAndConnectDriver2(driver.getPuid(), driver.getBrand().getBrand(), driver.getModel().getModel(), true, null);
                            } catch (PrinterException e) {
                                log.error("driverSwitchToPrintAppMode->切换到打印APP驱动失败puid:{}", driver.getPuid());
                            }
                        }
                    }
                }
            }
        }
        log.info("driverSwitchToPrintAppMode->开始切换到打印APP模式完成->{}", mergeDrivers.keySet().toString());
        // The merge map and the fetched printer list are emptied once the summary is logged.
        mergeDrivers.clear();
        printersService.clear();
    }

}
