/*
 * Manages printers kept in the local database and their links to print configs. Adding goes
 * through addPrinter, which refuses a puid that is already stored and sets the starting started,
 * status and deleted values. Update copies request fields onto the stored row and can replace its
 * config links. Deleting only marks the row, then clears its config links and backup-printer rows
 * and fails its printing jobs. Each successful add, update and delete ends by broadcasting the
 * printer list through MessageSender; a status change reported by puid broadcasts a
 * PrinterStatusMsg instead.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListItem;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterUpdateConfigReq;
import com.sankuai.sjst.rms.ls.print.common.JobEnum;
import com.sankuai.sjst.rms.ls.print.common.PrinterEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.BackupPrinterDO;
import com.sankuai.sjst.rms.ls.print.domain.JobDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.push.msg.PrinterStatusMsg;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 打印机管理：打印机存本地库，新增时 puid 不可重复；删除为标记删除，并清掉它的方案关联、备用关系与未完成任务；
 * 打印机增删改后广播打印机列表变化，连接状态变化广播打印机状态
 */
@Slf4j
@Singleton
public class PrinterServiceImpl implements PrinterService {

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
    MsgCenterSender msgCenterSender;

    @Inject
    BackupPrinterDao backupPrinterDao;

    @Inject
    public PrinterServiceImpl() {
    }

