/*
 * Request asking whether a dish's sell-out state should be synchronized between dine-in and
 * delivery, keyed by skuId and source. Lombok @Data generates the accessors. The TypeDoc and
 * FieldDoc annotations only document the type and fields for the service catalog and add no
 * behaviour.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 外卖沽清同步请求
 */
@Data
@TypeDoc(
        description = "堂食-外卖同步沽清请求",
        authors = {"example-author"},
        version = "v1.0 2020/4/24 16:37"
)
public class SyncSellingOffReq {

    // A skuId only identifies a dish together with source, because the same number can mean
    // different dishes under different sources.
    @FieldDoc(
            description = "skuId",
            example = {"与wmSource对应"}
    )
    private Long skuId;

    /**
     * @see WmSourceEnum
     */
    @FieldDoc(
            description = "菜品来源（参见 WmSourceEnum）",
            example = {
                    "0-堂食",
                    "1-美团",
                    "2-饿了么"
            }
    )
    private Integer source;

    /**
     * @see SyncSellingOffEnum
     */
    @FieldDoc(
            description = "是否同步沽清（参见SyncSellingOffEnum）",
            example = {
                    "0-否",
                    "1-是"
            }
    )
    private Integer syncSellingOff;

}
