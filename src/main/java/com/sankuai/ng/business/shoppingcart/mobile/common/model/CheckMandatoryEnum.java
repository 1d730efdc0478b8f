/*
 * Pairs the place-order check and the checkout check of mandatory opening-table dishes with a
 * prompt title asking whether to continue, plus a confirm text.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

public enum CheckMandatoryEnum {
    PLACE_ORDER("已下单和本次要下单的菜品不符合以下开台必点规则，确认要继续下单吗？", ""),
    CHECKOUT("当前订单的菜品不符合以下开台必点规则，确认要继续结账吗？", "");

    public String title;

    public String confirm;

    CheckMandatoryEnum(String title, String confirm){
        this.title = title;
        this.confirm = confirm;
    }

}
