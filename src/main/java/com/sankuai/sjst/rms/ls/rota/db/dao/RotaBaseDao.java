/*
 * Runs the ORMLite queries over ROTA_BASE that the rota services use. They find the on-duty shift,
 * look up a shift by its id, walk finished shifts by hand-over time and count shifts opened since
 * a moment. Every query except the lookup by rota id filters by store id first. On-duty and
 * finished shifts are told apart only by the ROTA_STATUS code from RotaStatusEnum. Each method
 * rethrows the checked SQLException as the unchecked DataAccessException, keeping the cause, so
 * callers handle no checked exceptions.
 */
package com.sankuai.sjst.rms.ls.rota.db.dao;

import com.j256.ormlite.stmt.QueryBuilder;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.rota.common.enums.RotaStatusEnum;
import com.sankuai.sjst.rms.ls.rota.domain.RotaBaseDO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 班次
 */
@Dao
public class RotaBaseDao extends CommonDao<RotaBaseDO, Long> {

    /**
     * 门店某收银员当班中的班次，无则 null
     */
    public RotaBaseDO queryOnDuty(int poiId, Integer accountId) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            qb.where().eq(RotaBaseDO.Properties.PoiId, poiId)
                    .and().eq(RotaBaseDO.Properties.AccountId, accountId)
                    .and().eq(RotaBaseDO.Properties.RotaStatus, RotaStatusEnum.ON_DUTY.getCode());
            // If one cashier has several on-duty rows, the row with the highest generated id wins.
            // queryForFirst returns null when no row matches.
            return qb.orderBy(RotaBaseDO.Properties.Id, false).queryForFirst();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 门店所有当班中的班次
     */
    public List<RotaBaseDO> queryAllOnDuty(int poiId) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            qb.where().eq(RotaBaseDO.Properties.PoiId, poiId)
                    .and().eq(RotaBaseDO.Properties.RotaStatus, RotaStatusEnum.ON_DUTY.getCode());
            // Ascending generated id puts the earliest inserted on-duty shift first.
            return qb.orderBy(RotaBaseDO.Properties.Id, true).query();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * This lookup is not scoped to a store. ROTA_ID is a unique column, so at most one row can
     * match, and the result is null when none does.
     */
    public RotaBaseDO queryByRotaId(String rotaId) {
        try {
            return getCommonDao().queryBuilder().where().eq(RotaBaseDO.Properties.RotaId, rotaId).queryForFirst();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 门店最近一次交班的班次，无则 null
     */
    public RotaBaseDO queryLastFinished(int poiId) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            qb.where().eq(RotaBaseDO.Properties.PoiId, poiId)
                    .and().eq(RotaBaseDO.Properties.RotaStatus, RotaStatusEnum.FINISH.getCode());
            // Sorting is by ROTA_TIME, the hand-over time, not by id. The latest hand-over is
            // returned even if rows were inserted out of order.
            return qb.orderBy(RotaBaseDO.Properties.RotaTime, false).queryForFirst();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 门店交班时间不晚于 time 的最近一个已交班班次，无则 null
     */
    public RotaBaseDO queryFinishedBefore(int poiId, long time) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            // The le bound is inclusive, so a shift handed over exactly at time qualifies.
            // queryImprestMoney passes a shift's establish time here to find the shift before it.
            qb.where().eq(RotaBaseDO.Properties.PoiId, poiId)
                    .and().eq(RotaBaseDO.Properties.RotaStatus, RotaStatusEnum.FINISH.getCode())
                    .and().le(RotaBaseDO.Properties.RotaTime, time);
            return qb.orderBy(RotaBaseDO.Properties.RotaTime, false).queryForFirst();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 交班时间落在 [beginTime, endTime] 内的已交班班次，按交班时间倒序
     */
    public List<RotaBaseDO> queryFinishedBetween(int poiId, long beginTime, long endTime) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            // SQL between is inclusive at both ends. For example, begin 1000 and end 2000 match
            // ROTA_TIME values of 1000 and of 2000.
            qb.where().eq(RotaBaseDO.Properties.PoiId, poiId)
                    .and().eq(RotaBaseDO.Properties.RotaStatus, RotaStatusEnum.FINISH.getCode())
                    .and().between(RotaBaseDO.Properties.RotaTime, beginTime, endTime);
            return qb.orderBy(RotaBaseDO.Properties.RotaTime, false).query();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 门店开过班的收银员账号 id，升序
     */
    public List<Integer> queryAccountIds(int poiId) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            // Yields one row per distinct account id. The loop below reads only getAccountId from
            // those rows.
            qb.distinct().selectColumns(RotaBaseDO.Properties.AccountId).orderBy(RotaBaseDO.Properties.AccountId, true)
                    .where().eq(RotaBaseDO.Properties.PoiId, poiId);
            List<Integer> accountIds = new ArrayList<>();
            for (RotaBaseDO rota : qb.query()) {
                // A null account id would come back as a distinct row of its own. It is dropped so
                // callers receive only real ids.
                if (rota.getAccountId() != null) {
                    accountIds.add(rota.getAccountId());
                }
            }
            return accountIds;
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }

    /**
     * 开班时间不早于 sinceTime 的班次数（用于当日班次序号）
     */
    public long countEstablishedSince(int poiId, long sinceTime) {
        try {
            QueryBuilder<RotaBaseDO, Long> qb = getCommonDao().queryBuilder();
            // The ge bound is inclusive, and status is not filtered. With today's start as
            // sinceTime, three shifts opened today count 3 whether or not they have been handed
            // over.
            qb.where().eq(RotaBaseDO.Properties.PoiId, poiId)
                    .and().ge(RotaBaseDO.Properties.EstablishTime, sinceTime);
            return qb.countOf();
        } catch (SQLException e) {
            throw new DataAccessException(e.getMessage(), e);
        }
    }
}
