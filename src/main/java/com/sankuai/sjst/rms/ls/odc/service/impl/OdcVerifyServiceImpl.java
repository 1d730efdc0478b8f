/*
 * Maps a task's stored status code to the error thrown when the task may no longer be accepted or
 * rejected. A missing row, a null or unknown code, and any unlisted status return normally.
 */
package com.sankuai.sjst.rms.ls.odc.service.impl;

import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 按任务的本地状态判断能否再接单或拒单：预接单、已接单、已拒单（含超时拒单）、已取消各有其错误码
 */
@Singleton
public class OdcVerifyServiceImpl implements OdcVerifyService {

    @Inject
    Lazy<DcOrderService.Iface> dcOrderService;

    @Inject
    Lazy<IGoodsSalePlanCheckService> goodsSalePlanCheckService;

    @Inject
    Lazy<IGoodsCheckService> goodsCheckService;

    @Inject
    public OdcVerifyServiceImpl() {
    }

    @Override
    public void verifyProcessable(OdcOrderBaseDO task) {
        // No local row, or no status, means the task is still open.
        if (task == null || task.getStatus() == null) {
            return;
        }
        TaskStatusEnum status = TaskStatusEnum.getByStatus(task.getStatus());
        // A code that TaskStatusEnum does not recognize is also let through.
        if (status == null) {
            return;
        }
        // Example: a stored MADE or FINISH code throws ODC_ORDER_ACCEPTED, the same as ACCEPT.
        // REJECT_TIMEOUT throws the same ODC_ORDER_REJECTED as a manual reject.
        switch (status) {
            case PRE_ACCEPT:
                throw new RmsException(ExceptionCode.ODC_ORDER_PRE_ACCEPTED);
            case ACCEPT:
            case MADE:
            case FINISH:
                throw new RmsException(ExceptionCode.ODC_ORDER_ACCEPTED);
            case REJECT:
            case REJECT_TIMEOUT:
                throw new RmsException(ExceptionCode.ODC_ORDER_REJECTED);
            case CANCEL:
            case CANCEL_RESERVATION:
                throw new RmsException(ExceptionCode.ODC_ORDER_CANCELED);
            // INIT and every other unlisted status land here and pass.
            default:
        }
    }
}
