/*
 * Adds a single item-keyed lookup to CommonDao for sale-status rows.
 */
package com.sankuai.sjst.rms.ls.goods.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;

import java.sql.SQLException;

/**
 * GoodsSaleStatusDO 的存取（表见实体）。
 */
@Dao
public class GoodsSaleStatusDao extends CommonDao<GoodsSaleStatusDO, Long> {

    public GoodsSaleStatusDO queryByItemId(Long itemId) throws SQLException {
        // Returns null when the item has no status row, which makes GoodsSalePlanHelper.isSaleOut
        // fall back to the plan's own status.
        return commonDao.queryBuilder().where().eq(GoodsSaleStatusDO.Properties.ItemId, itemId).queryForFirst();
    }
}
