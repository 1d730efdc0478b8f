/*
 * Query and delete helpers over the MESSAGE table, built on the commonDao handle inherited from
 * CommonDao. On each retry PushServer calls deleteExpired before queryPending, and it calls
 * deleteAll on master logout.
 */
package com.sankuai.sjst.rms.ls.push.db;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;

import java.sql.SQLException;
import java.util.List;

/**
 * 待重发推送消息的读写：按创建顺序取出，删除已过期的。
 */
@Dao
public class MessageDao extends CommonDao<MessageDO, Long> {

    public List<MessageDO> queryPending() throws SQLException {
        // Returns every row, oldest CREATE_TIME first, with no per-device filter or limit.
        return commonDao.queryBuilder().orderBy(MessageDO.Properties.CreateTime, true).query();
    }

    public int deleteExpired(long now) throws SQLException {
        DeleteBuilder<MessageDO, Long> builder = commonDao.deleteBuilder();
        builder.where().lt(MessageDO.Properties.ExpireTime, now);
        return builder.delete();
    }

    public void deleteAll() throws SQLException {
        // No where clause, so every row in the table is deleted.
        commonDao.deleteBuilder().delete();
    }
}
