/*
 * 驱动对发送流程和状态轮询开放的回调：更新连接状态、作业结果和硬件信息。
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;

/**
 * DefaultNetworkDriverV2 implements this by forwarding each call to its inner core, and passes
 * itself as the DriverApi to its status poller.
 */
public interface DriverApi {
    void updateStatus(DriverStatus newStatus);

    void onJobStatus(String jobId, JobStatus jobStatus);

    void updateHardWareInfo(DriverHardWareInfo hardWareInfo);

    void onTask(DriverTaskEnum taskEnum);

    void onAvailableType(AvailableDriverTypeInfo type);
}
