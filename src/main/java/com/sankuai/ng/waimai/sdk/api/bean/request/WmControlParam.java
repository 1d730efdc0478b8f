/*
 * Batch query input for service-package control status: a list of business types plus one page
 * identifier, built through the Lombok builder or the explicit constructor.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@TypeDoc(description = "外卖服务包卡控状态批量查询入参")
@Keep
@Data
@Builder
public class WmControlParam {
    @FieldDoc(description = "业务类型列表")
    public List<Integer> bizTypeList;

    @FieldDoc(description = "页面标识")
    public int pageInfo;

    /**
     * Stores the list reference as given, with no copy or null check, so later changes to the
     * caller's list show up in this param.
     */
    @ConstructorProperties({"bizTypeList", "pageInfo"})
    public WmControlParam(List<Integer> bizTypeList, int pageInfo) {
        this.bizTypeList = bizTypeList;
        this.pageInfo = pageInfo;
    }
}
