/*
 * 商品的会员价展示开关。
 */
package com.sankuai.ng.business.goods.interfaces;

public interface IGoodsMemberService {

    /**
     * True when goods should display the member price; false hides it.
     */
    boolean isShowMemberPrice();
}
