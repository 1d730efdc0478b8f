/*
 * 收银端自身能力的服务接口，结账相关服务（ICkCommonMobileService、ICkMobileSelfService）都继承它。
 */
package com.sankuai.checkout.common.interfaces;

public interface CashierSelfService {
}
