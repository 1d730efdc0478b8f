/*
 * 【替身】MSI 容器 SDK：宿主向容器提供信息的接口（本工程只把它交给 MsiInitializer）。
 */
package com.meituan.msi.provider;

public interface MsiProvider {
}
