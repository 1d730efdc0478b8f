/*
 * Holds one pay or discount line of an order: serial number, detail type, paid amount, rank and
 * coupon count, with Lombok generating the accessors. Subclasses supply its pay rule and its
 * deduction.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

@Data
@SuppressWarnings("all")
public abstract class AbstractOrderPayDetail implements Cloneable {

    /**流水号*/
    private String payNo;

    /**支付方式详情类型 0：提货码，1：收款码，2：整单自动优惠（本金额），3：整单优惠（打折），4：整单优惠（抹零），5：单菜优惠（固定金额），6：单菜优惠（打折）,
       7：退款，8：整单正向/反向优惠  9 : 整单优惠（固定金额优惠）*/
    private int payDetailType;

    /**已支付（收款码就是可以支付金额）*/
    private long payed;

    /**优惠序*/
    private int rank;

    /**券张数*/
    private Integer couponCount;

    /***
     * 获取支付规则
     */
    public abstract AbstractOrderPayRule getOrderPayRule();

    /**
     * Object.clone copies fields shallowly, so a clone shares referenced objects, such as the
     * coupon count, with its source.
     */
    @Override
    public AbstractOrderPayDetail clone() throws CloneNotSupportedException {
        return (AbstractOrderPayDetail)super.clone();
    }

    public abstract PayDeduction getPayDeduction();

    public abstract void setPayDeduction(PayDeduction payDeduction);
}
