/*
 * Sku and category ids copied into each MDSku that calculate creates.
 */
package com.sankuai.sjst.rms.ls.order.service.md;

import lombok.Data;

/**
 * 必点菜规则里的一个 sku 与其分类
 */
@Data
public class CalculatedSkuSetting {

    private Long skuId;

    private Long categoryId;
}
