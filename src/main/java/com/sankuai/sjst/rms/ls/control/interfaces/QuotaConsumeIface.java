package com.sankuai.sjst.rms.ls.control.interfaces;

import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;

/**
 * 配额占用：设备登录时占用一个点位（点位不足时拒绝），解绑时收回。
 */
public interface QuotaConsumeIface {

    void consume(QuotaNoEnum quotaNo, int deviceId);

    void recover(QuotaNoEnum quotaNo, int deviceId);
}
