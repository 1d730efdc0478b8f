/*
 * 保存叫号订单时的回调：拿到存好的订单，返回true表示这次保存即完成一次叫号（叫号次数加一）。
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

public interface OrderSaveCallback {

    /**
     * @param cnOrder       存好的订单
     * @param isClickToTake 当前是否点击才取餐
     * @return true则叫号次数加一
     */
    boolean onSave(CNOrder cnOrder, boolean isClickToTake);
}
