package com.sankuai.sjst.rms.ls.common.cloud.request.stock;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 外卖批量操作库存请求参数
 */
@Data
@Builder
public class WaiMaiBatchOperateStockReq {

    /**
     * 操作类型 1保存 2更新 3库存设置 4设置无限库存 5更新限购数 6将商品移入白名单 7禁用or启用商品 8 替换强制禁用库存
     */
    private Integer operateType;

    /**
     * 外卖平台（固定值）
     */
    private Integer wmSource;

    /**
     * SKU信息(Sku和库存列表)
     */
    private List<WaiMaiOperateStockDTO> stockList;

}
