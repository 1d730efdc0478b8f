/*
 * Request for the purchase status of service packages, narrowed by lists of package types and
 * store ids and tagged with a page flag.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@Builder
@Keep
@TypeDoc(description = "外卖服务包购买状态入参")
@AllArgsConstructor
public class WmPurchaseParam {
    @FieldDoc(description = "服务包类型，WmServiceBusinessEnum.type")
    public List<Integer> bizTypeList;

    @FieldDoc(description = "门店信息")
    public List<Integer> poiIdList;

    /**
     * Boxed, so it may be null; set values are PAGE_INFO_PARAM_MTWM (2) or PAGE_INFO_PARAM_ELEME
     * (5).
     */
    @FieldDoc(description = "页面标识")
    public Integer pageInfo;

    /**
     * 页面标识取值
     */
    public final static int PAGE_INFO_PARAM_MTWM = 2;

    /**
     * 饿了么外卖
     */
    public final static int PAGE_INFO_PARAM_ELEME = 5;
}
