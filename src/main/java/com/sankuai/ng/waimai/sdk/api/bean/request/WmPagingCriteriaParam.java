package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页条件请求体
 *
 */
@Keep
@Data
@NoArgsConstructor
@TypeDoc(description = "分页条件请求体")
public class WmPagingCriteriaParam {

    /**
     * 页数
     */
    @FieldDoc(description = "页数")
    public Integer pageNo;

    /**
     * 页大小
     */
    @FieldDoc(description = "页大小")
    public Integer pageSize;

}
