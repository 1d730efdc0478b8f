/*
 * 门店核心信息：门店 id（0 表示没有门店）、名称与租户 id
 */
package com.sankuai.ng.account.waiter.to;

public class PoiTO {
    /**
     * Check for 0 before using the name or tenant id.
     */
    public int poiId;
    public String poiName;
    public int tenantId;

    @Override
    public String toString() {
        return "PoiTO{poiId=" + poiId + ", poiName='" + poiName + "', tenantId=" + tenantId + "}";
    }
}
