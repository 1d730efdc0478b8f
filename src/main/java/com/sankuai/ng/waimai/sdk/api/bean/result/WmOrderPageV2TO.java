/*
 * Generic page of results: pageNo and pageSize describe the requested slice, totalItemCount and
 * totalPageCount the whole set, and pageData holds items of type D. The counts are boxed Integer,
 * so each may be null when absent.
 */
package com.sankuai.ng.waimai.sdk.api.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import java.util.List;

import lombok.Data;

/**
 * 分页基类
 */

@Keep
@Data
@TypeDoc(
        description = "分页信息"
)
public class WmOrderPageV2TO<D> {
    @FieldDoc(
            description = "分页号"
    )
    public  Integer pageNo;

    @FieldDoc(
            description = "分页大小"
    )
    public  Integer pageSize;

    @FieldDoc(
            description = "总条目数"
    )
    public  Integer totalItemCount;

    @FieldDoc(
            description = "总分页数"
    )
    public  Integer totalPageCount;

    public  List<D> pageData;
}
