/*
 * 收银端自身能力的服务接口，结账相关服务（ICkCommonMobileService、ICkMobileSelfService）都继承它；成员由结账部分按需补入。
 */
package com.sankuai.checkout.common.interfaces;

public interface CashierSelfService {
}
