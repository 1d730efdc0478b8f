/*
 * Each call names a quota by its enum constant; QuotaConsumeImpl backs the calls with
 * QUOTA_CONSUME rows keyed by quota code and device id.
 */
package com.sankuai.sjst.rms.ls.control.interfaces;

import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;

import java.util.List;

/**
 * 配额占用：设备登录时占用一个点位（点位不足时拒绝），解绑时收回；查询占用点位的设备。
 */
public interface QuotaConsumeIface {

    void consume(QuotaNoEnum quotaNo, int deviceId);

    void recover(QuotaNoEnum quotaNo, int deviceId);

    List<Integer> queryConsumedDevices(QuotaNoEnum quotaNo);
}
