/*
 * Deletes, in one ORMLite DELETE, cleared table activities whose modify time is before the cutoff,
 * and returns the row count, or 0 after logging a SQLException. TableConfigListener calls it at
 * startup with the current time minus seven days.
 */
package com.sankuai.sjst.rms.ls.table.service;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.domain.TableActivityDO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 清理桌台活动：已清台且最后修改早于给定时间的活动删除，未清台的不动。
 */
@Slf4j
@Singleton
public class ActivityClearService {

    @Inject
    TableActivityDao tableActivityDao;

    @Inject
    public ActivityClearService() {
    }

    public int clearFinished(long before) {
        try {
            DeleteBuilder<TableActivityDO, Integer> builder = tableActivityDao.getCommonDao().deleteBuilder();
            builder.where().eq(TableActivityDO.Properties.Cleared, true).and().lt(TableActivityDO.Properties.ModifyTime, before);
            return builder.delete();
        } catch (SQLException e) {
            log.error("清理桌台活动失败", e);
            return 0;
        }
    }
}
