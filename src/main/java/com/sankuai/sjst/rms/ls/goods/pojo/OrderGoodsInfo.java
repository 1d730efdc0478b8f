/*
 * Lombok-generated bean for one order goods line; subOrderGoodsInfos holds child lines of the same
 * type, so lines nest as a tree.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.sankuai.sjst.rms.ls.goods.content.OrderGoodsTypeEnum;

import java.util.List;

import lombok.Data;

/**
 * 订单商品信息
 */
@Data
public class OrderGoodsInfo {
    private Long spuId;
    private Long skuId;
    private String goodsNo;
    private OrderGoodsTypeEnum type;
    private Double count;
    private String name;
    private List<OrderGoodsInfo> subOrderGoodsInfos;
}
