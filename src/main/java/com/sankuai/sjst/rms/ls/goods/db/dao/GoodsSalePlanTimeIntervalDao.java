/*
 * Adds two item-keyed operations to CommonDao for meal-period limit rows. Both filter on ITEM_ID
 * rather than PLAN_ID.
 */
package com.sankuai.sjst.rms.ls.goods.db.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanTimeIntervalDO;

import java.sql.SQLException;
import java.util.List;

/**
 * GoodsSalePlanTimeIntervalDO 的存取（表见实体）。
 */
@Dao
public class GoodsSalePlanTimeIntervalDao extends CommonDao<GoodsSalePlanTimeIntervalDO, Long> {

    public List<GoodsSalePlanTimeIntervalDO> queryByItemId(Long itemId) throws SQLException {
        // Returns every row for the item, and an empty list when the item has none.
        return commonDao.queryBuilder().where().eq(GoodsSalePlanTimeIntervalDO.Properties.ItemId, itemId).query();
    }

    public int deleteByItemId(Long itemId) throws SQLException {
        DeleteBuilder<GoodsSalePlanTimeIntervalDO, Long> builder = commonDao.deleteBuilder();
        builder.where().eq(GoodsSalePlanTimeIntervalDO.Properties.ItemId, itemId);
        // Removes all of the item's rows in one statement and returns how many were deleted, which
        // is 0 when none matched.
        return builder.delete();
    }
}
