/*
 * 优惠活动选菜结束（选定或取消）的回调。
 */
package com.sankuai.ng.business.discount.common.interfaces;

public interface GoodsChooseCallback {
}
