/*
 * Looks up printer-to-config links in either direction: all configs attached to a printer, or all
 * printers using a config.
 */
package com.sankuai.sjst.rms.ls.print.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterConfigDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 打印机与打印方案关联的读写
 */
@Dao
public class PrinterConfigDao extends CommonDao<PrinterConfigDO, Integer> {

    public List<PrinterConfigDO> queryByPrinter(int printerId) throws SQLException {
        return query(commonDao.queryBuilder().where().eq(PrinterConfigDO.Properties.PrinterId, printerId));
    }

    /**
     * configId is a long, matching the Long CONFIG_ID column and the keys that ConfigDao uses.
     */
    public List<PrinterConfigDO> queryByConfig(long configId) throws SQLException {
        return query(commonDao.queryBuilder().where().eq(PrinterConfigDO.Properties.ConfigId, configId));
    }
}
