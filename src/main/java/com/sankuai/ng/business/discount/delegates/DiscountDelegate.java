/*
 * 活动选菜委托的共同类型：DiscountStrategy 在它之上声明选菜弹框用到的全部操作，委托由 DiscountDelegateFactory 按活动类型给出。
 */
package com.sankuai.ng.business.discount.delegates;

public interface DiscountDelegate {
}
