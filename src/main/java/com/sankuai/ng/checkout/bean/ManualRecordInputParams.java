/*
 * 外卖手工记账输入框的参数：标题、平台服务费、优惠金额与应收金额（分），由 ManualRecordPresenter 按订单填写。
 */
package com.sankuai.ng.checkout.bean;

public class ManualRecordInputParams {
    public String title;
    /** 平台服务费，分 */
    public long fee;
    /** 优惠金额，分 */
    public long discountMoney;
    /** 应收金额，分 */
    public long receivableMoney;
}
