/*
 * Keeps one local row per accept task. registerTask creates a row in status INIT only when none
 * exists. updateStatus and updateOrder go through registerTask, so they work for tasks never
 * registered before and then overwrite fields on the returned row. The three writers are
 * synchronized on this singleton, so the read-then-save in registerTask cannot run twice at once
 * here. checkProcessable passes the current row, or null, to OdcVerifyService.
 */
package com.sankuai.sjst.rms.ls.odc.service.impl;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

/**
 * 接单任务的本地记录：一条任务一行，状态随接单流程推进
 */
@Slf4j
@Singleton
public class OdcOrderServiceImpl implements OdcOrderService {

    @Inject
    OdcOrderBaseDao odcOrderBaseDao;

    @Inject
    Lazy<AcceptOrderCenterService> acceptOrderCenterService;

    @Inject
    OdcVerifyService odcVerifyService;

    @Inject
    Lazy<DcOrderService.Iface> dcOrderService;

    @Inject
    public OdcOrderServiceImpl() {
    }

    @Override
    public OdcOrderBaseDO getTask(long taskId) {
        return odcOrderBaseDao.queryById(taskId);
    }

    @Override
    public synchronized OdcOrderBaseDO registerTask(long taskId, Integer action) {
        OdcOrderBaseDO task = odcOrderBaseDao.queryById(taskId);
        // An existing row is returned as it is, keeping its status and action. Registering again
        // with a different action does not change the stored one.
        if (task != null) {
            return task;
        }
        long now = DateUtils.getTime();
        task = new OdcOrderBaseDO();
        task.setTaskId(taskId);
        task.setAction(action);
        // New tasks start in INIT, which the verify service lets through.
        task.setStatus(TaskStatusEnum.INIT.getCode());
        task.setCreatedTime(now);
        task.setModifyTime(now);
        odcOrderBaseDao.save(task);
        return task;
    }

    @Override
    public synchronized void updateStatus(long taskId, TaskStatusEnum status, String reason) {
        // registerTask is synchronized on the same object and Java locks are reentrant, so this
        // call does not block. A task not yet stored locally gets a row with a null action.
        OdcOrderBaseDO task = registerTask(taskId, null);
        task.setStatus(status.getCode());
        // The reason is replaced even when null, so a later status without a reason clears the
        // earlier one.
        task.setReason(reason);
        task.setModifyTime(DateUtils.getTime());
        odcOrderBaseDao.update(task);
        log.info("odc task {} -> {}", taskId, status);
    }

    @Override
    public synchronized void updateOrder(long taskId, Long tableId, String orderId, String orderNo) {
        // Writes only the table and order fields plus modify time; the status stays as it was.
        OdcOrderBaseDO task = registerTask(taskId, null);
        task.setTableId(tableId);
        task.setOrderId(orderId);
        task.setOrderNo(orderNo);
        task.setModifyTime(DateUtils.getTime());
        odcOrderBaseDao.update(task);
    }

    @Override
    public void checkProcessable(long taskId) {
        // A missing row reaches the verifier as null, which it treats as processable.
        odcVerifyService.verifyProcessable(getTask(taskId));
    }
}
