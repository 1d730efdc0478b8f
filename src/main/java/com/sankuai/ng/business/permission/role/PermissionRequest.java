/*
 * Carries one permission check through the flow: the required role ids, display type, prompt text,
 * account, sequence, optional user id and upgrade type, plus a creation timestamp. Builder and
 * flow classes in this package fill in the package-private fields. Only the creation time is fixed
 * at construction.
 */
package com.sankuai.ng.business.permission.role;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.permission.UpgradePermissionType;

import java.util.List;

/**
 * 权限管控请求类
 */
public class PermissionRequest {
    PermissionDisplayType displayType = PermissionDisplayType.NONE;
    List<Long> roleIds;
    String title;
    String message;
    String account;
    long sequence;
    int userId;

    /**
     * 权限升级类型，默认使用本地服务器授权
     */
    UpgradePermissionType upgradeType = UpgradePermissionType.LOCAL_SERVER;

    /**
     * 创建时间
     */
    private final long createdAt;
    private final String createdAtText;

    PermissionRequest() {
        long timestamp;
        // Prefers TimeManager's clock and falls back to the device clock if that throws, so the
        // timestamp never makes construction fail.
        try {
            timestamp = TimeManager.getInstance().currentTimeMillis();
        } catch (Exception e) {
            timestamp = System.currentTimeMillis();
        }
        createdAt = timestamp;
        // The decimal text of the same millisecond value, computed once.
        createdAtText = String.valueOf(createdAt);
    }

    public UpgradePermissionType getUpgradeType() {
        return upgradeType;
    }

    public int getUserId() {
        return userId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtText() {
        return createdAtText;
    }

    public String getMessage() {
        return message;
    }

    public String getAccount() {
        return account;
    }

    public long getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }
}
