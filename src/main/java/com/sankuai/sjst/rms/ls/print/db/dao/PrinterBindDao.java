/*
 * Queries device receipt bindings, either all rows for one device or a single row for a device and
 * receipt type.
 */
package com.sankuai.sjst.rms.ls.print.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterBindDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 设备票据绑定的读写：按设备、按设备与票据类型查询，删除设备的全部绑定
 */
@Dao
public class PrinterBindDao extends CommonDao<PrinterBindDO, Integer> {

    public List<PrinterBindDO> queryByDevice(int deviceId) throws SQLException {
        return query(commonDao.queryBuilder().where().eq(PrinterBindDO.Properties.DeviceId, deviceId));
    }

    /**
     * Uses queryForFirst with no ordering. If several rows share the device and receipt type,
     * which one comes back is unspecified.
     */
    public PrinterBindDO queryByDeviceAndReceipt(int deviceId, int receiptType) throws SQLException {
        return queryForFirst(commonDao.queryBuilder().where().eq(PrinterBindDO.Properties.DeviceId, deviceId)
                .and().eq(PrinterBindDO.Properties.ReceiptType, receiptType));
    }
}
