/*
 * 服务管控数据（收银与服务员各一份），以 JSON 存在门店偏好里
 */
package com.sankuai.ng.account.waiter.forceoff.bean;

public class ServiceControlBean {
}
