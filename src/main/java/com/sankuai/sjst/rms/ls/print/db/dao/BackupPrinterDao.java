/*
 * Reads backup-printer links with the inherited CommonDao helpers. queryByPrinter returns every
 * row whose PRINTER_ID equals the given printer.
 */
package com.sankuai.sjst.rms.ls.print.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.print.domain.BackupPrinterDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 备用打印机关系的读写
 */
@Dao
public class BackupPrinterDao extends CommonDao<BackupPrinterDO, Integer> {

    public List<BackupPrinterDO> queryByPrinter(int printerId) throws SQLException {
        return query(commonDao.queryBuilder().where().eq(BackupPrinterDO.Properties.PrinterId, printerId));
    }
}
