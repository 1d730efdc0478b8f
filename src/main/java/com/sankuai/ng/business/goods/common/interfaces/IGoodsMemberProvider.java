/*
 * 商品模块的会员信息提供方（ServiceLocator key "MobileGoodsMemberProviderImpl"）：点菜时是否展示会员价。
 */
package com.sankuai.ng.business.goods.common.interfaces;

public interface IGoodsMemberProvider {

    /**
     * A false result means member prices are not shown.
     */
    boolean isShowMemberPrice();
}
