/*
 * Reads and writes the push mirror rows (ActionMsgMirror) keyed by String through the commonDao that GenericDao supplies, using
 * ORMLite update, query and delete builders. updateProcessed passes msgId and a STATUS value.
 * queryAllNotAck passes TIMESTAMP with false and STATUS with 3, then returns the list the builder
 * chain yields.
 */
package com.sankuai.sjst.local.server.mns.db;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sankuai.sjst.local.server.db.dao.impl.GenericDao;

import java.sql.SQLException;
import java.util.List;

public class MsgDao extends GenericDao<com.sankuai.ng.common.push.db.MsgDao, String> {

    public void updateProcessed(String msgId, Integer status) throws SQLException {
        UpdateBuilder statement = commonDao.updateBuilder();
        statement.where().idEq(msgId);
        statement.updateColumnValue("STATUS", status);
        statement.update();
    }

    public List<com.sankuai.ng.common.push.db.MsgDao> queryAllNotAck() throws SQLException {
        return commonDao.queryBuilder().orderBy("TIMESTAMP", false).where().ne("STATUS",
                Integer.valueOf(3)).query();
    }


    public void delete(Long timeStamp) throws SQLException {
        DeleteBuilder<com.sankuai.ng.common.push.db.MsgDao, String> deleteBuilder = commonDao.deleteBuilder();
        deleteBuilder.where().lt("TIMESTAMP", timeStamp);
        deleteBuilder.delete();
    }

}
