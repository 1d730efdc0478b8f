/*
 * 带回执发送通道的基类：保存最近一次通信失败的原因，供驱动通过 queryErrorReason 读取（同 BaseChannel）。
 */
package com.sankuai.erp.core.driver;

public abstract class AbstractCallbackDataSender extends BaseChannel implements CallbackDataSender {
}
