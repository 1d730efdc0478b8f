/*
 * 诊断 SDK 的替身（stand-in）：一次诊断的结果，列出未通过的检查项。
 */
package com.sankuai.diagnosis.support;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisResultVO {
    private String deviceId;
    private List<String> itemIds;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds == null ? null : new ArrayList<String>(itemIds);
    }
}