    @Override
    public PrinterQueryListResp queryList() {
        try {
            // queryAvailable decides which rows are listed, and the result is wrapped without
            // further filtering.
            return toResp(printerDao.queryAvailable());
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
    }

    /**
     * 挂有制作单或标签制作单方案的打印机
     */
    @Override
    public PrinterQueryListResp queryKitchenList() {
        List<PrinterDO> kitchen = new ArrayList<>();
        try {
            // Configs are looked up one per link until a kitchen or tag config is found. The break
            // keeps a printer from being added twice when it carries both kinds, and a link whose
            // config is not found is skipped.
            for (PrinterDO printer : printerDao.queryAvailable()) {
                for (PrinterConfigDO relation : printerConfigDao.queryByPrinter(printer.getId())) {
                    ConfigTO config = configDao.queryById(relation.getConfigId());
                    if (config != null && (config.getType() == ReceiptEnum.ORDER_KITCHEN.getCode()
                            || config.getType() == ReceiptEnum.ORDER_TAG.getCode())) {
                        kitchen.add(printer);
                        break;
                    }
                }
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        return toResp(kitchen);
    }

    @Override
    public PrinterTO queryOne(int id) {
        PrinterDO printer = printerDao.queryById(id);
        // A printer marked deleted is reported with the same error as a missing id.
        if (printer == null || Boolean.TRUE.equals(printer.getDeleted())) {
            throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
        }
        return PrintConverter.toTO(printer);
    }

    @Override
    public int add(PrinterSaveReq req) {
        // puid is required because addPrinter looks it up to keep it unique.
        if (req == null || req.getPrinter() == null || req.getPrinter().getPuid() == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        int id = addPrinter(req.getPrinter());
        // Config links are written after the printer so its id is known. A null configIds leaves
        // the new printer with no links.
        saveConfigs(id, req.getConfigIds());
        // The broadcast follows both writes, so listeners are told only after the printer and its
        // links are stored.
        messageSender.sendPrinterList();
        return id;
    }

    /**
     * 设备搜到的打印机自动加入；已有同一 puid 的打印机时不重复加，返回已有的 id
     */
    @Override
    public int addAuto(PrinterTO printer) {
        if (printer == null || printer.getPuid() == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        try {
            // This lookup makes repeated discovery return the existing id without saving or
            // broadcasting anything.
            PrinterDO exist = printerDao.queryByPuid(printer.getPuid());
            if (exist != null) {
                return exist.getId();
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        int id = addPrinter(printer);
        messageSender.sendPrinterList();
        return id;
    }

    private int addPrinter(PrinterTO printer) {
        try {
            // For add this is the only duplicate check. For addAuto it repeats the earlier lookup,
            // and a hit here throws instead of returning the existing id.
            if (printerDao.queryByPuid(printer.getPuid()) != null) {
                throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        PrinterDO printerDO = PrintConverter.copy(printer, new PrinterDO());
        // A null or 0 started both mean not given and become START. status is always INIT and
        // deleted always false, whatever the caller sent.
        if (printerDO.getStarted() == null || printerDO.getStarted() == 0) {
            printerDO.setStarted(PrinterEnum.Started.START.getValue());
        }
        printerDO.setStatus(PrinterEnum.Status.INIT.getValue());
        printerDO.setDeleted(false);
        printerDao.save(printerDO);
        // The returned id is whatever the save left on printerDO.
        return printerDO.getId();
    }

    @Override
    public void update(PrinterSaveReq req) {
        if (req == null || req.getPrinter() == null) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        // The request id is cast to int for the DAO lookup.
        PrinterDO printerDO = printerDao.queryById((int) req.getPrinter().getId());
        if (printerDO == null || Boolean.TRUE.equals(printerDO.getDeleted())) {
            throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
        }
        printerDao.update(PrintConverter.copy(req.getPrinter(), printerDO));
        // A null configIds keeps the current links. An empty list clears them, because saveConfigs
        // deletes before inserting.
        if (req.getConfigIds() != null) {
            saveConfigs(printerDO.getId(), req.getConfigIds());
        }
        messageSender.sendPrinterList();
    }

    @Override
    public void delete(int id) {
        PrinterDO printerDO = printerDao.queryById(id);
        if (printerDO == null || Boolean.TRUE.equals(printerDO.getDeleted())) {
            throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
        }
        // Soft delete: the row stays and is marked, and the id-based checks in this class treat a
        // marked row as missing.
        printerDO.setDeleted(true);
        printerDao.update(printerDO);
        try {
            // Cleanup runs after the mark is written. A SQL error here is only logged, so the
            // printer stays deleted and the list is still broadcast even if some links, backups or
            // jobs remain.
            deleteAll(printerConfigDao, printerConfigDao.queryByPrinter(id));
            List<BackupPrinterDO> backups = backupPrinterDao.queryByPrinter(id);
            deleteAll(backupPrinterDao, backups);
            // Only jobs in PRINTING status are failed, each with a fixed reason and the current
            // time as modify time.
            for (JobDO job : jobDao.queryByPrinterAndStatus(id, JobEnum.Status.PRINTING.getValue())) {
                job.setStatus(JobEnum.Status.FAIL.getValue());
                job.setFailReason("打印机已删除");
                job.setModifyTime(System.currentTimeMillis());
                jobDao.update(job);
            }
        } catch (SQLException e) {
            log.error("clear printer relations fail, printerId={}", id, e);
        }
        messageSender.sendPrinterList();
    }

    @Override
    public void updateConfig(PrinterUpdateConfigReq req) {
        // Unlike update, this replaces links even when configIds is null, which leaves none, and
        // it broadcasts nothing.
        PrinterDO printerDO = printerDao.queryById(req.getPrinterId());
        if (printerDO == null || Boolean.TRUE.equals(printerDO.getDeleted())) {
            throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
        }
        saveConfigs(req.getPrinterId(), req.getConfigIds());
    }

    @Override
    public void updateStatus(String puid, int status) {
        try {
            // Status arrives by puid. A missing puid throws PRINT_PRINTER_EMPTY, and no deleted
            // check is made here, unlike the id-based methods.
            PrinterDO printerDO = printerDao.queryByPuid(puid);
            if (printerDO == null) {
                throw new RmsException(ExceptionCode.PRINT_PRINTER_EMPTY);
            }
            printerDO.setStatus(status);
            printerDao.update(printerDO);
            // The broadcast carries the printer's row id, not the puid.
            messageSender.sendPrinterStatus(new PrinterStatusMsg(printerDO.getId(), status));
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
    }

    /**
     * 打印机挂的方案整体替换为传入的方案
     */
    private void saveConfigs(int printerId, Collection<Long> configIds) {
        try {
            // Deleting first makes the given collection the full set of links. Duplicate ids in
            // configIds become duplicate link rows.
            deleteAll(printerConfigDao, printerConfigDao.queryByPrinter(printerId));
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        // A null collection leaves the printer with no links, since the old ones are already gone.
        if (configIds == null) {
            return;
        }
        for (Long configId : configIds) {
            PrinterConfigDO relation = new PrinterConfigDO();
            relation.setPrinterId(printerId);
            relation.setConfigId(configId);
            printerConfigDao.save(relation);
        }
    }

    /**
     * Skips the DAO call when there is nothing to delete.
     */
    private static <T> void deleteAll(CommonDao<T, Integer> dao, List<T> rows) {
        if (!rows.isEmpty()) {
            dao.batchDelete(rows);
        }
    }

    /**
     * Each printer becomes one list item, in input order.
     */
    private PrinterQueryListResp toResp(List<PrinterDO> printers) {
        PrinterQueryListResp resp = new PrinterQueryListResp();
        List<PrinterQueryListItem> items = new ArrayList<>();
        for (PrinterDO printer : printers) {
            items.add(new PrinterQueryListItem(PrintConverter.toTO(printer)));
        }
        resp.setPrinterList(items);
        return resp;
    }
}
