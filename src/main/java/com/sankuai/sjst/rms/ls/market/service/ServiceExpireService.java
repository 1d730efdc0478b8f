/*
 * Refreshes the local table of expiring services from the cloud. pull() reads the current rows
 * through ServiceExpireDao and then asks ExpireServiceRemote for the remote list. Only when the
 * response carries a non-empty serviceTOs or popupServiceTOs list does it delete every current row
 * by id and batch-save the converted serviceTOs. The popup list only decides whether a refresh
 * happens and is not stored. A null response, or two empty lists, leaves the table untouched.
 */
package com.sankuai.sjst.rms.ls.market.service;

import com.beust.jcommander.internal.Lists;
import com.sankuai.sjst.rms.ls.common.cloud.response.ExpireServiceTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryExpireServiceListResp;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;

@Slf4j
@Singleton
public class ServiceExpireService {
    @Inject
    ServiceExpireDao serviceExpireDao;
    @Inject
    ExpireServiceRemote expireServiceRemote;

    @Inject
    public ServiceExpireService() {
    }

    /**
     * Local rows are read before the remote call, so the delete step removes exactly the rows
     * present when the pull began.
     */
    public void pull() {
        try {
            List<ServiceExpireDO> serviceDoList = serviceExpireDao.queryServiceList();
            // 1、去远端查询到期的服务列表
            QueryExpireServiceListResp serviceListResp = expireServiceRemote.queryExpireServiceList();
            // 2、远端有数据
            if (serviceListResp != null && (CollectionUtils.isNotEmpty(serviceListResp.getServiceTOs()) || CollectionUtils.isNotEmpty(serviceListResp.getPopupServiceTOs()))) {
                //先删除掉原来的数据
                if (CollectionUtils.isNotEmpty(serviceDoList)) {
                    // Collects the id of each stored row for one batch delete; for example, stored
                    // rows with ids 3 and 7 give [3, 7].
                    List<Long> ids = new ArrayList<>();
                    for (ServiceExpireDO DO : serviceDoList) {
                        ids.add(DO.getId());
                    }
                    // Old rows are removed before the save, because the new rows carry ids copied
                    // from the cloud and these may match ids the old rows held.
                    serviceExpireDao.batchDeleteIds(ids);
                }

                //批量入库

                serviceExpireDao.batchSave(convertExpireDO(serviceListResp.getServiceTOs()));
            }
        } catch (Exception e) {
            // Catching Exception keeps failures from the DAO, the remote call and the conversion
            // away from the caller; they are only logged.
            log.error("从云端拉取到期的服务列表异常", e);
        }
    }

    /**
     * Maps each cloud transfer object to a row, field by field and in input order, including the
     * cloud-assigned id. The list is presized to the input size, so two ExpireServiceTOs give a
     * list of two ServiceExpireDOs.
     */
    private List<ServiceExpireDO> convertExpireDO(List<ExpireServiceTO> serviceTOs) {
        List<ServiceExpireDO> target = Lists.newArrayList(serviceTOs.size());

        for (ExpireServiceTO expireServiceTO : serviceTOs) {
            ServiceExpireDO serviceExpireDO = new ServiceExpireDO();

            serviceExpireDO.setId(expireServiceTO.getId());
            serviceExpireDO.setServiceId(expireServiceTO.getServiceId());
            serviceExpireDO.setServiceName(expireServiceTO.getServiceName());
            serviceExpireDO.setServicePackType(expireServiceTO.getServicePackType());
            serviceExpireDO.setServiceType(expireServiceTO.getServiceType());

            // Dates and the before/after remind-day counts are copied as they are, with no
            // conversion or range check.
            serviceExpireDO.setStartDate(expireServiceTO.getStartDate());
            serviceExpireDO.setEndDate(expireServiceTO.getEndDate());
            serviceExpireDO.setExpireBeforeRemindDays(expireServiceTO.getExpireBeforeRemindDays());
            serviceExpireDO.setExpireAfterRemindDays(expireServiceTO.getExpireAfterRemindDays());
            target.add(serviceExpireDO);
        }

        return target;
    }
}
