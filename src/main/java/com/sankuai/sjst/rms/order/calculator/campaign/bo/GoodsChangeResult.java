package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

import lombok.Data;

/**
 * 商品变动结果
 *
 */
@Data
public class GoodsChangeResult {

    // 删除商品列表
    private List<OrderGoods> deletedGoodsList;

    // 重置商品列表
    private List<OrderGoods> resetGoodsList;

}
