/*
 * 提单页"已下单"区块的数据：已下单的菜品，以及其中是否有需要更换的换购菜。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import java.util.List;

/**
 * Public-field holder; goods stays null until assigned, since no constructor initializes it.
 */
public class OrderedDishVO {
    public List<CartGoodsItemVO<String>> goods;
    public boolean isChangeCampaignGoods;
}
