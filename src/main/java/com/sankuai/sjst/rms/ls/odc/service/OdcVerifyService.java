package com.sankuai.sjst.rms.ls.odc.service;

import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;

/**
 * 接单前的校验
 */
public interface OdcVerifyService {

    /**
     * 任务已被接单、拒单或取消时抛出对应的 RmsException；task 为 null 表示本地无记录，可处理
     */
    void verifyProcessable(OdcOrderBaseDO task);
}
