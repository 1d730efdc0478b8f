/*
 * Holds one SKU's result from a batch stock operation: a success flag, failure text, three check
 * flags and the item name.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response.stock;

import lombok.Data;

/**
 * @Description: WaiMaiBatchOperateStockResult
 */
@Data
public class WaiMaiBatchOperateStockResult {

    /**
     * Starts true, so a result counts as successful unless something sets it to false.
     */
    private boolean success = true;

    private Long skuId;

    private String wmPlatformFailInfo;

    /**
     * 检查标识
     */
    private Integer scmLinkCheck;

    /**
     * 检查标识
     */
    private Integer goodsCheck;

    /**
     * 检查标识
     */
    private Integer wmLinkCheck;

    /**
     * 商品名称
     */
    private String itemName;

}
