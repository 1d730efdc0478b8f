/*
 * Goods line with Lombok accessors. Unlike the base record, its numeric fields are primitives, so
 * an absent value reads as 0; only newAdd, a boxed Boolean, can be null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 结算单据菜品信息（OdcOrderTO.orderGoods 的元素）：端上按同名字段读（OdcOrderDetailGoods），
 * 接单时按同名字段下成店内订单的菜品（DcOrderServiceImpl）。金额单位为分
 */
@Data
public class OdcOrderGoodsTO {

    private String no;

    private String parentNo;

    private long spuId;

    private long skuId;

    private String name;

    private String specs;

    private String unit;

    /**
     * 菜品类型，见 GoodsTypeEnum
     */
    private int type;

    /**
     * 菜品状态，见 GoodsStatusEnum
     */
    private int status;

    private int count;

    private int spuCount;

    private long price;

    private long actualPrice;

    private long totalPrice;

    private String comment;

    private Boolean newAdd;
}
