/*
 * Lombok-generated data holder pairing a SKU with its category and copy count.
 */
package com.sankuai.sjst.rms.ls.order.pojo;

import lombok.Data;

/**
 * MDSKU
 *
 **/
@Data
public class MDSku {
    private Long skuId;
    private Long categoryId;
    private Integer copies;

}
