/*
 * Response that carries a dish's skuId and source together with its sell-out synchronization flag.
 * Lombok generates the accessors.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 同步沽清响应
 */
@Data
@TypeDoc(
        description = "同步沽清响应",
        authors = {"example-author"},
        version = "v1.0 2020/4/24 17:14"
)
public class SyncSellingOffResp {

    @FieldDoc(
            description = "skuId",
            example = {"菜品skuId"}
    )
    private Long skuId;

    // Uses the same source codes as the request's source field.
    @FieldDoc(
            description = "菜品来源",
            example = {"当前只会返回0"}
    )
    private Integer source;

    // Boxed Integer, so it stays null when it is never set.
    @FieldDoc(
            description = "是否同步沽清",
            example = {"0-否，1-是"}
    )
    private Integer syncSellingOff;

}
