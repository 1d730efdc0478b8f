/*
 * A callback that receives the list of loaded ad configs.
 */
package com.sankuai.ng.business.goods.common.interfaces;

import com.sankuai.ng.config.sdk.business.AdConfig;

import java.util.List;

/**
 * @Description : 广告加载回调
 **/
public interface AdsLoadCallback {
    void onAdsLoaded(List<AdConfig> ads);
}
