/*
 * Reads and writes service-expiry rows through the inherited CommonDao operations and adds
 * logging. batchSave and batchDeleteIds catch DataAccessException and only log it, so their
 * callers are never told that a write failed. queryServiceList returns the rows whose POI_ID
 * matches MasterPosContext.getPoiId(), in ascending pack-type order, or an empty list if the query
 * throws SQLException.
 */
package com.sankuai.sjst.rms.ls.market.db.dao;

import com.beust.jcommander.internal.Lists;
import com.sankuai.sjst.local.server.annotation.Dao;
import com.sankuai.sjst.local.server.db.exception.DataAccessException;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;

import java.sql.SQLException;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Dao
@Slf4j
public class ServiceExpireDao extends CommonDao<ServiceExpireDO, Long> {

    /**
     * Delegates without a try/catch, so unlike the batch methods a DataAccessException reaches the
     * caller.
     */
    @Override
    public void saveOrUpdate(ServiceExpireDO serviceExpireDO) throws DataAccessException {
        super.saveOrUpdate(serviceExpireDO);
    }

    @Override
    public void batchSave(List<ServiceExpireDO> expireDOs) {
        try {
            super.batchSave(expireDOs);
            log.info("batchSave expireDOs:{}", GsonUtil.t2Json(expireDOs));
        } catch (DataAccessException e) {
            log.error("batchSave异常,e:", e);
        }
    }

    public List<ServiceExpireDO> queryServiceList() {
        List<ServiceExpireDO> resultList = null;
        try {
            // The true flag sorts ascending on SERVICE_PACK_TYPE, and the POI_ID filter limits
            // results to the store id read from MasterPosContext at call time.
            resultList = commonDao.queryBuilder()
                    .orderBy(ServiceExpireDO.Properties.ServicePackType, true).where().
                            eq("POI_ID", MasterPosContext.getPoiId()).query();
            log.info("queryServiceList result:{}", GsonUtil.t2Json(resultList));
        } catch (SQLException e) {
            log.error("queryServiceList异常,e:", e);
            // On failure the method returns an empty list rather than null, so callers can iterate
            // the result without a null check.
            resultList = Lists.newArrayList();
        }
        return resultList;
    }

    @Override
    public void batchDeleteIds(List<Long> ids) {
        try {
            super.batchDeleteIds(ids);
            log.info("batchDeleteIds ids:{}", GsonUtil.t2Json(ids));
        } catch (DataAccessException e) {
            log.error("batchSave异常,e:", e);
        }
    }
}
