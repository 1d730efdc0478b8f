/*
 * Queries printers whose DELETED flag is not true: either all of them, or the first match for a
 * given puid.
 */
package com.sankuai.sjst.rms.ls.print.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;

import java.sql.SQLException;
import java.util.List;

/**
 * 打印机的读写：未删除的打印机、按 puid 查找
 */
@Dao
public class PrinterDao extends CommonDao<PrinterDO, Integer> {

    public List<PrinterDO> queryAvailable() throws SQLException {
        return query(commonDao.queryBuilder().where().ne(PrinterDO.Properties.Deleted, true));
    }

    public PrinterDO queryByPuid(String puid) throws SQLException {
        // Soft-deleted rows are excluded, so a puid that appears again after deletion resolves to
        // the live printer.
        return queryForFirst(commonDao.queryBuilder().where().eq(PrinterDO.Properties.Puid, puid)
                .and().ne(PrinterDO.Properties.Deleted, true));
    }
}
