package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询条件请求体V2
 *
 */
@Keep
@Data
@NoArgsConstructor
public class WmOrderSearchV2Param {

    /**
     * 分页
     */
    @FieldDoc(description = "分页条件")
    public WmPagingCriteriaParam paging;

    /**
     * 排序
     */
    @FieldDoc(description = "排序条件")
    public List<WmSortingCriteriaParam> sorting;

    /**
     * 搜索条件
     */
    @FieldDoc(description = "搜索条件")
    public WmOrderQueryCriteriaV2Param search;

}
