/*
 * A getter-only holder with no setters or constructor arguments, so a new instance has poiId 0 and
 * null strings until something fills its fields.
 */
package com.sankuai.erp.waiter.ng.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 门店核心信息：门店 id、商户号、门店名与电话（查询门店核心信息接口的返回）
 */
@NoProGuard
public class PoiInfoTo {
    private int poiId;
    private String merchantNo;
    private String poiName;
    private String phone;

    public int getPoiId() {
        return poiId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getPhone() {
        return phone;
    }
}
