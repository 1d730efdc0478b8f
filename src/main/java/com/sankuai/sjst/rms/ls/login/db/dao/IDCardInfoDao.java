/*
 * Looks up an employee card row by card number. CARD_NO is unique, so at most one row matches, and
 * null comes back for an unknown card.
 */
package com.sankuai.sjst.rms.ls.login.db.dao;

import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.login.domain.IDCardInfoDO;

import java.sql.SQLException;

/**
 * 员工卡信息的读取。
 */
@Dao
public class IDCardInfoDao extends CommonDao<IDCardInfoDO, Long> {

    public IDCardInfoDO queryByCardNo(String cardNo) throws SQLException {
        return commonDao.queryBuilder().where().eq(IDCardInfoDO.Properties.CardNo, cardNo).queryForFirst();
    }
}
