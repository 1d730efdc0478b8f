/*
 * Request item naming one stock-managed product by SKU and SPU ids and name, with a flag on
 * whether to check its takeout link.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request.stock;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WaiMaiOperateStockDTO {

    /**
     * sku id
     */
    private Long skuId;

    /**
     * spu id
     */
    private Long spuId;

    /**
     * 名称
     */
    private String itemName;

    /**
     * 是否校验外卖关联
     */
    private Boolean checkWmLink;
}
