package com.sankuai.sjst.rms.ls.odc.service;

/**
 * 清理过期的接单任务记录
 */
public interface OdcClearService {

    /**
     * 删除最后修改时间早于 beforeTime 的任务记录，返回删除条数
     */
    int clearBefore(long beforeTime);
}
