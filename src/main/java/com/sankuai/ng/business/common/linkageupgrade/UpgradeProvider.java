/*
 * 联动升级里由宿主端提供的部分；服务员端的实现是 WaiterUpgradeProvider。
 */
package com.sankuai.ng.business.common.linkageupgrade;

/**
 * Declares no methods, so any class can implement it.
 */
public interface UpgradeProvider {
}
