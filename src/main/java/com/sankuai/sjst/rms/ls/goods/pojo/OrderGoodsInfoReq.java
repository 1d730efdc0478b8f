/*
 * Request bean carrying an order's goods lines together with order-level context: stock status,
 * sale time, oversell permission, channel and takeout flags; Lombok @Data generates its accessors.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanStockStatusType;

import java.util.List;

import lombok.Data;

/**
 * 订单商品信息请求
 */
@Data
public class OrderGoodsInfoReq {

    private String orderId;
    /**
     * A single stock status applies to the whole request, not to each goods line.
     */
    private GoodsSalePlanStockStatusType stockStatus;

    /**
     * 菜品售卖时间
     */
    private Long mealTime;

    /**
     * 订单内菜品信息
     */
    List<OrderGoodsInfo> orderGoodsInfoList;

    /**
     * 商品是否允许超卖
     */
    private Integer allowOversold;
    /**
     * 订单是否是有位号的
     */
    private boolean orderHasPlace;

    /**
     * 商品重量是否被修改
     */
    private boolean goodsWeightModify;

    /**
     * 下单渠道
     */
    private Integer channelCode;

    /**
     * 外卖来源
     */
    private Integer wmSource;

    /**
     * 当前是否外卖至店
     */
    private boolean wm2Store;
}
