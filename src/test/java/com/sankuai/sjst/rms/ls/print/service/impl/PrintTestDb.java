/*
 * Builds the print module's database for tests in a given directory. It sets the host file path
 * and a logged-in user (poi 9, device 1) in static context. It then builds a
 * DefaultDataSourceStore named "Print" with create and upgrade helpers over five table classes and
 * attaches its pooled connection source to the five DAOs. Because the user lives in static
 * context, callers reset MasterPosContext after each test. Helpers create a
 * PrinterExtraServiceImpl over the shared DAOs and save a printer row directly.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.BackupPrinterDO;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterBindDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印测试用的库：按 PrintModule.provideDataStore 组装 "Print" 库（五张表）于临时目录，门店 9 已登录
 */
class PrintTestDb {

    final PrinterDao printerDao = new PrinterDao();
    final PrinterConfigDao printerConfigDao = new PrinterConfigDao();
    final PrinterBindDao printerBindDao = new PrinterBindDao();
    final JobDao jobDao = new JobDao();
    final BackupPrinterDao backupPrinterDao = new BackupPrinterDao();

    PrintTestDb(File dir) {
        HostContext.setFilePath(dir.getAbsolutePath());
        // The logged-in user's device 1 differs from devices 5 to 8, which the tests use as
        // printer owners and requesters.
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        user.setDeviceId(1);
        MasterPosContext.setUser(user);
        // The same list goes to both the create and upgrade helpers, so both cover exactly these
        // five tables.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(PrinterDO.class);
        tables.add(PrinterConfigDO.class);
        tables.add(PrinterBindDO.class);
        tables.add(JobDO.class);
        tables.add(BackupPrinterDO.class);
        DefaultDataSourceStore store = new DefaultDataSourceStore.Builder().moduleName("Print")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Print")).build();
        // One pooled source serves all five DAOs, so they all read and write the same database.
        ConnectionSource cs = store.getJDBCPooledConnectionSource();
        init(printerDao, cs);
        init(printerConfigDao, cs);
        init(printerBindDao, cs);
        init(jobDao, cs);
        init(backupPrinterDao, cs);
    }

    /**
     * Each DAO gets the shared connection source and its own SyncDaoObserver wrapping that DAO.
     */
    private static void init(CommonDao<?, ?> dao, ConnectionSource cs) {
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
    }

    /**
     * A new instance is made per call, but each one uses the same DAOs. A bind written through one
     * is therefore visible to the instance inside PrintServices.
     */
    PrinterExtraServiceImpl printerExtraService() {
        PrinterExtraServiceImpl service = new PrinterExtraServiceImpl();
        service.printerBindDao = printerBindDao;
        service.printerDao = printerDao;
        return service;
    }

    /**
     * Writes through the DAO directly, so there is no puid check and no printer-list push. The
     * puid follows the same 9100-plus-device pattern as the tests' save helper. The returned
     * object carries the id assigned on save, which callers use for relations.
     */
    PrinterDO savePrinter(String name, int deviceIdOwn) {
        PrinterDO printer = new PrinterDO();
        printer.setName(name);
        printer.setPuid("127.0.0.1:" + (9100 + deviceIdOwn));
        printer.setDeviceIdOwn(deviceIdOwn);
        printer.setWidth(58);
        printer.setDeleted(false);
        printerDao.save(printer);
        return printer;
    }
}
