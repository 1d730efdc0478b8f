package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单费用计算结果
 */
@Data
public class OrderCalculateResult implements Serializable {
    /**
     * 订单信息
     */
    private Order order;
    
    /**
     * 减免基础价格
     */
    private long reductionBasePrice;
    
    /**
     * 找零
     */
    private long changeOddment;
    
    /**
     * 会员抵用
     */
    private long memberAmount;
    
    /**
     * 商品金额
     */
    private long goodsAmount;
    
    /**
     * 订单级别优惠
     */
    @Deprecated
    private long orderDiscountTotalPrice;
    
    /**
     * 商品级别优惠
     */
    @Deprecated
    private long goodsDiscountTotalPrice;
    
    /**
     * 自动抹角
     */
    private long autoOddmentAmount;

    /**
     * 冲突的优惠明细
     */
    private ConflictDiscountDetailInfo errorDiscountInfo;

    /**
     * 订单金额分摊
     */
    private OrderApportion apportion;
}
