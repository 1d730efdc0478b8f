/*
 * Callback that receives the SettingItem list once loading finishes.
 */
package com.sankuai.ng.business.callnumber.setting;

import java.util.List;

public interface SettingListCallback {

    /**
     * 列表加载完成的回调
     * @param items 配置项
     */
    void onItemsLoaded(List<SettingItem> items);

}
