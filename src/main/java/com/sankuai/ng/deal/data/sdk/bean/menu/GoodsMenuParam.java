/*
 * 点菜菜单在某一时刻的参数，由 GoodsMenuParamHelper 按时间生成，交给菜单判断。端上的商品配置不带菜单及其售卖时间，参数里没有菜单数据。
 */
package com.sankuai.ng.deal.data.sdk.bean.menu;

/**
 * No fields or methods, so every instance is interchangeable and carries nothing to read.
 */
public final class GoodsMenuParam {
}
