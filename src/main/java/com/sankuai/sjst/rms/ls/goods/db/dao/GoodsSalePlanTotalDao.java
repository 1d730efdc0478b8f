/*
 * Adds item-keyed lookup and removal to CommonDao for total-stock rows.
 */
package com.sankuai.sjst.rms.ls.goods.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTotalDO;

import java.sql.SQLException;

/**
 * GoodsSalePlanTotalDO 的存取（表见实体）。
 */
@Dao
public class GoodsSalePlanTotalDao extends CommonDao<GoodsSalePlanTotalDO, Long> {

    public GoodsSalePlanTotalDO queryByItemId(Long itemId) throws SQLException {
        // queryForFirst returns null when no row matches, and only the first row when several
        // share the item id.
        return commonDao.queryBuilder().where().eq(GoodsSalePlanTotalDO.Properties.ItemId, itemId).queryForFirst();
    }

    public int deleteByItemId(Long itemId) throws SQLException {
        DeleteBuilder<GoodsSalePlanTotalDO, Long> builder = commonDao.deleteBuilder();
        builder.where().eq(GoodsSalePlanTotalDO.Properties.ItemId, itemId);
        // Deletes every total row of the item and returns the number removed, which can be 0.
        return builder.delete();
    }
}
