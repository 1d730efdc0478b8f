/*
 * Keeps one bind row per device and receipt type, and each row points either at a printer or at a
 * cashier device that prints for it. queryBind reads a device's rows, and updateBind replaces them
 * all. queryBindPrinter resolves a receipt to a printer; when the bind points at a cashier, it
 * follows that cashier's own bind for the same receipt type, one hop only. queryBindPos returns
 * just the cashier id. The two resolve methods log read failures and return null or -1, while the
 * list and update methods turn SQL errors into RmsException.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterBindDO;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 设备票据绑定：一种票据一条绑定，绑定打印机或交给收银代打；代打时再取该收银同种票据绑定的打印机
 */
@Slf4j
@Singleton
public class PrinterExtraServiceImpl implements PrinterExtraService {

    @Inject
    PrinterBindDao printerBindDao;

    @Inject
    PrinterDao printerDao;

    @Inject
    public PrinterExtraServiceImpl() {
    }

    @Override
    public List<PrinterBindTO> queryBind(int deviceId) {
        // Rows map one to one into transfer objects in DAO order. A device with no rows yields an
        // empty list, not null.
        List<PrinterBindTO> binds = new ArrayList<>();
        try {
            for (PrinterBindDO bindDO : printerBindDao.queryByDevice(deviceId)) {
                binds.add(new PrinterBindTO(bindDO.getBindId(), bindDO.getReceiptType(), bindDO.getType()));
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
        return binds;
    }

    /**
     * 设备的绑定整体替换为传入的列表；类型不是打印机或收银的绑定拒绝
     */
    @Override
    public void updateBind(int deviceId, List<PrinterBindTO> binds) {
        // Every bind is checked before anything is deleted, so one bad type leaves the device's
        // stored binds untouched.
        for (PrinterBindTO bind : binds) {
            if (bind.getType() != PrinterBindEnum.BindType.POS.getValue()
                    && bind.getType() != PrinterBindEnum.BindType.PRINTER.getValue()) {
                throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
            }
        }
        try {
            // Old rows are deleted before the new ones are saved, so the passed list becomes the
            // full set and an empty list clears all of the device's binds.
            List<PrinterBindDO> old = printerBindDao.queryByDevice(deviceId);
            if (!old.isEmpty()) {
                printerBindDao.batchDelete(old);
            }
            for (PrinterBindTO bind : binds) {
                PrinterBindDO bindDO = new PrinterBindDO();
                bindDO.setDeviceId(deviceId);
                bindDO.setReceiptType(bind.getReceiptType());
                bindDO.setType(bind.getType());
                bindDO.setBindId(bind.getBindId());
                printerBindDao.save(bindDO);
            }
        } catch (SQLException e) {
            throw new RmsException(ExceptionCode.PRINT_PARAM_ERROR);
        }
    }

    @Override
    public PrinterDO queryBindPrinter(int deviceId, int receiptType) {
        try {
            PrinterBindDO bind = printerBindDao.queryByDeviceAndReceipt(deviceId, receiptType);
            // Only one hop is followed. If the cashier's own bind is again a cashier bind, the
            // type check below returns null. Example: device 5 binds receipt 1 to cashier 9, and
            // cashier 9 binds receipt 1 to printer 3, so printer 3 is looked up.
            if (bind != null && bind.getType() == PrinterBindEnum.BindType.POS.getValue()) {
                bind = printerBindDao.queryByDeviceAndReceipt(bind.getBindId().intValue(), receiptType);
            }
            if (bind == null || bind.getType() != PrinterBindEnum.BindType.PRINTER.getValue()) {
                return null;
            }
            PrinterDO printer = printerDao.queryById(bind.getBindId().intValue());
            // A printer marked deleted counts as unbound, so the caller gets null.
            return printer == null || Boolean.TRUE.equals(printer.getDeleted()) ? null : printer;
        } catch (SQLException e) {
            log.error("query print bind fail, deviceId={}", deviceId, e);
            return null;
        }
    }

    @Override
    public int queryBindPos(int deviceId, int receiptType) {
        try {
            PrinterBindDO bind = printerBindDao.queryByDeviceAndReceipt(deviceId, receiptType);
            // The cashier id is returned only for a cashier bind. A printer bind, no bind or a
            // read failure all give -1.
            if (bind != null && bind.getType() == PrinterBindEnum.BindType.POS.getValue()) {
                return bind.getBindId().intValue();
            }
        } catch (SQLException e) {
            log.error("query print bind fail, deviceId={}", deviceId, e);
        }
        return -1;
    }
}
