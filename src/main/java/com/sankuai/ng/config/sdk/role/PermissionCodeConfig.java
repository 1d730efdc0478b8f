/*
 * 权限码配置：权限 id -> 展示文案，以及各权限码的状态（需购买、生效、过期、总部管控）。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder for permission labels keyed by id and a list of statuses per code. Both are
 * stored by reference.
 */
public class PermissionCodeConfig {
    /**
     * Keyed by permission id. A missing key makes get return null.
     */
    private Map<Integer, String> labels;
    /**
     * Null until set. Each item pairs a code with its status.
     */
    private List<PermissionStatusItem> statusList;

    public Map<Integer, String> getLabels() {
        return labels;
    }

    public void setLabels(Map<Integer, String> labels) {
        this.labels = labels;
    }

    public List<PermissionStatusItem> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<PermissionStatusItem> statusList) {
        this.statusList = statusList;
    }
}
