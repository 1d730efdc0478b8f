package com.sankuai.ng.business.goods.pad;

/**
 * 商品卡片版式
 */
public enum GoodsCardType
{
    GOODS_CARD_NORMAL,   //普通商品卡片
    GOODS_CARD_POST;     //大版式商品卡片

}
