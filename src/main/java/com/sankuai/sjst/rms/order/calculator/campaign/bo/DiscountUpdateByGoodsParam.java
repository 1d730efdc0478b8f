package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 更新商品相关的优惠入参
 */
@Data
public class DiscountUpdateByGoodsParam {

    /**
     * 订单
     */
    private Order order;

    /**
     * 优惠列表
     */
    private List<AbstractCampaign> campaignList;

    /**
     * 查询时间
     */
    private Date checkTime;


    /**
     * 商品行为，增单、退单等
     */
    private int goodsAction;

}
