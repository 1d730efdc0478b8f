/*
 * Returns the group-buy campaign config by reading relationConfigProvider from
 * ConfigServiceHolder.getInstance() on every call, with nothing cached here.
 */
package kmp.autocode.com.sankuai.ng.config.sdk.groupBuy

import com.sankuai.ng.config.sdk.groupBuy.GroupBuyCampaignConfig
import kmp.autocode.com.sankuai.ng.config.interfaces.ConfigServiceHolder

object GroupBuyConfigHolder {

    fun getRelationConfigProvider(): GroupBuyCampaignConfig {
        return ConfigServiceHolder.getInstance().relationConfigProvider
    }

}
