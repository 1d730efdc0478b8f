/*
 * 服务员端的联动升级提供方。
 */
package com.sankuai.ng.business.common.linkageupgrade.waiter;

import com.sankuai.ng.business.common.linkageupgrade.UpgradeProvider;

/**
 * Adds nothing to UpgradeProvider, which itself declares no methods.
 */
public class WaiterUpgradeProvider implements UpgradeProvider {
}
