/*
 * 【替身】MSI 容器 SDK 的 API 标记接口的替身：实现类由 ServiceLoader 按名字登记（"calendar"、"scancode" ...），
 * 由容器（见 standin/MsiHost）按 @MsiApiMethod 的名字调用。
 */
package com.meituan.msi.api;

public interface IMsiApi {
}
