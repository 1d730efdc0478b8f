/*
 * 一次优惠变化的数据：算好的订单（本地服务的订单 TO）、优惠子类、变化后的优惠、优惠是否用上、失败原因与因此失效的优惠明细。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.Collections;
import java.util.List;

public class DiscountChangeParam {

    private OrderTO calOrder;
    private int subType;
    private List<OrderDiscount> afterChangeDiscounts;
    /**
     * Starts true, so a param never set to false reports success.
     */
    private boolean discountUseSuccess = true;
    /**
     * Null until set; DiscountApplyResult.getErrReasons turns null into an empty list.
     */
    private List<String> errReasons;
    /**
     * An empty immutable list by default. The setter stores any list it is given, null included.
     */
    private List<DiscountDisabledDetail> disabledDetails = Collections.emptyList();

    public OrderTO getCalOrder() {
        return calOrder;
    }

    /**
     * Null until set. DiscountApplyResult.getCalOrder hands back whatever is stored here.
     */
    public void setCalOrder(OrderTO calOrder) {
        this.calOrder = calOrder;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setAfterChangeDiscounts(List<OrderDiscount> afterChangeDiscounts) {
        this.afterChangeDiscounts = afterChangeDiscounts;
    }

    public boolean isDiscountUseSuccess() {
        return discountUseSuccess;
    }

    public void setDiscountUseSuccess(boolean discountUseSuccess) {
        this.discountUseSuccess = discountUseSuccess;
    }

    public List<String> getErrReasons() {
        return errReasons;
    }

    public void setErrReasons(List<String> errReasons) {
        this.errReasons = errReasons;
    }

    public List<DiscountDisabledDetail> getDisabledDetails() {
        return disabledDetails;
    }

    public void setDisabledDetails(List<DiscountDisabledDetail> disabledDetails) {
        this.disabledDetails = disabledDetails;
    }
}
